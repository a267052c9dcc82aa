package com.qualelio.pdlplayer.activity;

/**
 * Runs on the UI thread with the captured index; reads sentPercent when it runs, not when
 * posted.
 */
class ProgressUpdateRunnable implements Runnable {

    private final FileSendTask task;
    private final int index;

    ProgressUpdateRunnable(FileSendTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        task.activity.updateProgress(index, task.activity.sentPercent);
    }
}
