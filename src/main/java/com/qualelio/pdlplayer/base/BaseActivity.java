/*
 * Subclasses only fill the five hooks. Each runs once per onCreate in a fixed order, so initView
 * can find views, initListener can attach to them, and initData and loadData can rely on both. A
 * recreated activity, e.g. after a rotation, runs the whole chain again.
 */
package com.qualelio.pdlplayer.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Parent of the app's screens. onCreate sets the layout from getLayoutId, then runs the hooks in
 * order: views, listeners, data, load.
 */
public abstract class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		initView();
		initListener();
		initData();
		loadData();
	}

	protected abstract int getLayoutId();

	protected abstract void initView();

	protected abstract void initListener();

	protected abstract void initData();

	protected abstract void loadData();
}
