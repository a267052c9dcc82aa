package com.qualelio.pdlplayer.activity;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.qualelio.pdlplayer.bean.VideoBean;

class PhonLocalItemClickListener implements AdapterView.OnItemClickListener {
    final PhonLocalActivity activity;

    PhonLocalItemClickListener(PhonLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String videoUrl = ((VideoBean) this.activity.videos.get(position))
                .getImageUrl();
        VRPlayerActivity.start(activity, Uri.parse("file://" + videoUrl));
    }
}
