/*
 * Pages through Search2Activity's results: when scrolling stops in result mode with the last row
 * visible, it raises page by one and requests that page.
 */
package com.qualelio.pdlplayer.activity;

import android.widget.AbsListView;

import com.qualelio.pdlplayer.adapter.SearchResultAdapter;

/**
 * When the result list comes to rest on its last row, the next page is requested.
 */
class SearchScrollListener implements AbsListView.OnScrollListener {
    final Search2Activity activity;

    SearchScrollListener(Search2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The TYPE_RESULT check keeps history mode from paging. Example: with 20 rows, getCount()
        // - 1 is 19, so the request fires only when row 19 is the last visible one.
        if (scrollState == SCROLL_STATE_IDLE && activity.adapter.getType() == SearchResultAdapter.TYPE_RESULT
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            activity.page++;
            activity.requestSearch(activity.keyword, activity.page);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
