/*
 * Holds a row's title, time and thumbnail views; YetUploadingAdapter stores it as the row's tag.
 */
package com.qualelio.pdlplayer.activity;

import android.widget.ImageView;
import android.widget.TextView;

class YetUploadingViewHolder {
    public TextView titleText;
    public TextView timeText;
    public ImageView thumbImage;
    final YetUploadingAdapter adapter;

    YetUploadingViewHolder(YetUploadingAdapter adapter) {
        this.adapter = adapter;
    }
}
