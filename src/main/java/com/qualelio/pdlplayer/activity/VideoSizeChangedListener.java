/*
 * Forwards each new video frame size to the VR library through onTextureResize. The sample aspect
 * ratio values sarNum and sarDen are not used.
 */
package com.qualelio.pdlplayer.activity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoSizeChangedListener implements IMediaPlayer.OnVideoSizeChangedListener {

    private final VRVideoPlayerActivity activity;

    VideoSizeChangedListener(VRVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        activity.vrLibrary.onTextureResize(width, height);
    }
}
