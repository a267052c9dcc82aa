/*
 * Takes the IP text sent under the key "ip", stores it on the activity, refreshes the address
 * label and then asks the activity to fetch the share page as UTF-8. It runs on the thread whose
 * looper created the handler.
 */
package com.qualelio.pdlplayer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 *IP message Handler
 */
class IpMessageHandler extends Handler {

	final WifiTransmissionActivity activity;

	IpMessageHandler(WifiTransmissionActivity act) {
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle ipAddress = msg.getData();
		Log.i("ip", "" + ipAddress.getString("ip"));
		this.activity.ip = ipAddress.getString("ip");
		this.activity.ipText.setText(this.activity.getAddressText());
		this.activity.getHtmlText("http://www.vidshare.example/index/wifi.html",
				"UTF-8");
	}

}
