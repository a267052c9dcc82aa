/*
 * WebViewClient for NewsActivity that hides the activity's progressBar once a page finishes
 * loading. It never shows the bar again.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsProgressClient extends WebViewClient {
    final NewsActivity activity;

    NewsProgressClient(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
