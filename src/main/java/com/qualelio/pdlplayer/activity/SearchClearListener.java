/*
 * Handles the clear button: the history is cleared first, then showHistory reloads it, so the list
 * shows whatever loadHistory yields after clearing.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

/**
 * Clears the saved history and shows the list with only its placeholder.
 */
class SearchClearListener implements View.OnClickListener {
    final Search2Activity activity;

    SearchClearListener(Search2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearHistory();
        SearchTouchListener.showHistory(activity);
    }
}
