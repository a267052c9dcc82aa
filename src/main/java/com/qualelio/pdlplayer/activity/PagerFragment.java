/*
 * One page of the ranking pager. onCreateView reads the category from the "key" argument, inflates
 * a list, requests that category's ranking asynchronously and sets an item click handler. The
 * reply goes to RankLoadCallback, which receives this fragment and so can reach the categories
 * list and listView.
 */
package com.qualelio.pdlplayer.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.bean.RankCategory;
import com.qualelio.pdlplayer.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PagerFragment extends Fragment {

	List<RankCategory> categories = new ArrayList<>();
	String rankCate;
	private String rankUrl = "http://svr.videoapp.example/home/player/rank";
	ListView listView;

	/**
	 * Clears categories before each request so that every load starts from an empty list.
	 * rank_cate carries the category read in onCreateView.
	 */
	private void loadRankList() {
		categories.clear();

		HashMap<String, String> params = new HashMap<>();
		params.put("_tk", "xxx");
		params.put("uid", "1");
		params.put("_vs", "0");
		params.put("_os", "android");
		params.put("rank_cate", rankCate);

		HttpUtil.requestAsync(HttpUtil.defaultMethod, rankUrl, params, new RankLoadCallback(this));
	}

	private void setupItemClick() {
		listView.setOnItemClickListener(new PagerItemClickListener(PagerFragment.this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments() must hold a "key" string; SearchActivity stores each category's video
		// link there.
		rankCate = getArguments().getString("key");
		View view = inflater.inflate(R.layout.pagerfragment, null);
		listView = (ListView) view.findViewById(R.id.data_lv);
		loadRankList();
		setupItemClick();
		return view;
	}

}
