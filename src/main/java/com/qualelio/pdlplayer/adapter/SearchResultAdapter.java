/*
 * Binds one shared list of SearchHistoryItem entries to the search screen's ListView in one of two
 * modes chosen by setType. The mode changes only how rows are drawn, so callers call
 * notifyDataSetChanged after setType, as the search listeners do. A new adapter has type 0, which
 * matches neither constant and is drawn like results.
 */
package com.qualelio.pdlplayer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.bean.SearchHistoryItem;
import com.qualelio.pdlplayer.util.ImageOptions;

import java.util.List;

/**
 * One list for both faces of the search screen: type TYPE_HISTORY shows the saved keywords,
 * TYPE_RESULT the found videos with their covers.
 */
public class SearchResultAdapter extends BaseAdapter {
	public static final int TYPE_HISTORY = 1;
	public static final int TYPE_RESULT = 2;

	private Context context;
	private List<SearchHistoryItem> items;
	private int type;

	public SearchResultAdapter(Context context, List<SearchHistoryItem> items) {
		this.context = context;
		this.items = items;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row may come from the other mode, so image visibility is set in both
		// branches.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.search_item, null);
		}
		SearchHistoryItem item = items.get(position);
		TextView nameText = (TextView) convertView.findViewById(R.id.search_name);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.search_image);
		if (type == TYPE_HISTORY) {
			nameText.setText(item.getName());
			imageView.setVisibility(View.GONE);
		} else {
			// Results show getTitle while history rows show getName, so each bean needs the field
			// its mode reads.
			nameText.setText(item.getTitle());
			imageView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(item.getImageUrl(), imageView, ImageOptions.getDefaultOptions());
		}
		return convertView;
	}
}
