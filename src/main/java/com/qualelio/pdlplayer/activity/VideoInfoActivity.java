/*
 * Video detail screen. initData takes the video id and type from the intent. loadData posts them,
 * together with fixed parameters, through HttpUtil and hands this activity to VideoInfoCallback,
 * which can reach the package-private views, videoUrl and playMode. Tapping play copies playMode
 * into the video player's static field and opens the player on videoUrl; the exit button closes
 * the screen.
 */
package com.qualelio.pdlplayer.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.util.HttpUtil;

import java.util.HashMap;

/**
 * 视频详情
 */
public class VideoInfoActivity extends BaseActivity implements View.OnClickListener{
    //退出按钮
    private ImageView exitButton;
    //蒙版图片
    ImageView mengImage;
    //封面图
    ImageView coverImage;
    //视频播放按钮
    private ImageView playButton;
    //头像
    ImageView avatarImage;
    //分享按钮
    private LinearLayout shareLayout;
    //等级
    RatingBar ratingBar;
    //视频标题
    TextView titleText;
    //观看次数
    TextView countText;
    //用户
    TextView userText;
    //视频介绍message
    TextView msgText;
    //信息
    TextView infoText;
    //下载按钮
    LinearLayout downloadLayout;
    //进度
    ProgressBar progressBar;
    //下载进度提示
    TextView loadingText;
    //视频播放地址
    String videoUrl;
    private String videoId;
    private String videoType ;
    String TAG = "VideoInfoActivity";
    Handler handler = new Handler();
    Bitmap coverBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_info;
    }

    @Override
    protected void initView() {

        exitButton = (ImageView) findViewById(R.id.tuichu);
        mengImage = (ImageView) findViewById(R.id.meng_image);
        coverImage = (ImageView) findViewById(R.id.img);
        playButton = (ImageView) findViewById(R.id.play);
        avatarImage = (ImageView) findViewById(R.id.toux);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        ratingBar= (RatingBar) findViewById(R.id.starbar);
        titleText = (TextView) findViewById(R.id.title);
        countText = (TextView) findViewById(R.id.count_tv) ;
        userText = (TextView) findViewById(R.id.user);
        msgText = (TextView) findViewById(R.id.tvMsg);
        infoText = (TextView) findViewById(R.id.infomsg);
    //下载
      downloadLayout = (LinearLayout) findViewById(R.id.ll_down);
      progressBar = (ProgressBar) findViewById(R.id.progress);
      loadingText = (TextView) findViewById(R.id.loading);


    }

    @Override
    protected void initListener() {
        exitButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
       // Either value is null if the intent lacks that extra, and is then put into the request map
       // as a null value.
       videoId=getIntent().getStringExtra("id");
        videoType = getIntent().getStringExtra("type");
    }

    @Override
    protected void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_tk", "xxx");
        params.put("uid", "1");
        params.put("_vs", "0");
        params.put("_os", "android");//device#ios/android/pc
        params.put("id",videoId);
        params.put("type",videoType);
        String url=" http://api.example/home/vr/resource_detail";
        // The request is asynchronous, so loadData returns before any detail arrives.
        HttpUtil.requestAsync(HttpUtil.defaultMethod,url,params,new VideoInfoCallback(this));
    }
  /**
   * Defaults to 0, which the player labels 2D, until something else sets it.
   */
  int playMode;
    @Override
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.tuichu:
               finish();
               break;
           case R.id.play:
               // Written before start because VRPlayerActivity.onCreate reads this static value
               // when the player opens.
               VRVideoPlayerActivity.playMode = playMode;
               // Until the details arrive there is no video url, and the tap does nothing.
               if (videoUrl != null) {
                   VRPlayerActivity.start(this, Uri.parse(videoUrl));
               }
               break;
       }
    }
}
