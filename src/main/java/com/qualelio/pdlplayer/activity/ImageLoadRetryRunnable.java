/*
 * Loads the cover image synchronously, blurs it with FastBlur and sets the result on mengImage. If
 * the load returns null, the runnable reposts itself on the activity's handler after 100 ms. It
 * repeats this until a load succeeds, with no limit on the number of attempts.
 */
package com.qualelio.pdlplayer.activity;

import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualelio.pdlplayer.util.FastBlur;

class ImageLoadRetryRunnable implements Runnable {

    private final VideoInfoCallback parent;
    private final String url;

    ImageLoadRetryRunnable(VideoInfoCallback parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public void run() {
        parent.activity.coverBitmap = ImageLoader.getInstance().loadImageSync(url);
        if (parent.activity.coverBitmap != null) {
            Drawable drawable = FastBlur.blurBitmap(parent.activity.coverBitmap, parent.activity);
            parent.activity.mengImage.setImageDrawable(drawable);
        } else {
            // Reposting this same instance keeps the original url across every retry.
            parent.activity.handler.postDelayed(this, 100);
        }
    }
}
