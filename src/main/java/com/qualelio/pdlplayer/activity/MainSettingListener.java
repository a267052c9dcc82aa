/*
 * Right-bar callback of the main screen's title bar that opens SettingActivity. MainActivity is
 * not finished, so back returns to it.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Intent;
import android.view.View;

import com.qualelio.pdlplayer.widget.RightBarClickCallback;

class MainSettingListener implements RightBarClickCallback {
    final MainActivity activity;

    MainSettingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
