/*
 * Shows a fixed about screen: the layout comes from getLayoutId, and initView sets the toolbar
 * title and a back image whose click closes the activity. The listener, data and loading hooks
 * stay empty.
 */
package com.qualelio.pdlplayer.activity;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.widget.Toobar;
import com.umeng.analytics.MobclickAgent;

public class AboutUsActivity extends BaseActivity {

	private Toobar toolbar;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about_us;
	}

	@Override
	protected void initView() {
		toolbar = (Toobar) findViewById(R.id.toobar);
		toolbar.setTitle("关于我们");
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
	 * Pause and resume are each reported to the Umeng analytics agent right after the superclass
	 * call, so the agent sees this screen's start and end as a pair.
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
