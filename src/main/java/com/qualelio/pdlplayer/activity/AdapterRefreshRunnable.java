/*
 * Appends one received video to the receiving activity's list and refreshes its adapter.
 * ReceiveWorker posts it with runOnUiThread, so the list changes only on the UI thread.
 */
package com.qualelio.pdlplayer.activity;

import com.qualelio.pdlplayer.bean.VideoBean;

class AdapterRefreshRunnable implements Runnable {
    final ReceiveWorker worker;
    final VideoBean video;

    AdapterRefreshRunnable(ReceiveWorker worker, VideoBean video) {
        this.worker = worker;
        this.video = video;
    }

    @Override
    public void run() {
        worker.activity.videos.add(video);
        worker.activity.adapter.notifyDataSetChanged();
    }
}
