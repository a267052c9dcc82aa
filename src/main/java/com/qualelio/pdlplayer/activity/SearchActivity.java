/*
 * Ranking screen built from categories fetched from the server. initView sets up the toolbar,
 * search box, tab row and pager, then starts the asynchronous category request, whose
 * CategoriesCallback receives this activity. initTabs turns the filled categories list into one
 * PagerFragment and one ViewBar tab per category, using the same index i so that tab i matches
 * fragment i. The current tab and index start at the first entry, and TabClickListener and
 * TabPageChangeListener receive this activity.
 */
package com.qualelio.pdlplayer.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.base.ItemInfo;
import com.qualelio.pdlplayer.util.HttpUtil;
import com.qualelio.pdlplayer.widget.Toobar;
import com.qualelio.pdlplayer.widget.ViewBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

	private Toobar toolbar;
	String selectedTitle;

	EditText searchEdit;

	List<ItemInfo> categories;

	LinearLayout tabLayout;
	Fragment[] fragments;
	ViewBar[] tabViews;

	ViewBar currentTab;
	private LinearLayout.LayoutParams tabParams;
	ViewPager viewPager;
	int currentIndex;

	/**
	 * Expects categories to hold at least one entry, since the tab width divides by its size. Up
	 * to four tabs share the screen width: on a 1080-pixel screen, 3 categories give 360 pixels
	 * each, while 6 give 270 each, so only four fit at once.
	 */
	final void initTabs() {
		fragments = new PagerFragment[categories.size()];
		int listSize = categories.size() < 4 ? getResources().getDisplayMetrics().widthPixels / categories.size()
				: getResources().getDisplayMetrics().widthPixels / 4;
		tabParams = new LinearLayout.LayoutParams(listSize, LinearLayout.LayoutParams.MATCH_PARENT);
		tabViews = new ViewBar[categories.size()];

		for (int i = 0; i < categories.size(); i++) {
			fragments[i] = new PagerFragment();

			Bundle bundle = new Bundle();
			// Each fragment's "key" argument is the category's video link, which PagerFragment
			// sends as rank_cate.
			bundle.putString("key", categories.get(i).getVideoLink());
			fragments[i].setArguments(bundle);

			tabViews[i] = new ViewBar(this);
			tabViews[i].setImage(categories.get(i).getImageUrl());
			tabViews[i].setOnClickListener(new TabClickListener(SearchActivity.this, i));
			// Only the first tab gets loadImage with its title and becomes the current tab; the
			// others keep just the image set above.
			if (i == 0) {
				tabViews[i].loadImage(categories.get(i).getTitle());
				currentTab = tabViews[i];
				currentIndex = i;
			}

			// All tabs share one LayoutParams object, so they all get the same width.
			tabViews[i].setLayoutParams(tabParams);
		}
	}

	private void loadCategories() {
		HashMap<String, String> params = new HashMap<>();
		params.put("_tk", "xxx");
		params.put("uid", "1");
		params.put("_vs", "0");
		params.put("_os", "android");

		HttpUtil.requestAsync(HttpUtil.defaultMethod,
				"http://svr.videoapp.example/home/player/rank_cates", params,
				new CategoriesCallback(SearchActivity.this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search;
	}

	@Override
	protected void initView() {
		toolbar = (Toobar) findViewById(R.id.toobar);
		toolbar.setTitle(R.string.vr_search);
		toolbar.setLeftImage(R.mipmap.back_image);
		toolbar.setOnLeftBarBtnClickListener(new SearchBackListener(this));

		searchEdit = (EditText) findViewById(R.id.editView);

		categories = new ArrayList<ItemInfo>();

		tabLayout = (LinearLayout) findViewById(R.id.ll_laypot);

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		loadCategories();
	}

	@Override
	protected void initListener() {

		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		searchEdit.setOnTouchListener(new SearchEditTouchListener(SearchActivity.this));

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void loadData() {

	}

	@Override
	public void onClick(View v) {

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
