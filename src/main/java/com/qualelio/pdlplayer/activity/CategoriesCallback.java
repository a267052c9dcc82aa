/*
 * Handles the category-list answer for SearchActivity: onSuccess parses the JSON "data" array into
 * ItemInfo entries appended to activity.categories, then calls initTabs and attaches the tab views
 * and a new pager adapter. onError only shows a short toast. It writes straight into the
 * activity's package-visible fields, so it has to run on the UI thread after the activity's views
 * exist.
 */
package com.qualelio.pdlplayer.activity;

import android.widget.Toast;

import com.qualelio.pdlplayer.base.ItemInfo;
import com.qualelio.pdlplayer.util.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills SearchActivity's categories from the rank_cates answer, then builds one tab and one
 * ranking page per category and selects the first. Each entry's "key" is sent as rank_cate, "img"
 * is the tab's picture and "sel_img" its selected picture.
 */
class CategoriesCallback extends Callback {
    final SearchActivity activity;

    CategoriesCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            // A malformed body or a missing field throws JSONException, which is logged and
            // returned from before any tab is built; entries parsed before the failing one stay in
            // categories.
            JSONArray jsonArray = new JSONObject((String) obj).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                activity.categories.add(new ItemInfo(jsonObject.getString("id"),
                        jsonObject.getString("sel_img"), jsonObject.getString("img"),
                        jsonObject.getString("key")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        activity.initTabs();
        for (int i = 0; i < activity.tabViews.length; i++) {
            activity.tabLayout.addView(activity.tabViews[i]);
        }
        activity.viewPager.setAdapter(new RankPagerAdapter(activity.getSupportFragmentManager(),
                activity.fragments));
        activity.viewPager.setCurrentItem(0);
    }

    @Override
    public void onError(int status, Object obj) {
        Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
    }
}
