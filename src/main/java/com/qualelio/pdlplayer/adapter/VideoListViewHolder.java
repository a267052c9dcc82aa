/*
 * Holds the views found under the ids nametv, sizetv and video_image, looked up once from one
 * inflated row; a layout missing one of these ids leaves that field null. The adapter field keeps
 * the VideoListAdapter that made the holder.
 */
package com.qualelio.pdlplayer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;

/**
 * Caches the three child views of one list row, so getView skips repeated findViewById calls for
 * recycled rows.
 */
public class VideoListViewHolder {
	public TextView nameText;
	public TextView sizeText;
	public ImageView imageView;
	final VideoListAdapter adapter;

	public VideoListViewHolder(VideoListAdapter adapter,View layout) {
		this.adapter = adapter;
		this.nameText = (TextView) layout.findViewById(R.id.nametv);
		this.sizeText = (TextView) layout.findViewById(R.id.sizetv);
		this.imageView = (ImageView) layout.findViewById(R.id.video_image);
	}
}
