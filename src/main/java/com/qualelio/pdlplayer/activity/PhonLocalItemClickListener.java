/*
 * Opens the tapped entry of the activity's local video list in the VR player as a file URI.
 */
package com.qualelio.pdlplayer.activity;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class PhonLocalItemClickListener implements AdapterView.OnItemClickListener {
    final PhonLocalActivity activity;

    PhonLocalItemClickListener(PhonLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes activity.videos directly, so the adapter must list those videos in
        // the same order.
        String videoUrl = activity.videos.get(position).getImageUrl();
        VRPlayerActivity.start(activity, Uri.parse("file://" + videoUrl));
    }
}
