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

public class FileListAdapter extends BaseAdapter {

    private ArrayList<File> files;

    private SimpleDateFormat dateFormat;
    final WifiTransmissionActivity activity;

    /**
     * The list is kept by reference, not copied, and getView treats every entry as a File, so it
     * must hold File objects only.
     */
    public FileListAdapter(WifiTransmissionActivity activity, ArrayList files) {
        this.activity = activity;
        this.files = files;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
    	FileViewHolder holder;
        if (null == view) {
            // Inflated with no parent, so layout params on the row layout's root are not applied.
            view = LayoutInflater.from(activity).inflate(R.layout.file_list_item, null);
            holder = new FileViewHolder(this);
            holder.title = (TextView) view.findViewById(R.id.file_title);
            holder.modifyTime = (TextView) view.findViewById(R.id.file_lat_modify_time);
            holder.thumbnail = (ImageView) view.findViewById(R.id.video_image);
            view.setTag(holder);
        } else {
            holder = (FileViewHolder) view.getTag();
        }
        holder.title.setText(files.get(position).getName());
        holder.modifyTime.setText(dateFormat.format(new Date(files.get(position).lastModified())));
        ImageLoader.getInstance().displayImage("file://" + files.get(position).getAbsolutePath(),
                holder.thumbnail);

        return view;
    }

}
