/*
 * Background thread that queries MediaStore for external videos, keeps those whose display name
 * ends in mp4, and hands them to PhonLocalActivity. Rows are collected into a local list off the
 * UI thread. A single posted runnable then adds them all to activity.videos and refreshes the
 * adapter, so the shared list is only touched on the UI thread.
 */
package com.qualelio.pdlplayer.activity;

import android.database.Cursor;
import android.provider.MediaStore;

import com.qualelio.pdlplayer.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

class LocalFileScanThread extends Thread {
    final PhonLocalActivity activity;

    LocalFileScanThread(PhonLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Projection of the four columns read below. DATA holds the file path, which is stored as
        // the bean's imageUrl and later played by PhonLocalItemClickListener.
        String[] select = {
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATA };

        Cursor cursor = this.activity.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, select, null, null,
                null);

        // A null cursor means the query could not run; nothing is posted and the list stays as it
        // was.
        if (cursor != null) {
            final List<VideoBean> found = new ArrayList<>();
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                long duration = cursor.getLong(cursor
                        .getColumnIndex(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor
                        .getColumnIndex(MediaStore.Video.Media.SIZE));
                String imageUrl = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Video.Media.DATA));
                // The suffix test is case sensitive and has no dot, so clip.MP4 is skipped while a
                // name ending in xmp4 is kept.
                if(title.endsWith("mp4")) {
                    // Bytes are converted to whole megabytes by integer division: 5,500,000 / 1024
                    // / 1024 gives 5.
                    found.add(new VideoBean(title, imageUrl, size
                            / 1024 / 1024));
                }
            }
            cursor.close();
            // The list the adapter shows changes on the UI thread only.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.videos.addAll(found);
                    activity.adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
