/*
 * When playback ends, rewinds the player to 0, resets the button to the play icon, and then
 * finishes the activity. The screen closes after one full play-through.
 */
package com.qualelio.pdlplayer.activity;

import com.qualelio.pdlplayer.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlaybackCompletionListener implements IMediaPlayer.OnCompletionListener {

    private final VRVideoPlayerActivity activity;

    PlaybackCompletionListener(VRVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        activity.videoPlayer.getPlayer().seekTo(0);
        activity.playButton.setImageResource(R.mipmap.player_play_highlight);
        activity.finish();
    }
}
