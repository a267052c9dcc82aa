/*
 * Runs on the UI thread and shows the selected IP, followed by a connected note, in the send
 * screen's text view.
 */
package com.qualelio.pdlplayer.activity;

class IpConnectedUpdater implements Runnable{ //NOSONAR
	
	final IpCheckThread thread;
	
	IpConnectedUpdater(IpCheckThread t){
		this.thread = t;
	}
	
	@Override
	public void run() { //NOSONAR
		thread.activity.wifiText.setText(WifiSendActivity.selectedIp + "已链接。。。");
	}
}
