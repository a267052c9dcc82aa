/*
 * Shows a web page in a WebView with a progress bar; the page address arrives in the intent extra
 * "url". initView reads the extra and finds the views, initListener installs client objects built
 * with this activity, and initData starts the load and turns on JavaScript. The back key steps
 * back through the page history before it closes the screen.
 */
package com.qualelio.pdlplayer.activity;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.widget.Toobar;

public class NewsActivity extends BaseActivity {

	WebView webView;
	ProgressBar progressBar;
	private String url;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_news;
	}

	@Override
	protected void initView() {
		Toobar toolbar = (Toobar) findViewById(R.id.toobar);
		toolbar.setTitle("资讯");
        toolbar.setLeftImage(R.mipmap.back_image);
        toolbar.setOnLeftBarBtnClickListener(new NewsBackListener(this));
        
        progressBar = (ProgressBar) findViewById(R.id.progress);
		url = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(R.id.webView);
	}

	@Override
	protected void initListener() {
		webView.setWebViewClient(new NewsWebViewClient(this));
		webView.setWebViewClient(new NewsProgressClient(this));

	}

	@Override
	protected void initData() {
		webView.loadUrl(url);
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	protected void loadData() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first steps back in the WebView history. After following two links, for example,
		// two presses return to the first page and a third closes the screen. Returning true
		// consumes the key in both branches.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();

			} else
				finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
