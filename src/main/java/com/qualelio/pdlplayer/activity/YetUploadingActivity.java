/*
 * Shows a file list for the video folder. initData creates the empty files list and binds it to
 * YetUploadingAdapter before loadData starts YetUploadingScanThread, so the scan finds a list and
 * an adapter to fill. BaseActivity's fixed hook order ensures listView exists when initData runs;
 * taps and long presses go to their own listeners.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;
import android.widget.ListView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.widget.Toobar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the files of the app's video folder, the ones uploaded from a computer among them.
 * YetUploadingScanThread fills the list and hides the empty view.
 */
public class YetUploadingActivity extends BaseActivity {

	private Toobar toolbar;
	private ListView listView;
	/**
	 * emptyView, files and adapter are package-visible so the scan thread and the listeners can
	 * reach them.
	 */
	View emptyView;
	ArrayList<File> files;
	YetUploadingAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_yet_uploading;
	}

	@Override
	protected void initView() {
		toolbar = (Toobar) findViewById(R.id.toobar);
		toolbar.setTitle("电脑导入");
		toolbar.setLeftImage(R.mipmap.back_image);
		toolbar.setOnLeftBarBtnClickListener(new YetUploadingBackListener(this));
		listView = (ListView) findViewById(R.id.data_lv);
		emptyView = findViewById(R.id.empty_view);
	}

	@Override
	protected void initListener() {
		listView.setOnItemClickListener(new YetUploadingItemClickListener(this));
		listView.setOnItemLongClickListener(new YetUploadingItemLongClickListener(this));
	}

	@Override
	protected void initData() {
		// files is the same list the adapter shows, so any change to it has to be followed by
		// notifyDataSetChanged on the UI thread.
		files = new ArrayList<>();
		adapter = new YetUploadingAdapter(this, files);
		listView.setAdapter(adapter);
	}

	@Override
	protected void loadData() {
		new YetUploadingScanThread(this).start();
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
