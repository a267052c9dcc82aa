/*
 * Shows one row per VideoBean with its name, size and a thumbnail. It keeps the caller's list
 * rather than a copy, so the count and rows follow changes to that list once the view is notified.
 * getView reuses recycled rows through a VideoListViewHolder stored as the view tag, and loads
 * each thumbnail with Universal Image Loader.
 */
package com.qualelio.pdlplayer.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.bean.VideoBean;
import com.qualelio.pdlplayer.util.ImageOptions;

import java.io.File;
import java.util.List;

public class VideoListAdapter extends BaseAdapter {
	private Context context;
	private List<VideoBean> videos;
	private VideoListViewHolder holder = null;

	public VideoListAdapter(Context context, List<VideoBean> videos) {
		this.context = context;
		this.videos = videos;
	}
	@Override
	public int getCount() {
		return this.videos.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated and tagged with its holder only when no recycled view is offered;
		// any recycled view must therefore carry that tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.video_list_item, null);
			holder = new VideoListViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (VideoListViewHolder) convertView.getTag();
		}

		VideoBean item = videos.get(position);
		holder.nameText.setText(item.getName());
		// The cast to long drops any fractional part, so a size of 12.7 would show as "12M   MP4".
		holder.sizeText.setText((long) item.getSize() + "M   MP4");
		
		String url = Uri.fromFile(new File(item.getImageUrl())).toString();
		ImageLoader.getInstance().displayImage(url, holder.imageView,ImageOptions.getDisplayOptions());
		
		return convertView;
	}

}
