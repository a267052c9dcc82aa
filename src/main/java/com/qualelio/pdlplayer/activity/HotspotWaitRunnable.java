/*
 * On a background thread, checks the activity's local IP every two seconds until it no longer
 * equals the fixed address in the loop. It then opens ReceiveActivity and dismisses the activity's
 * progress dialog.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Intent;

class HotspotWaitRunnable implements Runnable{

	final WifiShareAcvitvity activity;
	
	HotspotWaitRunnable(WifiShareAcvitvity act){
		this.activity = act;
	}
	
	@Override
	public void run() {
        try {
            while (activity.getLocalIp().equals("192.168.43.1")) {
                Thread.sleep(2000);
            }
            Intent intent = new Intent(activity, ReceiveActivity.class);
            activity.startActivity(intent);
            activity.progressDialog.dismiss();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
	}
	
}
