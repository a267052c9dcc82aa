/*
 * Receives one page's search answer for Search2Activity, parses it with VideoListParser and
 * switches the shared list and adapter into result mode. The page number is fixed when the
 * callback is made, so each request needs its own callback.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;
import android.widget.Toast;

import com.qualelio.pdlplayer.adapter.SearchResultAdapter;
import com.qualelio.pdlplayer.bean.SearchHistoryItem;
import com.qualelio.pdlplayer.parser.VideoListParser;
import com.qualelio.pdlplayer.util.Callback;

import java.util.List;

/**
 * Shows one page of search results: page 1 replaces the list, a later page is added below it.
 * An empty list shows null_search.
 */
class SearchResultCallback extends Callback {
    final Search2Activity activity;
    private final int page;

    SearchResultCallback(Search2Activity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(Object obj) {
        List<SearchHistoryItem> list = VideoListParser.parseVideoList((String) obj);
        if (page == 1) {
            activity.history.clear();
        }
        // A null parse leaves the list as it is: emptied on page 1, unchanged on later pages.
        if (list != null) {
            activity.history.addAll(list);
        }
        // The mode switches even when nothing was found, so taps and scrolling then treat the list
        // as results.
        activity.adapter.setType(SearchResultAdapter.TYPE_RESULT);
        activity.adapter.notifyDataSetChanged();
        activity.historyLayout.setVisibility(View.GONE);
        activity.nullSearchText.setVisibility(activity.history.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(int status, Object obj) {
        Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
    }
}
