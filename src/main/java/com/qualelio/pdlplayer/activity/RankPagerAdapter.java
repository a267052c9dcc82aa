/*
 * Serves SearchActivity's ranking pages to the ViewPager from a fixed fragment array held by
 * reference. The position indexes the array directly, so the pager's page count and order are
 * exactly the array's.
 */
package com.qualelio.pdlplayer.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The ranking pages of SearchActivity's ViewPager, one per category.
 */
class RankPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;

    RankPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
