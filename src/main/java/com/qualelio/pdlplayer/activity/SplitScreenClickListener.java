/*
 * Marks ping2Text white and ping1Text grey, and writes the split-screen label and the current
 * modeText into the confirmation texts. The renderer is set to the split label for every mode. For
 * VR and 2D the display switches to glass mode, with projection 201 for VR and 207 for 2D. Any
 * other label keeps the normal display with projection 207. modeText must not be null, or equals
 * throws.
 */
package com.qualelio.pdlplayer.activity;

import android.graphics.Color;
import android.view.View;

import com.asha.vrlib.MD360Renderer;
import com.asha.vrlib.MDVRLibrary;

class SplitScreenClickListener implements View.OnClickListener {

    private final VRPlayerActivity activity;

    SplitScreenClickListener(VRPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ping2Text.setTextColor(Color.WHITE);
        activity.ping1Text.setTextColor(Color.GRAY);
        activity.okPingText.setText("分屏");
        activity.okModeText.setText(activity.modeText);
        MD360Renderer.setMode("分屏");
        if (activity.modeText.equals("VR")) {
            activity.vrLibrary.switchDisplayMode(activity, MDVRLibrary.DISPLAY_MODE_GLASS);
            activity.vrLibrary.switchProjectionMode(activity, 201);
        } else if (activity.modeText.equals("2D")) {
            // For 2D, the projection is switched before the display mode, which is the reverse of
            // the VR branch.
            activity.vrLibrary.switchProjectionMode(activity, 207);
            activity.vrLibrary.switchDisplayMode(activity, MDVRLibrary.DISPLAY_MODE_GLASS);


        } else {
            // Labels other than VR and 2D keep the normal display mode, as in single screen.
            activity.vrLibrary.switchDisplayMode(activity, MDVRLibrary.DISPLAY_MODE_NORMAL);
            activity.vrLibrary.switchProjectionMode(activity, 207);
        }

    }
}
