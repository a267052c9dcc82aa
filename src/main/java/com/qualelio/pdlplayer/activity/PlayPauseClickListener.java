/*
 * Toggles playback from the play button. If the player is playing, it pauses and shows the play
 * icon; otherwise it starts and shows the pause icon. The icon therefore always shows the action
 * the next tap will perform.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.R;

class PlayPauseClickListener implements View.OnClickListener {

    private final VRVideoPlayerActivity activity;

    PlayPauseClickListener(VRVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.videoPlayer.getPlayer().isPlaying()) {
            activity.videoPlayer.getPlayer().pause();
            activity.playButton.setImageResource(R.mipmap.player_play_highlight);
        } else {
            activity.videoPlayer.getPlayer().start();
            activity.playButton.setImageResource(R.mipmap.player_pause);
        }
    }
}
