/*
 * Finishes the local activity when the left bar is clicked.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class LocalCloseListener implements LeftBarClickCallback{
	
	final LocalActivity activity;
	
	LocalCloseListener(LocalActivity act){
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
	
}
