/*
 * Picasso target for the VR image activity. When a bitmap loads, it reports the bitmap's width and
 * height to the VR library, passes the bitmap to the texture callback, and then hides the progress
 * indicator. The prepare-load event and its placeholder drawable are ignored.
 */
package com.qualelio.pdlplayer.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.asha.vrlib.texture.MD360BitmapTexture;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class TextureBitmapTarget implements Target {

    private final VRImagePlayerActivity activity;
    private final MD360BitmapTexture.Callback callback;

    TextureBitmapTarget(VRImagePlayerActivity activity, MD360BitmapTexture.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The texture size is reported before the bitmap is handed to the callback.
        activity.vrLibrary.onTextureResize(bitmap.getWidth(), bitmap.getHeight());
        callback.texture(bitmap);
        activity.hideProgress();

    }

    /**
     * Failures do nothing, so only a successful load calls hideProgress.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
