/*
 * Lists the storage folder on a background thread. Then, on the UI thread, it appends every entry
 * to activity.files, hides the empty view when the list holds anything and refreshes the adapter.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.httpserver.util.PathUtil;
import com.qualelio.pdlplayer.httpserver.util.StorageConfig;

import java.io.File;

class YetUploadingScanThread extends Thread {
    final YetUploadingActivity activity;

    YetUploadingScanThread(YetUploadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final File[] storageDir = new File(PathUtil.resolvePath(StorageConfig.rootDir)).listFiles();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result, from a missing or unreadable folder, leaves the list, the empty
                // view and the adapter untouched.
                if(storageDir != null) {
                    for(int i = 0; i < storageDir.length; i++) {
                        activity.files.add(storageDir[i]);
                    }
                    // The size check covers the whole list, so entries added earlier also hide the
                    // empty view. Nothing here shows it again.
                    if(activity.files.size() > 0) {
                        activity.emptyView.setVisibility(View.GONE);
                    }
                    activity.adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
