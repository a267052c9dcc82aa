/*
 * Receives click gestures from the VR library on behalf of the image activity and ignores them,
 * because onClick has an empty body.
 */
package com.qualelio.pdlplayer.activity;

import android.view.MotionEvent;

import com.asha.vrlib.MDVRLibrary;

class GestureClickListener implements MDVRLibrary.IGestureListener {

    private final VRImagePlayerActivity activity;

    GestureClickListener(VRImagePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MotionEvent e) {
    }
}
