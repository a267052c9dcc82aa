/*
 * Brings back Search2Activity's history on touch and holds showHistory, the one routine other
 * listeners reuse to put the shared list into history mode.
 */
package com.qualelio.pdlplayer.activity;

import android.view.MotionEvent;
import android.view.View;

import com.qualelio.pdlplayer.adapter.SearchResultAdapter;

/**
 * Touching the search field while it is empty shows the search history.
 */
class SearchTouchListener implements View.OnTouchListener {
    final Search2Activity activity;

    SearchTouchListener(Search2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && activity.searchEdit.getText().length() == 0) {
            showHistory(activity);
        }
        return false;
    }

    /**
     * Clears before loadHistory so earlier keywords or results are dropped, then makes
     * historyLayout visible and hides nullSearchText, reversing what SearchResultCallback set.
     */
    static void showHistory(Search2Activity activity) {
        activity.history.clear();
        activity.loadHistory();
        activity.adapter.setType(SearchResultAdapter.TYPE_HISTORY);
        activity.adapter.notifyDataSetChanged();
        activity.historyLayout.setVisibility(View.VISIBLE);
        activity.nullSearchText.setVisibility(View.GONE);
    }
}
