/*
 * Shows a static screen whose title comes from the usb_transmission string resource, with a
 * toolbar back image that closes the activity. The remaining lifecycle hooks are empty.
 */
package com.qualelio.pdlplayer.activity;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.widget.Toobar;
import com.umeng.analytics.MobclickAgent;

public class ITunesTransmissionActivity extends BaseActivity {

	private Toobar toolbar;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_itunes_transmission;
	}

	@Override
	protected void initView() {
		toolbar = (Toobar) findViewById(R.id.toobar);
		toolbar.setTitle(getString(R.string.usb_transmission));
		toolbar.setLeftImage(R.mipmap.back_image);
		toolbar.setOnLeftBarBtnClickListener(new Toobar.OnLeftBarBtnClickListener() {
			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void loadData() {

	}

	/**
	 * Each pause is reported to the analytics agent and matched by the resume report below, so
	 * time on this screen can be measured.
	 */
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
