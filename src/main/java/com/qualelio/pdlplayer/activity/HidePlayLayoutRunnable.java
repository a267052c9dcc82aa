/*
 * When run, hides the ll_paly view and sets firstTouch to true. This reverses what
 * ShowControlsClickListener does to that flag.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.R;

class HidePlayLayoutRunnable implements Runnable {

    private final VRPlayerActivity activity;

    HidePlayLayoutRunnable(VRPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.ll_paly).setVisibility(View.GONE);
        activity.firstTouch = true;
    }
}
