/*
 * Keeps SearchActivity's tab pictures in step with the pager through currentTab and currentIndex,
 * which must point to the previously selected tab whenever a page changes.
 */
package com.qualelio.pdlplayer.activity;

import android.support.v4.view.ViewPager;

/**
 * On a new page, the old tab gets its normal picture back and the page's tab its selected one.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final SearchActivity activity;

    TabPageChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // currentTab and currentIndex are updated only after the swap, so here they still name the
        // old tab; they must already be set for the first tab before any page change.
        activity.currentTab.setImage(activity.categories.get(activity.currentIndex).getImageUrl());
        activity.tabViews[position].loadImage(activity.categories.get(position).getTitle());
        activity.currentTab = activity.tabViews[position];
        activity.currentIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
