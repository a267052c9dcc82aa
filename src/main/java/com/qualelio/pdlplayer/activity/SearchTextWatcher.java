/*
 * Watches Search2Activity's field and switches the list back to history mode once the text becomes
 * empty, whether the user deleted it or code cleared it.
 */
package com.qualelio.pdlplayer.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Emptying the search field shows the history. It also fires on initData's setText, before the
 * history list exists; then it does nothing.
 */
class SearchTextWatcher implements TextWatcher {
    final Search2Activity activity;

    SearchTextWatcher(Search2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without the null check, showHistory would throw a NullPointerException at
        // history.clear().
        if (s.length() == 0 && activity.history != null) {
            SearchTouchListener.showHistory(activity);
        }
    }
}
