/*
 * Search results screen for a keyword passed in the intent extra "key". initData puts the keyword
 * in the edit box, records it in a comma-separated history string in the "search_history"
 * preferences, and binds a SearchResultAdapter in result mode. loadData requests page 1 from the
 * server, and SearchResultCallback handles the reply; the helper listeners also receive this
 * activity. When nothing is stored, the history string holds a placeholder sentence, and
 * saveHistory and clearHistory treat that sentence as the empty state.
 */
package com.qualelio.pdlplayer.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.adapter.SearchResultAdapter;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.bean.SearchHistoryItem;
import com.qualelio.pdlplayer.util.HttpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Search2Activity extends BaseActivity {
	EditText searchEdit;
	String keyword;
	private TextView commitButton;
	LinearLayout historyLayout;
	List<SearchHistoryItem> history;

	SearchResultAdapter adapter;

	TextView nullSearchText;
	private TextView clearButton;
	ListView listView;
	private int searchType = SearchResultAdapter.TYPE_RESULT;
	/**
	 * Page number sent as "p"; it starts at 1 for the first request.
	 */
	int page = 1;

	/**
	 * The page goes out as text, so 2 becomes "2". SearchResultCallback receives the same page
	 * number.
	 */
	void requestSearch(String key, int pag) {
		HashMap<String, String> params = new HashMap<>();
		params.put("_tk", "xxx");
		params.put("uid", "1");
		params.put("_vs", "0");
		params.put("_os", "android");
		params.put("k", key);
		params.put("p", pag + "");
		HttpUtil.requestAsync(HttpUtil.defaultMethod,
				"http://svr.videoapp.example/home/player/s", params,
				new SearchResultCallback(Search2Activity.this, pag));
	}

	/**
	 * Reads the stored string and adds one item to history per comma-separated entry, so history
	 * must already exist. For example, "cat,dog" adds two items; with nothing stored, the
	 * placeholder sentence itself becomes the single item. A keyword that contains a comma comes
	 * back as several entries.
	 */
	final void loadHistory() {
		SharedPreferences share = getSharedPreferences("search_history", MODE_PRIVATE);
		String keyStr = share.getString("history", "暂时没有搜索记录");

		String[] keys = keyStr.split(",");
		for (int i = 0; i < keys.length; i++) {
			SearchHistoryItem item = new SearchHistoryItem();
			item.setName(keys[i]);
			history.add(item);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search2;
	}

	@Override
	protected void initView() {
		keyword = getIntent().getStringExtra("key");
		Log.e("aaaa", keyword);
		searchEdit = (EditText) findViewById(R.id.editView);
		listView = (ListView) findViewById(R.id.data_lv);
		clearButton = (TextView) findViewById(R.id.clear);
		commitButton = (TextView) findViewById(R.id.commit_tv);
		historyLayout = (LinearLayout) findViewById(R.id.ll_history);
		nullSearchText = (TextView) findViewById(R.id.null_search);
	}

	@Override
	protected void initListener() {

		commitButton.setOnClickListener(new SearchSubmitListener(this));
		clearButton.setOnClickListener(new SearchClearListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnTouchListener(new SearchTouchListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		listView.setOnScrollListener(new SearchScrollListener(this));
		listView.setOnItemClickListener(new SearchItemClickListener(this));

	}

	@Override
	protected void initData() {
		// The edit box is filled first because saveHistory reads its text, not the keyword field.
		// This step needs the views from initView.
		searchEdit.setText(keyword);

		saveHistory();

		// history is created after saveHistory, which writes only to preferences, and the adapter
		// holds this same list.
		history = new ArrayList<SearchHistoryItem>();
		adapter = new SearchResultAdapter(this, history);
		adapter.setType(searchType);
		listView.setAdapter(adapter);
	}

	@Override
	protected void loadData() {
		requestSearch(keyword, page);
	}

	/**
	 * There are three cases. If the stored value is the placeholder, the current text replaces it.
	 * If the text is not yet among the comma-split entries, it is appended after a comma, so
	 * "cat,dog" plus "fox" gives "cat,dog,fox". If it is already present, nothing is written.
	 * commit() writes synchronously on the calling thread.
	 */
	public void saveHistory() {

		String str = searchEdit.getText().toString();
		SharedPreferences share = getSharedPreferences("search_history", MODE_PRIVATE);
		String keyStr = share.getString("history", "暂时没有搜索记录");

		if (keyStr.equals("暂时没有搜索记录")) {
			// Starting from the placeholder, clear() drops every key in this preferences file
			// before the first real entry is stored.
			SharedPreferences.Editor editor = getSharedPreferences("search_history", MODE_PRIVATE).edit();
			editor.clear();
			editor.putString("history", str);
			editor.commit();
		} else if (!Arrays.asList(keyStr.split(",")).contains(str)) {
			StringBuilder sb = new StringBuilder(keyStr).append("," + str);
			SharedPreferences.Editor editor = share.edit();
			editor.putString("history", sb.toString());
			editor.commit();
		}
	}

	/**
	 * Resets the value to the placeholder sentence, which saveHistory then treats as no history.
	 */
	public void clearHistory() {
		SharedPreferences.Editor editor = getSharedPreferences("search_history", MODE_PRIVATE).edit();
		editor.clear();
		editor.putString("history", "暂时没有搜索记录");
		editor.commit();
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
