/*
 * Left-bar callback of ReceiveActivity's title bar; it finishes the receiving screen.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class ReceiveBackListener implements LeftBarClickCallback{
    final ReceiveActivity activity;

    ReceiveBackListener(ReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
