/*
 * Keeps link navigation inside NewsActivity's WebView: each clicked URL is loaded there. Returning
 * true tells WebView the app has handled the URL.
 */
package com.qualelio.pdlplayer.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsWebViewClient extends WebViewClient {
    final NewsActivity activity;

    NewsWebViewClient(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        return true;
    }

}
