/*
 * Left-bar callback of PhonLocalActivity's title bar; it finishes the activity to leave the local
 * video list.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class PhonLocalBackListener implements LeftBarClickCallback {
    final PhonLocalActivity activity;

    PhonLocalBackListener(PhonLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
