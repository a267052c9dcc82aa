/*
 * When the title bar's left button is clicked, finishes the Wi-Fi send activity this listener was
 * built with, closing that screen.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class WifiSendBackListener implements LeftBarClickCallback {

    private final WifiSendActivity activity;

    WifiSendBackListener(WifiSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
