/*
 * Base activity for the full-screen VR players. onCreate sets up the window and layout, asks the
 * subclass for its configured VR library, and wires the mode and screen tab texts to listener
 * classes that are each given this activity. The static playMode of VRVideoPlayerActivity, set
 * before launch, chooses the mode label and is read again by switchDisplayMode. The first touch
 * only reveals the play controls and schedules them to hide. The VR library follows the activity
 * through onResume, onPause and onDestroy.
 */
package com.qualelio.pdlplayer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.asha.vrlib.MDVRLibrary;
import com.qualelio.pdlplayer.R;

import java.util.LinkedList;

/**
 * VR播放器父类
 */
public abstract class VRPlayerActivity extends Activity {
    /**
     * Assigned once in onCreate and used by the lifecycle methods; it is null before onCreate
     * runs.
     */
    MDVRLibrary vrLibrary;
    private boolean playerReady = false;


    TextView modeVrText,mode3dText,mode2dText,ping1Text,ping2Text,okModeText,okPingText;
    String modeText;
    LinearLayout vr3d2dLayout;
    private LinearLayout modeLayout;

    /**
     * Every start goes to the video player, with the media uri carried as intent data, which
     * getUriFromIntent reads back.
     */
    public static void start(Context context, Uri uri){
        startWithClass(context, uri, VRVideoPlayerActivity.class);
    }


    private static void startWithClass(Context context, Uri uri, Class<? extends Activity> cls){
        Intent intent = new Intent(context, cls);
        intent.setData(uri);
        context.startActivity(intent);
    }
    protected abstract MDVRLibrary createVrLibrary();

    public void hideProgress(){
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    public void showProgress(){
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }


        protected Uri getUriFromIntent(){
        Intent intent = getIntent();
        // Returns null when there is no intent or the intent carries no data uri.
        return intent != null && intent.getData() != null ? intent.getData():null;
    }
   //Vr 模式的切换
    boolean  firstTouch = true;
   /**
    * playMode 1 switches to the normal display mode and 2 changes the projection mode; any other
    * value changes nothing. The library is returned in every case.
    */
   public MDVRLibrary switchDisplayMode() {
             if(VRVideoPlayerActivity.playMode == 1){
                 vrLibrary.switchDisplayMode(this, MDVRLibrary.DISPLAY_MODE_NORMAL);
             }
              if(VRVideoPlayerActivity.playMode == 2){
                  vrLibrary.switchProjectionMode(this, 201);
              }
       return vrLibrary;
   }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_player);
        // The play controls start hidden and first appear on the first touch.
        findViewById(R.id.ll_paly).setVisibility(View.GONE);

        // Called after setContentView because the subclasses build the library against
        // R.id.gl_view in that layout.
        vrLibrary = createVrLibrary();
        LinkedList<View> barrels = new LinkedList<>();
        barrels.add(findViewById(R.id.hotspot_point1));
        barrels.add(findViewById(R.id.hotspot_point2));
        modeLayout = (LinearLayout) findViewById(R.id.ll_mode);
        vr3d2dLayout = (LinearLayout) findViewById(R.id.ll_vr_3d_2d);
        mode2dText = (TextView) findViewById(R.id.mode_2d);
        // Each listener is given this activity, so it can reach the package-private text views and
        // modeText.
        mode2dText.setOnClickListener(new FirstTabClickListener(this));
        mode3dText = (TextView) findViewById(R.id.mode_3d);
        mode3dText.setOnClickListener(new SecondTabClickListener(this));
        modeVrText = (TextView) findViewById(R.id.mode_vr);
        modeVrText.setOnClickListener(new ThirdTabClickListener(this));
        ping1Text = (TextView) findViewById(R.id.ping_1);
        ping1Text.setOnClickListener(new SingleScreenClickListener(this));
        ping2Text = (TextView) findViewById(R.id.ping_2);
        ping2Text.setOnClickListener(new SplitScreenClickListener(this));
        okModeText = (TextView) findViewById(R.id.ok_mode);
        okPingText = (TextView) findViewById(R.id.ok_ping);

        // Values 0, 1 and 2 show 2D, 3D and VR. Any other value leaves the layout's own text,
        // which modeText then copies.
        if(VRVideoPlayerActivity.playMode == 0){
            okModeText.setText("2D");
        }
        if(VRVideoPlayerActivity.playMode == 1){
            okModeText.setText("3D");
        }
        if(VRVideoPlayerActivity.playMode == 2){
            okModeText.setText("VR");
        }
        modeText = okModeText.getText().toString();
        Log.e("format",VRVideoPlayerActivity.playMode+"");
        modeLayout.setOnClickListener(new ShowControlsClickListener(this));
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consume = true;
        Log.e("dsvsd","===========");
        // The first touch is consumed without reaching any view: it only shows the controls and
        // posts HidePlayLayoutRunnable to run 8000 ms later. Later touches go through normal
        // dispatch, since this class only ever clears firstTouch.
        if(firstTouch){
            findViewById(R.id.ll_paly).setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            firstTouch = false;
            handler.postDelayed(new HidePlayLayoutRunnable(VRPlayerActivity.this), 8000);
        }else {
            consume = super.dispatchTouchEvent(ev);
        }
        return consume;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the library tracks the activity's lifecycle.
        vrLibrary.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        vrLibrary.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vrLibrary.onDestroy();
    }
}
