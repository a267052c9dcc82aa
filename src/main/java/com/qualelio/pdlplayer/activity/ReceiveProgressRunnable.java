/*
 * Carries one row index to the activity's updateProgress and reads worker.progress when it runs,
 * not when it is created, so it passes the value current at that moment.
 */
package com.qualelio.pdlplayer.activity;

class ReceiveProgressRunnable implements Runnable {
    final ReceiveWorker worker;
    final int index;

    ReceiveProgressRunnable(ReceiveWorker worker, int index) {
        this.worker = worker;
        this.index = index;
    }

    @Override
    public void run() {
        worker.activity.updateProgress(index, worker.progress);
    }
}
