/*
 * Finishes the share activity when the left bar is clicked.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class WifiShareCloseListener implements LeftBarClickCallback{
	
	final WifiShareAcvitvity activity;
	
	WifiShareCloseListener(WifiShareAcvitvity act){
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
	
}
