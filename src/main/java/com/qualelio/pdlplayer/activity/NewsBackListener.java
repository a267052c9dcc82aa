/*
 * Left-bar callback of NewsActivity's title bar; finishing the activity returns to the screen
 * below it.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class NewsBackListener implements LeftBarClickCallback {
    final NewsActivity activity;

    NewsBackListener(NewsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
