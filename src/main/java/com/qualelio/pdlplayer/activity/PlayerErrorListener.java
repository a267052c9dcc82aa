/*
 * Shows a toast with the player's what and extra error codes. It returns true, which reports the
 * error to the player as already handled.
 */
package com.qualelio.pdlplayer.activity;

import android.widget.Toast;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerErrorListener implements IMediaPlayer.OnErrorListener {

    private final VRVideoPlayerActivity activity;

    PlayerErrorListener(VRVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Toast.makeText(activity, "播放失败：" + what + "，extra=" + extra, Toast.LENGTH_SHORT).show();
        return true;
    }
}
