/*
 * Row click handler for PagerFragment's ranking list. It looks up the RankCategory at the clicked
 * position and picks the screen to open from its type string.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualelio.pdlplayer.bean.RankCategory;

class PagerItemClickListener implements AdapterView.OnItemClickListener {
    final PagerFragment fragment;

    PagerItemClickListener(PagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        RankCategory category = fragment.categories.get(position);
        // A news row opens NewsActivity, passing the item's link under the url extra.
        if(category.getType().equals("news")){
            Intent intent = new Intent(fragment.getActivity(),
                    NewsActivity.class);
            intent.putExtra("url",category.getUrl());
            fragment.startActivity(intent);
        }
        // A video row opens VideoInfoActivity with the id and type extras. Any other type, game
        // included, starts nothing.
        if (!category.getType().equals("game") && category.getType().equals("video")) {
            Intent intent = new Intent(fragment.getActivity(),
                    VideoInfoActivity.class);
            intent.putExtra("id",category.getId());
            intent.putExtra("type", category.getType());
            fragment.startActivity(intent);
        }
    }
}
