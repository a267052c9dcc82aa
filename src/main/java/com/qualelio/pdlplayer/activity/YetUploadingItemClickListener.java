package com.qualelio.pdlplayer.activity;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.qualelio.pdlplayer.httpserver.util.PathUtil;

class YetUploadingItemClickListener implements AdapterView.OnItemClickListener {
    final YetUploadingActivity activity;

    YetUploadingItemClickListener(YetUploadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String videoUrl = activity.files.get(position).getAbsolutePath();
        // The test is case sensitive, so a .MP4 file takes the openFile path.
        if(videoUrl.endsWith(".mp4")) {
            VRPlayerActivity.start(activity, Uri.parse("file://" + videoUrl));
        } else {
            PathUtil.openFile(activity.files.get(position).getAbsolutePath(), activity);
        }
    }
}
