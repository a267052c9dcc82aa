/*
 * Version screen. It shows the installed version name, and if a version name saved in Prefs
 * differs from it, it reveals that version and its saved description as a tappable line. Tapping
 * the line starts UpdateService, with the app name and download address as extras. Page views are
 * reported to the analytics agent on resume and pause.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.service.UpdateService;
import com.qualelio.pdlplayer.util.AppUtils;
import com.qualelio.pdlplayer.util.Prefs;
import com.qualelio.pdlplayer.widget.Toobar;
import com.umeng.analytics.MobclickAgent;

/**
 * 版本升级
 */
public class VersionsActivity extends BaseActivity implements View.OnClickListener{

    private Toobar toolbar;
    private TextView versionText,newVersionText,descriptionText;
    private String currentVersion;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_versions;
    }

    @Override
    protected void initView() {
        // Read once here and compared against the stored name in initData.
        currentVersion = AppUtils.getVersionName(getApplicationContext());
        toolbar = (Toobar) findViewById(R.id.toobar);
        toolbar.setTitle("版本升级");
        toolbar.setLeftImage(R.mipmap.back_image);
        toolbar.setOnLeftBarBtnClickListener(new Toobar.OnLeftBarBtnClickListener() {
            @Override
            public void onLeftBtnClick() {
                onBackPressed();
            }
        });
        versionText = (TextView) findViewById(R.id.versions_text);
        versionText.setText("版本号：V"+AppUtils.getVersionName(getApplicationContext()));
        newVersionText= (TextView) findViewById(R.id.newVersion);
        // Both views stay hidden until initData finds a stored version that differs.
        newVersionText.setVisibility(View.GONE);
        descriptionText = (TextView) findViewById(R.id.version_shuoming);
        descriptionText.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        newVersionText.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        String versionName=Prefs.read(this,"versionName",null);
        // A missing or empty stored name keeps both views hidden. Any difference counts, not only
        // a higher number: a stored "1.0" against an installed "1.1" also shows the upgrade line.
        if(!TextUtils.isEmpty(versionName)){
            if(!versionName.equals(currentVersion)){
                newVersionText.setText("升级到新版本：V"+versionName);
                // The description comes from the "shuoming" key; if it is absent, the text is set
                // to null, which a TextView shows as empty.
                descriptionText.setText(Prefs.read(this,"shuoming",null));
                newVersionText.setVisibility(View.VISIBLE);
                descriptionText.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void loadData() {

    }
    /**
     * 启动下载服务
     */
    @Override
    public void onClick(View view) {
        // Only newVersionText has this listener, so every click here starts the download service.
        Intent service = new Intent(this, UpdateService.class);
//封装一些内容
        service.putExtra("Key_App_Name", "VR工具箱");
        service.putExtra("Key_Down_Url", "http://svr.videoapp.example/VR工具箱.apk");
//启动service
        startService(service);
    }
    /* 页面统计的开始 */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
		super.onResume();
        MobclickAgent.onResume(this);
    }
    /*
     * 页面统计的结束
     */
}
