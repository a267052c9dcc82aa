/*
 * VR video player built on the VR base activity. The VR library is set up for video output in
 * glass mode. In onCreate, VideoPlayer is initialised, its prepare, error, size, completion and
 * seek listeners are attached to listener classes that receive this activity, and the intent's uri
 * is prepared. The seek bar, time texts and play button are wired after that. The player is
 * resumed and paused with the activity and released on destroy, after any progress task is
 * cancelled.
 */
package com.qualelio.pdlplayer.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.BarrelDistortionConfig;
import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.util.VideoPlayer;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.TimerTask;

/**
 * vr视频播放器
 */
public class VRVideoPlayerActivity extends VRPlayerActivity {
    SeekBar seekBar;
    //进度
    TextView progressText;
    //时长
    TextView durationText;
    //播放键
    ImageView playButton;
    Handler handler = new Handler();
    /**
     * Created along with the activity object, so it already exists when super.onCreate calls
     * createVrLibrary and the surface callback is built.
     */
    VideoPlayer videoPlayer = new VideoPlayer();
    TimerTask progressTask;
    int lastPosition;
   /**
    * Set by the launching screen before start, because the base onCreate reads it to choose the
    * mode label.
    */
   public static int playMode;
     int durationSeconds;
    //定时更新进度条
    Runnable progressUpdater = new UpdateTimeTextRunnable(this);


    //初始化Vrlibrary
    @Override
    protected MDVRLibrary createVrLibrary() {
        // Runs inside super.onCreate, before the player listeners below are attached.
        return MDVRLibrary.with(this)
                .displayMode(MDVRLibrary.DISPLAY_MODE_GLASS)
                .interactiveMode(MDVRLibrary.INTERACTIVE_MODE_MOTION_WITH_TOUCH)
                .projectionMode(207)
                .asVideo(new SurfaceReadyCallback(this))
                .ifNotSupport(new NotSupportCallback(this))
                .pinchEnabled(true)
                .barrelDistortionConfig(new BarrelDistortionConfig().setDefaultEnabled(false).setScale(0.95f))
                .build(R.id.gl_view);
    }

    //使用umeng页面统计－－－－start
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPlayer comes first because getPlayer is used straight after it to attach listeners.
        videoPlayer.initPlayer();
        //设置播放资源预加载监听器
        videoPlayer.setPreparedListener(new VideoPreparedListener(this));
        //播放错误监听
        videoPlayer.getPlayer().setOnErrorListener(new PlayerErrorListener(this));
        videoPlayer.getPlayer().setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
        //播放完成监听
        videoPlayer.getPlayer().setOnCompletionListener(new PlaybackCompletionListener(this));
        //获取要播放的资源的Uri,设置播放资源
        Uri uri = getUriFromIntent();
        // With no uri, or one that can't be opened, the player is never prepared.
        if (uri != null) {
            // All listeners are attached before setDataSource and prepare, so no callback fires
            // before its listener is in place.
            try {
                videoPlayer.setDataSource(uri.toString());
                videoPlayer.prepare();
            } catch (IOException e) {
                // On an IOException a short toast shows the message, and the rest of the view
                // setup still runs.
                Toast.makeText(this, "播放失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        progressText = (TextView) findViewById(R.id.jindu_tv);
        durationText = (TextView) findViewById(R.id.changdu_tv);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        videoPlayer.getPlayer().setOnSeekCompleteListener(new SeekCompleteListener(this));
        playButton = (ImageView) findViewById(R.id.playButton);
        playButton.setOnClickListener(new PlayPauseClickListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.resumePlayer();
        MobclickAgent.onPageStart("");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pausePlayer();
        MobclickAgent.onPageEnd(""); //保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
    //使用umeng页面统计－－－－end

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressTask may never have been created, hence the null check; it is cancelled before
        // the player is released.
        if(progressTask != null){
            progressTask.cancel();
        }
        videoPlayer.release();
    }
}
