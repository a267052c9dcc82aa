/*
 * Queries the media store for videos off the UI thread. It keeps those whose display name ends in
 * mp4 as VideoBean entries with their size in whole megabytes, then copies them into the
 * activity's shown list. Finally it sets a new VideoAdapter on the list view from the UI thread.
 */
package com.qualelio.pdlplayer.activity;

import android.database.Cursor;
import android.provider.MediaStore;

import com.qualelio.pdlplayer.adapter.VideoAdapter;
import com.qualelio.pdlplayer.bean.VideoBean;

/**
 * VideoLoad Thread
 */
class VideoLoadThread extends Thread {
	
	final WifiSendActivity activity;

	VideoLoadThread(WifiSendActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Cursor cursor = activity.getContentResolver().query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {
						MediaStore.Video.VideoColumns.DISPLAY_NAME,
						MediaStore.Video.VideoColumns.DURATION,
						MediaStore.Video.VideoColumns.SIZE,
						MediaStore.Video.VideoColumns.DATA }, null, null,
				null);

		// A null cursor means the query did not run, and the lists are then left unchanged.
		if (cursor == null) {
			return;
		}

		while (cursor.moveToNext()) {
			String title = cursor.getString(cursor
					.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
			long duration = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
			long size = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Video.VideoColumns.SIZE));
			String data = cursor.getString(cursor
					.getColumnIndex(MediaStore.Video.VideoColumns.DATA));

			// The match is case-sensitive and does not include the dot.
			if (title.endsWith("mp4")) {
				// Integer division truncates: for example, 5,500,000 bytes / 1024 / 1024 gives 5.
				activity.allVideos.add(new VideoBean(title,
						data, size / 1024 / 1024));
			}
		}

		cursor.close();

		activity.videos.addAll(activity.allVideos);

		activity.adapter = new VideoAdapter(activity, activity.videos);
		// setAdapter touches views, so it is posted to the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.listView.setAdapter(activity.adapter);
			}
		});
	}
}
