/*
 * An ImageView that loads a category picture by URL through the shared ImageLoader.
 */
package com.qualelio.pdlplayer.widget;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualelio.pdlplayer.util.ImageOptions;

/**
 * One tab of the ranking screen: shows the category's picture, or its selected picture.
 */
public class ViewBar extends ImageView {

	public ViewBar(Context context) {
		super(context);
		// CENTER_INSIDE shrinks large pictures to fit whole and never enlarges small ones.
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	/**
	 * The normal (unselected) look.
	 */
	public void setImage(String url) {
		ImageLoader.getInstance().displayImage(url, this, ImageOptions.getDefaultOptions());
	}

	/**
	 * The selected look.
	 */
	public void loadImage(String url) {
		// Makes the same call as setImage; the selected look differs only by the URL passed in.
		ImageLoader.getInstance().displayImage(url, this, ImageOptions.getDefaultOptions());
	}
}
