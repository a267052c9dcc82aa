/*
 * Supplies the VR library's bitmap texture when asked, by having the image activity load the image
 * named in its launching intent into the given callback.
 */
package com.qualelio.pdlplayer.activity;

import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.texture.MD360BitmapTexture;

class BitmapProviderImpl implements MDVRLibrary.IBitmapProvider {

    private final VRImagePlayerActivity activity;

    BitmapProviderImpl(VRImagePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProvideBitmap(MD360BitmapTexture.Callback callback) {
        activity.loadImage(activity.getUriFromIntent(), callback);
    }
}
