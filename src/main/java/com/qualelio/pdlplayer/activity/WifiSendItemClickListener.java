/*
 * Toggles the checkbox of the tapped row and stores its new state by position in VideoAdapter's
 * shared checked map. It then adjusts the selection count and the header text, and rebuilds
 * selectedVideos from scratch by checking the map at every position in videos.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.qualelio.pdlplayer.adapter.VideoAdapter;
import com.qualelio.pdlplayer.adapter.VideoViewHolder;

/**
 *WifiSendActivity item Listener
 */
class WifiSendItemClickListener implements AdapterView.OnItemClickListener {
	
	final WifiSendActivity activity;
	
	WifiSendItemClickListener(WifiSendActivity act){
		this.activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoViewHolder holder = (VideoViewHolder) view.getTag();
		holder.checkBox.toggle();
		VideoAdapter.getCheckedMap().put(position, holder.checkBox.isChecked());

		if (holder.checkBox.isChecked()) {
			activity.selectedCount++;
		} else {
			activity.selectedCount--;
		}

		// A count of zero or below shows the default hotspot text; otherwise the text shows the
		// count, for example 3 after three ticks.
		if (activity.selectedCount < 1) {
			activity.wifiText.setText("我的WLAN热点:VidShare");
		} else {
			activity.wifiText.setText("已选择" + activity.selectedCount + "个视频");
		}

		activity.selectedVideos.clear();
		for (int i = 0; i < activity.videos.size(); i++) {
			// The stored Boolean is unboxed, so every position in videos needs an entry in the
			// map.
			if (VideoAdapter.getCheckedMap().get(i)) {
				activity.selectedVideos.add(activity.videos.get(i));
			}
		}
	}
	
}
