/*
 * Panorama image viewer built on the shared VR player base. The VR library is set up for bitmaps,
 * with motion and touch control plus pinch zoom. loadImage fetches the picture with Picasso into a
 * target that hands the bitmap to the texture callback. The loading indicator is hidden once the
 * activity is created, and page views are reported to the analytics agent.
 */
package com.qualelio.pdlplayer.activity;

import android.net.Uri;
import android.os.Bundle;

import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.texture.MD360BitmapTexture;
import com.qualelio.pdlplayer.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.umeng.analytics.MobclickAgent;

/**
 * vr图片播放
 */
public class VRImagePlayerActivity extends VRPlayerActivity {
    /**
     * Picasso holds a Target only weakly, so this field keeps the target alive until loading
     * finishes. Each loadImage call replaces it.
     */
    private Target imageTarget;
    @Override
    protected MDVRLibrary createVrLibrary() {
        return MDVRLibrary.with(this)
                .displayMode(MDVRLibrary.DISPLAY_MODE_NORMAL)
                .interactiveMode(MDVRLibrary.INTERACTIVE_MODE_MOTION_WITH_TOUCH)
                .asBitmap(new BitmapProviderImpl(this))
                .listenGesture(new GestureClickListener(this))
                .pinchEnabled(true)
                .build(R.id.gl_view);
    }

    void loadImage(Uri uri, MD360BitmapTexture.Callback callback){
        imageTarget = new TextureBitmapTarget(this, callback);
        Picasso.with(getApplicationContext())
                .load(uri)
                .resize(3072, 2048)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageTarget);
    }

    //使用umeng页面统计－－－－start
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already set the layout that holds R.id.progress, so the indicator can
        // be hidden at this point.
        hideProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(""); //保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
    //使用umeng页面统计－－－－end
}
