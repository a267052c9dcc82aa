/*
 * When the title bar's left button is clicked, finishes the iTunes transmission activity this
 * listener was built with, closing that screen.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class ITunesBackListener implements LeftBarClickCallback {

    private final ITunesTransmissionActivity activity;

    ITunesBackListener(ITunesTransmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
