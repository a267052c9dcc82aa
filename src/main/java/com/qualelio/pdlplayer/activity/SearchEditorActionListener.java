/*
 * Handles the keyboard action on Search2Activity's field and starts a fresh search from its text.
 */
package com.qualelio.pdlplayer.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search action saves the typed keyword and shows its first page of results.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final Search2Activity activity;

    SearchEditorActionListener(Search2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action returns false, so the editor's default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        activity.keyword = v.getText().toString();
        activity.saveHistory();
        // Page 1 makes SearchResultCallback replace the current list rather than append to it.
        activity.page = 1;
        activity.requestSearch(activity.keyword, activity.page);
        return true;
    }
}
