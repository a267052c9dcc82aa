/*
 * On each Timer tick, converts the player's position to whole seconds (75300 ms gives 75). It
 * stores the result in lastPosition, moves the seek bar to it, and posts progressUpdater to the
 * handler.
 */
package com.qualelio.pdlplayer.activity;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

    private final VideoPreparedListener parent;

    ProgressTimerTask(VideoPreparedListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.lastPosition = (int) parent.activity.videoPlayer.getPlayer().getCurrentPosition() / 1000;
        parent.activity.seekBar.setProgress(parent.activity.lastPosition);
        parent.activity.handler.post(parent.activity.progressUpdater);
    }
}
