/*
 * Routes a row tap in Search2Activity by the adapter's current mode; both modes read the same
 * history list, which holds keywords or found videos depending on that mode.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualelio.pdlplayer.adapter.SearchResultAdapter;
import com.qualelio.pdlplayer.bean.SearchHistoryItem;

/**
 * A history row searches its keyword; a result row opens the video's details.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final Search2Activity activity;

    SearchItemClickListener(Search2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as an index into activity.history, so this relies on the list rows
        // being that list in the same order.
        SearchHistoryItem item = activity.history.get(position);
        if (activity.adapter.getType() == SearchResultAdapter.TYPE_HISTORY) {
            activity.keyword = item.getName();
            activity.searchEdit.setText(activity.keyword);
            // A keyword tap starts again from page 1, so the result list is replaced rather than
            // extended.
            activity.page = 1;
            activity.requestSearch(activity.keyword, activity.page);
        } else {
            Intent intent = new Intent(activity, VideoInfoActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("type", item.getType());
            activity.startActivity(intent);
        }
    }
}
