/*
 * Finishes the transmission activity when the left bar is clicked.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.widget.LeftBarClickCallback;

class WifiTransmissionCloseListener implements LeftBarClickCallback{
	
	final WifiTransmissionActivity activity;
	
	WifiTransmissionCloseListener(WifiTransmissionActivity act){
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
	
}
