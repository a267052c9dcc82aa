package com.qualelio.pdlplayer.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.qualelio.pdlplayer.util.IpAddressUtil;
import com.qualelio.pdlplayer.httpserver.util.PathUtil;
import com.qualelio.pdlplayer.httpserver.util.StorageConfig;

class WifiLoadTask extends AsyncTask<String, Void, String> {
    final WifiTransmissionActivity activity;

    WifiLoadTask(WifiTransmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        activity.ip = IpAddressUtil.getIpAddress(PathUtil
                .resolvePath(StorageConfig.rootDir));
        Log.e("afasf", StorageConfig.rootDir);
        return null;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(String filePathList) {
        activity.adapter = new FileListAdapter(activity,activity.ip);
        activity.listView.setAdapter(activity.adapter);
    }
}
