/*
 * When the timer fires, clears the static busy flag and sets ready on WifiTransmissionActivity;
 * because both are static, they are shared by every instance.
 */
package com.qualelio.pdlplayer.activity;

import java.util.TimerTask;

/*
 * Resets the busy and ready flags
 */
class ResetFlagTask extends TimerTask { //NOSONAR
	
	final WifiTransmissionActivity activity;
	
	ResetFlagTask(WifiTransmissionActivity act){
		this.activity = act;
	}
	
    @Override
	public void run() {
        WifiTransmissionActivity.busy = false;
        WifiTransmissionActivity.ready = true;
    }
}
