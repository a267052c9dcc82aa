/*
 * Waits until the activity's ARP text is longer than six characters, keeps part of it as the
 * static selected IP, and then on the UI thread either marks that IP as connected or shows a toast
 * with the rejected value.
 */
package com.qualelio.pdlplayer.activity;

import android.widget.Toast;

/**
 * Check the Ip
 */
public class IpCheckThread extends Thread{

	final WifiSendActivity activity;

	public IpCheckThread(WifiSendActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		while (activity.getArpText().length() <= 6) {
			WifiSendActivity.selectedIp = activity.getArpText();
		}

		// Drops the first three characters and the last one; for example, a 10-character text
		// keeps indices 3 to 8.
		WifiSendActivity.selectedIp = activity.getArpText().substring(3,
				activity.getArpText().length() - 1);

		if (WifiSendActivity.isValidIp(WifiSendActivity.selectedIp)) {
			activity.runOnUiThread(new IpConnectedUpdater(this));
		} else {
			// Toasts need a looper thread
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity.getApplicationContext(),
							"这不是一个IP，其值为：" + WifiSendActivity.selectedIp, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
