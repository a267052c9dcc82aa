package com.qualelio.pdlplayer.activity;

class AdapterRefreshRunnable implements Runnable {
    final ReceiveWorker worker;

    AdapterRefreshRunnable(ReceiveWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.activity.adapter.notifyDataSetChanged();
    }
}
