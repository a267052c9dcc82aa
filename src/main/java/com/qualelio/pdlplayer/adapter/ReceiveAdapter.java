/*
 * Binds VideoBean transfer entries to rows showing a name and a progress bar. getView sets both,
 * and updateProgressView lets callers refresh only the bar of a row that is already built, without
 * redrawing the list.
 */
package com.qualelio.pdlplayer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.bean.VideoBean;

import java.util.List;

/**
 * Transfer list (sending and receiving screens): the video's name and its progress, 0 to 100.
 */
public class ReceiveAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference; progress values are read from the beans each time a row is drawn.
	 */
	private List<VideoBean> videos;

	public ReceiveAdapter(Context context, List<VideoBean> videos) {
		this.context = context;
		this.videos = videos;
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.receive_item, null);
		}
		((TextView) convertView.findViewById(R.id.nametv)).setText(videos.get(position).getName());
		updateProgressView(convertView, position);
		return convertView;
	}

	/**
	 * Shows the bean's progress in the given row; a null row (off screen) is skipped.
	 */
	public void updateProgressView(View view, int position) {
		// A null view is ignored; the bean keeps its progress, so getView shows it once the row is
		// built again.
		if (view == null) {
			return;
		}
		((ProgressBar) view.findViewById(R.id.progress_bar)).setProgress(videos.get(position).getCurrentProcess());
	}
}
