/*
 * Each tab gets its own listener holding its index, which must match that tab's page position in
 * SearchActivity's ViewPager.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

/**
 * A tab tap shows its page; TabPageChangeListener then switches the tabs' look.
 */
class TabClickListener implements View.OnClickListener {
    final SearchActivity activity;
    private final int index;

    TabClickListener(SearchActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(index);
    }
}
