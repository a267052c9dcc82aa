/*
 * When the title bar's left button is clicked, finishes the transmission activity this listener
 * was built with, closing that screen.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class TransmissionBackListener implements LeftBarClickCallback {

    private final TransmissionActivity activity;

    TransmissionBackListener(TransmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
