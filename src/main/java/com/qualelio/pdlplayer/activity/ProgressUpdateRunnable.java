package com.qualelio.pdlplayer.activity;

/**
 * Runs on the UI thread with the captured index; reads sentFileCount when it runs, not when
 * posted.
 */
class ProgressUpdateRunnable implements Runnable {

    private final FileSendTask task;
    private final int progress;

    ProgressUpdateRunnable(FileSendTask task, int progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public void run() {
        task.activity.updateProgress(progress, task.activity.sentFileCount);
    }
}
