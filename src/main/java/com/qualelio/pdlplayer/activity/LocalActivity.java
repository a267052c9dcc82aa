/*
 * Menu screen whose four text buttons each open another activity. initView finds the toolbar and
 * buttons, initListener registers this activity as the single click handler for all four, and
 * onClick picks the target by view id. The toolbar's back image closes the screen, and pause and
 * resume are reported to the analytics agent.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.widget.Toobar;
import com.umeng.analytics.MobclickAgent;

public class LocalActivity extends BaseActivity implements View.OnClickListener {

	private Toobar toolbar;
	private TextView phoneButton;
	private TextView computerButton;
	private TextView wifiButton;
	private TextView itunesButton;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_local;
	}

	@Override
	protected void initView() {
		toolbar = (Toobar) findViewById(R.id.toobar);
		toolbar.setTitle(R.string.downtres_title);
		toolbar.setLeftImage(R.mipmap.back_image);
		toolbar.setOnLeftBarBtnClickListener(new Toobar.OnLeftBarBtnClickListener() {
			@Override public void onLeftBtnClick() {
				finish();
			}
		});

		phoneButton = (TextView) findViewById(R.id.phon_button);
		computerButton = (TextView) findViewById(R.id.compter_button);
		wifiButton = (TextView) findViewById(R.id.wifi_button);
		itunesButton = (TextView) findViewById(R.id.itunes_button);
	}

	/**
	 * Needs the buttons found in initView; a button left without this listener would never reach
	 * onClick.
	 */
	@Override
	protected void initListener() {
		phoneButton.setOnClickListener(this);
		computerButton.setOnClickListener(this);
		wifiButton.setOnClickListener(this);
		itunesButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void loadData() {

	}

	/**
	 * One handler serves every button, and the view id chooses the target: for example, the
	 * computer button starts YetUploadingActivity. Ids other than the four fall through the switch
	 * and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phon_button:
			startActivity(new Intent(this, PhonLocalActivity.class));
			break;
		case R.id.compter_button:
			startActivity(new Intent(this, YetUploadingActivity.class));
			break;
		case R.id.wifi_button:
			startActivity(new Intent(this, WifiTransmissionActivity.class));
			break;
		case R.id.itunes_button:
			startActivity(new Intent(this, ITunesTransmissionActivity.class));
			break;
		}

	}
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

}
