/*
 * Parses the video-detail JSON response and fills the info screen: title, score and rating, source
 * name and logo, description, play count, cover and blurred background. It also stores the video
 * link and vr_format for later playback. Only a code of 0 updates anything; other codes are only
 * logged. A malformed body, or one missing a required key, ends in the JSONException catch, and
 * fields already set stay in place. A failed request hides the progress bar and shows the error
 * object as text.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualelio.pdlplayer.util.Callback;
import com.qualelio.pdlplayer.util.ImageOptions;
import com.qualelio.pdlplayer.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class VideoInfoCallback extends Callback {

    final VideoInfoActivity activity;

    VideoInfoCallback(VideoInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {

        Logger.logError(activity.TAG, (String) obj);
        try {
            JSONObject jo = new JSONObject((String) obj);
            // getInt throws JSONException if code is absent, so such a response changes nothing
            // after the log.
            int code = jo.getInt("code");
            if (code == 0) {
                JSONObject data = jo.getJSONObject("data");
                activity.titleText.setText(data.getString("title"));

                String score = data.getString("score");

                activity.countText.setText(score + "评分");

                activity.videoUrl = data.getString("v_link");

                // The score text is parsed and truncated for the rating bar, so "8.7" gives
                // progress 8.
                float rating = Float.parseFloat(score);
                activity.ratingBar.setProgress((int) rating);
                activity.userText.setText(data.getString("src"));

                activity.infoText.setText(data.getString("v_desc"));

                activity.msgText.setText("播放量 " + data.getString("play_times"));

                activity.playMode = data.getInt("vr_format");

                String url = data.getString("main_img");
                // This first synchronous load fills coverBitmap now; the delayed runnable below
                // loads the cover again and does the blur.
                activity.coverBitmap = ImageLoader.getInstance().loadImageSync(url);

                // blur the cover once it is loaded, retrying until it is available
                activity.handler.postDelayed(new ImageLoadRetryRunnable(this, url), 100);

                ImageLoader.getInstance().displayImage(data.getString("src_logo"), activity.avatarImage, ImageOptions.getOptions(0, 0));
                ImageLoader.getInstance().displayImage(url, activity.coverImage, ImageOptions.getDefaultOptions());
                // downloadLayout is hidden only after every field above was read without an
                // exception.
                activity.downloadLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int errorId, Object obj) {
        // obj is cast to String, so the caller must pass the error message text as the error
        // object.
        activity.progressBar.setVisibility(View.GONE);
        activity.loadingText.setText((String) obj);
    }
}
