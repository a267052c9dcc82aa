/*
 * Left-bar callback of YetUploadingActivity's title bar; it finishes the stored-files screen.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class YetUploadingBackListener implements LeftBarClickCallback {
    final YetUploadingActivity activity;

    YetUploadingBackListener(YetUploadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
