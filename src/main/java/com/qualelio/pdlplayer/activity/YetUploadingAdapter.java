/*
 * List adapter for YetUploadingActivity that shows each stored file's name, last-modified time and
 * a thumbnail. It keeps the list passed to its constructor by reference, so changes to that list
 * appear after notifyDataSetChanged. View holders cache each row's widgets across recycled views.
 */
package com.qualelio.pdlplayer.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualelio.pdlplayer.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class YetUploadingAdapter extends BaseAdapter{
    private ArrayList<File> files;
    private SimpleDateFormat dateFormat;
    final YetUploadingActivity activity;

    /**
     * The raw ArrayList is stored unchecked; it must hold only File objects, or getView fails with
     * ClassCastException.
     */
    public YetUploadingAdapter (YetUploadingActivity activity, ArrayList files) {
        this.activity = activity;
        this.files = files;
        // The pattern gives 24-hour timestamps of year, month, day, hour, minute and second in the
        // device's default time zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null. The click listeners read activity.files by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YetUploadingViewHolder viewHolder;
        // A new row is inflated and its three widgets are looked up once; recycled rows get them
        // back through the view's tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.file_list_item, null);
            viewHolder = new YetUploadingViewHolder(this);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.file_title);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.file_lat_modify_time);
            viewHolder.thumbImage = (ImageView) convertView.findViewById(R.id.video_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (YetUploadingViewHolder) convertView.getTag();
        }

        viewHolder.titleText.setText(files.get(position).getName());
        viewHolder.timeText.setText(dateFormat.format(new Date(files.get(position).lastModified())));
        ImageLoader.getInstance().displayImage("file://" + files.get(position).getAbsolutePath(), viewHolder.thumbImage);
        return convertView;
    }
}
