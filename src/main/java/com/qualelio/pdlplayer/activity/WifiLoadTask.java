/*
 * AsyncTask that lists the storage folder's files off the UI thread. In onPostExecute it builds a
 * FileListAdapter for WifiTransmissionActivity and sets it on the activity's listView.
 */
package com.qualelio.pdlplayer.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.qualelio.pdlplayer.httpserver.util.PathUtil;
import com.qualelio.pdlplayer.httpserver.util.StorageConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

class WifiLoadTask extends AsyncTask<String, Void, ArrayList<File>> {
    final WifiTransmissionActivity activity;

    WifiLoadTask(WifiTransmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<File> doInBackground(String... params) {
        File[] files = new File(PathUtil
                .resolvePath(StorageConfig.rootDir)).listFiles();
        Log.e("afasf", StorageConfig.rootDir);
        // listFiles returns null when the folder is missing or unreadable; an empty list is
        // returned instead, so the adapter is still created.
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(ArrayList<File> filePathList) {
        // activity.adapter is replaced here, so later refreshes must go through this new instance.
        activity.adapter = new FileListAdapter(activity,filePathList);
        activity.listView.setAdapter(activity.adapter);
    }
}
