/*
 * When the VR library reports an unsupported mode, shows a short toast asking the user to drag the
 * video to change the view.
 */
package com.qualelio.pdlplayer.activity;

import android.widget.Toast;

import com.asha.vrlib.MDVRLibrary;

class NotSupportCallback implements MDVRLibrary.INotSupportCallback {

    private final VRVideoPlayerActivity activity;

    NotSupportCallback(VRVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotSupport(int mode) {
        Toast.makeText(activity, "设备不支持感应模式，请滑动视频控制视角", Toast.LENGTH_SHORT).show();
    }
}
