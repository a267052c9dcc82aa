package com.qualelio.pdlplayer.activity;

import android.view.View;

import java.io.File;

class YetUploadingScanThread extends Thread {
    final YetUploadingActivity activity;

    YetUploadingScanThread(YetUploadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File[] storageDir = new File("/sdcard/MyVRVideo").listFiles();
        if(storageDir != null) {
            for(int i = 0; i < storageDir.length; i++) {
                activity.files.add(storageDir[i]);
            }
            if(activity.files.size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
