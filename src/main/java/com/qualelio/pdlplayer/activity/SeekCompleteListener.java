/*
 * When a seek finishes, hides the activity's progress indicator, but only if the player is
 * playing. After a seek while paused, the indicator stays visible.
 */
package com.qualelio.pdlplayer.activity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

    private final VRVideoPlayerActivity activity;

    SeekCompleteListener(VRVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if (mp.isPlaying()) {
            activity.hideProgress();
        }
    }
}
