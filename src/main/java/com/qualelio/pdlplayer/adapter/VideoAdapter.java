/*
 * Binds the send screen's VideoBean list to rows of name, size and check box, taking each box's
 * state from a static map keyed by position. The constructor resets the map for the new list,
 * other code reads or changes it through getCheckedMap, and getView only reads it. The map is
 * static, so every instance shares it and building a second adapter resets the first one's ticks.
 */
package com.qualelio.pdlplayer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.activity.WifiSendActivity;
import com.qualelio.pdlplayer.bean.VideoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Video list of the Wi-Fi send screen: name, size and a check box per row. Which rows are checked
 * is kept in a static map by position, all false when the adapter is made.
 */
public class VideoAdapter extends BaseAdapter {
	private static Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
	private WifiSendActivity activity;
	private List<VideoBean> videos;

	public VideoAdapter(WifiSendActivity activity, List<VideoBean> videos) {
		this.activity = activity;
		this.videos = videos;
		checkedMap.clear();
		for (int i = 0; i < videos.size(); i++) {
			checkedMap.put(i, false);
		}
	}

	public static Map<Integer, Boolean> getCheckedMap() {
		return checkedMap;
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
		VideoViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.video_send_item, null);
			holder = new VideoViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (VideoViewHolder) convertView.getTag();
		}

		VideoBean item = videos.get(position);
		holder.nameText.setText(item.getName());
		// The size is shown as a number plus a fixed suffix, e.g. a size of 12 gives "12M   MP4".
		holder.sizeText.setText(item.getSize() + "M   MP4");
		// get(position) is unboxed to boolean, so every position needs an entry; the constructor
		// adds them only for the list size it saw.
		holder.checkBox.setChecked(checkedMap.get(position));
		return convertView;
	}

}
