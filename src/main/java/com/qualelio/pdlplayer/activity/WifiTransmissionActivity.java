/*
 * Runs the computer-to-phone Wi-Fi transfer screen. loadData starts IpFetchRunnable on its own
 * thread and WifiLoadTask for the file list; getHtmlText starts a new HtmlFetchThread on each
 * call. Fields are package-visible so these helpers can reach ip, htmlContent, the adapter and the
 * views.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.widget.Toobar;
import com.umeng.analytics.MobclickAgent;

/**
 * Wi-Fi transfer from a computer: shows the address a browser on the same Wi-Fi opens, serves the
 * upload page there on port 8899 (HtmlFetchThread) and lists the video folder (WifiLoadTask).
 */
public class WifiTransmissionActivity extends BaseActivity {

	/**
	 * Static flags last as long as the process, so they keep their values when the screen is
	 * opened again.
	 */
	static boolean busy;
	static boolean ready;

	private Toobar toolbar;
	TextView ipText;
	ListView listView;
	FileListAdapter adapter;
	WifiInfo wifiInfo;
	IpMessageHandler ipHandler;
	String ip;
	String htmlContent;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wifi_transmission;
	}

	@Override
	protected void initView() {
		toolbar = (Toobar) findViewById(R.id.toobar);
		toolbar.setTitle("WiFi传输");
		toolbar.setLeftImage(R.mipmap.back_image);
		toolbar.setOnLeftBarBtnClickListener(new WifiTransmissionCloseListener(this));
		ipText = (TextView) findViewById(R.id.ip_text);
		listView = (ListView) findViewById(R.id.data_lv);
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData() {
		// Created here, on the UI thread, so IpFetchRunnable's message is handled there.
		ipHandler = new IpMessageHandler(this);
		// getConnectionInfo gives a snapshot taken here; later network changes are not reflected
		// in wifiInfo.
		wifiInfo = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE))
				.getConnectionInfo();
	}

	@Override
	protected void loadData() {
		new Thread(new IpFetchRunnable(this)).start();
		new WifiLoadTask(this).execute();
	}

	/**
	 * The address as a browser types it, e.g. http://192.168.1.23:8899
	 */
	String getAddressText() {
		// The port is fixed text here, so it has to agree with the port the page is served on.
		return "http://" + ip + ":8899";
	}

	void getHtmlText(String url, String encoding) {
		new HtmlFetchThread(this, url, encoding).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The Umeng analytics pause and resume calls are paired with the activity lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
