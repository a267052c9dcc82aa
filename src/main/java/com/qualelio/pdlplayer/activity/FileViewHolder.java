/*
 * Caches the three views of one file row, so FileListAdapter can refill a recycled row without
 * calling findViewById again.
 */
package com.qualelio.pdlplayer.activity;

import android.widget.ImageView;
import android.widget.TextView;

/*
 * File Holder
 */
class FileViewHolder { //NOSONAR
	
	final FileListAdapter adapter;
	public TextView title;
    public TextView modifyTime;
    public ImageView thumbnail;
    
    FileViewHolder(FileListAdapter adapter){
    	this.adapter = adapter;
    }
}
