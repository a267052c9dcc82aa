/*
 * On click, shows vr3d2dLayout, clears firstTouch, and posts HideControlsRunnable to hide the
 * layout 5000 ms later. Each click posts its own hide, and none of them is cancelled.
 */
package com.qualelio.pdlplayer.activity;

import android.os.Handler;
import android.view.View;

class ShowControlsClickListener implements View.OnClickListener {

    final VRPlayerActivity activity;

    ShowControlsClickListener(VRPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.vr3d2dLayout.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        activity.firstTouch = false;
        handler.postDelayed(new HideControlsRunnable(this), 5000);
    }
}
