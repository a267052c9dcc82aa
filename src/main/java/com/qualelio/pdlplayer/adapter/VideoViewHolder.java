/*
 * Looks up the check box, name and size views once per inflated row; VideoAdapter stores the
 * holder as the row's tag, reads it back for recycled rows and rewrites all three views each time.
 */
package com.qualelio.pdlplayer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;

/**
 * Child views of one VideoAdapter row.
 */
public class VideoViewHolder {
	public CheckBox checkBox;
	public TextView nameText;
	public TextView sizeText;

	public VideoViewHolder(View layout) {
		this.checkBox = (CheckBox) layout.findViewById(R.id.check_box);
		this.nameText = (TextView) layout.findViewById(R.id.nametv);
		this.sizeText = (TextView) layout.findViewById(R.id.sizetv);
	}
}
