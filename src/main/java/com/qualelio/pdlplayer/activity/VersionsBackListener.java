/*
 * When the title bar's left button is clicked, finishes the versions activity this listener was
 * built with, closing that screen.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class VersionsBackListener implements LeftBarClickCallback {

    private final VersionsActivity activity;

    VersionsBackListener(VersionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
