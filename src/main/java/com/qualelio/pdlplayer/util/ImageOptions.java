/*
 * Builds DisplayImageOptions. Network images are cached in memory and on disk, with optional
 * placeholders; local thumbnails skip the disk cache.
 */
package com.qualelio.pdlplayer.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options for Universal Image Loader.
 */
public class ImageOptions {

	/**
	 * Shows loadingImage while loading and failImage when the load fails; 0 shows none.
	 */
	public static DisplayImageOptions getOptions(int loadingImage, int failImage) {
		return new DisplayImageOptions.Builder().showImageOnLoading(loadingImage)
				.showImageOnFail(failImage).cacheInMemory(true).cacheOnDisk(true).build();
	}

	public static DisplayImageOptions getDefaultOptions() {
		// ViewBar uses this for its tab pictures, so they are cached on disk as well.
		return getOptions(0, 0);
	}

	/**
	 * For thumbnails of local files: kept in memory only, at half the colour depth.
	 */
	public static DisplayImageOptions getDisplayOptions() {
		// For example, a 320×180 thumbnail takes 115,200 bytes instead of 230,400.
		return new DisplayImageOptions.Builder().cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
}
