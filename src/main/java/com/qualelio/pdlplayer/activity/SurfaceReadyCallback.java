/*
 * Once the VR library's surface is ready, hands it to the video player through setSurface so that
 * playback draws into it.
 */
package com.qualelio.pdlplayer.activity;

import android.view.Surface;

import com.asha.vrlib.MDVRLibrary;

class SurfaceReadyCallback implements MDVRLibrary.IOnSurfaceReadyCallback {

    private final VRVideoPlayerActivity activity;

    SurfaceReadyCallback(VRVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceReady(Surface surface) {
        activity.videoPlayer.getPlayer().setSurface(surface);
    }
}
