/*
 * Once the player is prepared, hides the progress view, shows the pause icon, and sets the seek
 * bar max and the duration text in whole seconds (125400 ms gives 125). It then starts a new Timer
 * that runs ProgressTimerTask immediately and every 300 ms after, keeping the task in
 * progressTask.
 */
package com.qualelio.pdlplayer.activity;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.util.TimeFormat;

import java.util.Timer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPreparedListener implements IMediaPlayer.OnPreparedListener {

    final VRVideoPlayerActivity activity;

    VideoPreparedListener(VRVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        activity.hideProgress();
        activity.playButton.setImageResource(R.mipmap.player_pause);
        activity.durationSeconds = (int) (activity.videoPlayer.getPlayer().getDuration() / 1000);
        activity.seekBar.setMax(activity.durationSeconds);
        activity.durationText.setText(TimeFormat.formatDuration(activity.durationSeconds));
        activity.progressTask = new ProgressTimerTask(this);
        new Timer().schedule(activity.progressTask, 0, 300);
    }
}
