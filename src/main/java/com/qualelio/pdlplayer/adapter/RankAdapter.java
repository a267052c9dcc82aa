/*
 * Binds a list of RankCategory rows to a ListView with a chosen row layout; the public constructor
 * uses the standard ranking row and the package one lets subclasses such as GameRankAdapter use
 * another. getView reuses a recycled row when given one, fills it by id lookups each time and
 * loads the picture through the shared ImageLoader.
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
import com.qualelio.pdlplayer.bean.RankCategory;
import com.qualelio.pdlplayer.util.ImageOptions;

import java.util.List;

/**
 * Ranking rows of videos and news: rank, cover, title, date and index.
 */
public class RankAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference, not copied; changes to it appear after notifyDataSetChanged.
	 */
	private List<RankCategory> categories;
	private int rowLayout;

	public RankAdapter(Context context, List<RankCategory> categories) {
		this(context, categories, R.layout.rank_list_item);
	}

	RankAdapter(Context context, List<RankCategory> categories, int rowLayout) {
		this.context = context;
		this.categories = categories;
		this.rowLayout = rowLayout;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, so every field is rewritten below to avoid showing
		// another item's data.
		if (convertView == null) {
			convertView = View.inflate(context, rowLayout, null);
		}
		// The rank is an int and is turned into text by concatenation, because setText(int) would
		// treat the number as a resource id.
		RankCategory item = categories.get(position);
		((TextView) convertView.findViewById(R.id.rank_tv)).setText(item.getRank() + "");
		((TextView) convertView.findViewById(R.id.rank_title)).setText(item.getTitle());
		// Game rows have no date.
		TextView time = (TextView) convertView.findViewById(R.id.rank_time);
		if (time != null) {
			time.setText(item.getPubTime());
		}
		((TextView) convertView.findViewById(R.id.rank_index)).setText(item.getIndex());
		ImageLoader.getInstance().displayImage(item.getImg(), (ImageView) convertView.findViewById(R.id.rank_image),
				ImageOptions.getDefaultOptions());
		return convertView;
	}
}
