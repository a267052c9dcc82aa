/*
 * Converts the Wi-Fi info's int IP to text with IpAddressUtil and posts it to the activity's IP
 * handler in a bundle under the key "ip".
 */
package com.qualelio.pdlplayer.activity;

import android.os.Bundle;
import android.os.Message;

import com.qualelio.pdlplayer.util.IpAddressUtil;

class IpFetchRunnable implements Runnable{
	
	final WifiTransmissionActivity activity;
	
	IpFetchRunnable(WifiTransmissionActivity act){
		this.activity = act;
	}

	@Override
	public void run() {
		Bundle bundle = new Bundle();
		bundle.putString("ip", IpAddressUtil.intToIp(activity.wifiInfo.getIpAddress()));
		Message message = new Message();
		message.setData(bundle);
		activity.ipHandler.sendMessage(message);
	}
	
}
