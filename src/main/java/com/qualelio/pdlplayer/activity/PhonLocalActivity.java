/*
 * Lists videos stored on the phone. initData creates an empty videos list and hands that same
 * instance to a VideoListAdapter on the list view. loadData then starts LocalFileScanThread with
 * this activity, so the scan runs off the main thread. Row clicks go to
 * PhonLocalItemClickListener.
 */
package com.qualelio.pdlplayer.activity;

import android.widget.ListView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.adapter.VideoListAdapter;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.bean.VideoBean;
import com.qualelio.pdlplayer.widget.Toobar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PhonLocalActivity extends BaseActivity {

	private Toobar toolbar;
	private ListView listView;

	VideoListAdapter adapter;

	/**
	 * The adapter holds this same list, so entries added here appear once the adapter is notified.
	 */
	List<VideoBean> videos;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_phon_local;
	}

	@Override
	protected void initView() {
		toolbar = (Toobar) findViewById(R.id.toobar);
		toolbar.setTitle(R.string.phon_local);
		toolbar.setLeftImage(R.mipmap.back_image);
		toolbar.setOnLeftBarBtnClickListener(new Toobar.OnLeftBarBtnClickListener() {
			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});

		listView = (ListView) findViewById(R.id.data_lv);
	}

	@Override
	protected void initListener() {
		listView.setOnItemClickListener(new PhonLocalItemClickListener(this));
	}

	@Override
	protected void initData() {
		videos = new ArrayList<>();
		adapter = new VideoListAdapter(this, videos);
		listView.setAdapter(adapter);
	}

	@Override
	protected void loadData() {
		// Relies on videos and adapter from initData, because the scan thread is given this
		// activity rather than the list.
		new LocalFileScanThread(PhonLocalActivity.this).start();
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
