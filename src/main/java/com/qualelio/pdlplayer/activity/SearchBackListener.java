/*
 * Closes SearchActivity when the toolbar's left button is tapped, by finishing the activity it was
 * given.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class SearchBackListener implements LeftBarClickCallback {
    final SearchActivity activity;

    SearchBackListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
