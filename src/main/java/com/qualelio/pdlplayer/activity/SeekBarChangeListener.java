/*
 * Seeks only for user drags. The seek bar's max is the duration in seconds, so progress is in
 * seconds and is multiplied by 1000 for seekTo. Progress set by the timer arrives with fromUser
 * false, so it is ignored.
 */
package com.qualelio.pdlplayer.activity;

import android.widget.SeekBar;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    private final VRVideoPlayerActivity activity;

    SeekBarChangeListener(VRVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.showProgress();
            activity.videoPlayer.getPlayer().seekTo(progress * 1000);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
