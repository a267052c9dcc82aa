/*
 * Marks ping1Text white and ping2Text grey, switches to the normal display mode, and writes the
 * single-screen label and the current modeText into the confirmation texts. After that, it picks
 * the renderer label and projection number.
 */
package com.qualelio.pdlplayer.activity;

import android.graphics.Color;
import android.view.View;

import com.asha.vrlib.MD360Renderer;
import com.asha.vrlib.MDVRLibrary;

/**
 * Single-screen tab: display mode always goes to normal, then renderer mode and projection follow
 * modeText.
 */
class SingleScreenClickListener implements View.OnClickListener {

    private final VRPlayerActivity activity;

    SingleScreenClickListener(VRPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ping1Text.setTextColor(Color.WHITE);
        activity.ping2Text.setTextColor(Color.GRAY);
        activity.vrLibrary.switchDisplayMode(activity, MDVRLibrary.DISPLAY_MODE_NORMAL);
        activity.okPingText.setText("单屏");
        activity.okModeText.setText(activity.modeText);
        // modeText.equals throws if modeText is null, so it must be set before this runs. It holds
        // the text of the last tapped mode label.
        if (activity.modeText.equals("VR")) {
            // VR and 2D still set the renderer to the split label here; only other labels get the
            // single label.
            MD360Renderer.setMode("分屏");
            // VR alone uses projection 201; every other label uses 207.
            activity.vrLibrary.switchProjectionMode(activity, 201);
        } else if (activity.modeText.equals("2D")) {
            MD360Renderer.setMode("分屏");
            activity.vrLibrary.switchProjectionMode(activity, 207);
        } else {
            MD360Renderer.setMode("单屏");
            activity.vrLibrary.switchProjectionMode(activity, 207);
        }

    }
}
