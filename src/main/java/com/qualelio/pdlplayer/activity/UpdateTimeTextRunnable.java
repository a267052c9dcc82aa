/*
 * Sets progressText to lastPosition, a count of whole seconds, formatted by
 * TimeFormat.formatDuration. It touches a view, so it must run on the UI thread.
 */
package com.qualelio.pdlplayer.activity;

import com.qualelio.pdlplayer.util.TimeFormat;

class UpdateTimeTextRunnable implements Runnable {

    private final VRVideoPlayerActivity activity;

    UpdateTimeTextRunnable(VRVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressText.setText(TimeFormat.formatDuration(activity.lastPosition));
    }
}
