/*
 * Settings screen with a back arrow and two text buttons, each of which opens another screen. The
 * layout id and the init hooks are handed to BaseActivity. The analytics agent is told each time
 * the page resumes and pauses.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.widget.Toobar;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{

    private Toobar toolbar;
    private TextView versionsButton,aboutButton;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

        toolbar = (Toobar) findViewById(R.id.toobar);
        toolbar.setTitle(R.string.setting);
        toolbar.setLeftImage(R.mipmap.back_image);
        toolbar.setOnLeftBarBtnClickListener(new Toobar.OnLeftBarBtnClickListener() {
            @Override
            public void onLeftBtnClick() {
                // The toolbar's back arrow behaves exactly like the system back key.
                onBackPressed();
            }
        });

       versionsButton = (TextView) findViewById(R.id.versions_button);
       aboutButton = (TextView) findViewById(R.id.about_button);

    }

    @Override
    protected void initListener() {
        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        versionsButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    /*
     * 初始化监听实现事件触发
     */
    @Override
    public void onClick(View view) {
     // The versions button opens VersionsActivity and the about button opens AboutUsActivity; any
     // other id is ignored.
     switch (view.getId()){
         case R.id.versions_button:
             Intent intent = new Intent(SettingActivity.this,VersionsActivity.class);
             startActivity(intent);
             break;
         case R.id.about_button:
             Intent intent1 = new Intent(SettingActivity.this, AboutUsActivity.class);
             startActivity(intent1);
             break;
         default:
             break;
     }
    }




    /* 页面统计的开始 */
    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent timing is paired with the lifecycle: it is paused here and resumed in
        // onResume, each time after the superclass call.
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
