/*
 * When run, hides the activity's vr3d2dLayout. ShowControlsClickListener posts this runnable 5000
 * ms after it makes that layout visible.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

class HideControlsRunnable implements Runnable {

    private final ShowControlsClickListener parent;

    HideControlsRunnable(ShowControlsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.vr3d2dLayout.setVisibility(View.GONE);
    }
}
