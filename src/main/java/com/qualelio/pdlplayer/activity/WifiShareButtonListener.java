/*
 * Starts one of two flows depending on the view. The receive button clears messageReceived, sets
 * broadcasting, turns off any open hotspot, enables Wi-Fi, and starts a TcpReceiveRunnable thread
 * and a UdpBroadcastThread with the activity's broadcast message. Any other view turns off an open
 * hotspot and starts a UdpDiscoverThread.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

import com.qualelio.pdlplayer.wifishare.wifi.WifiHotspotUtil;

class WifiShareButtonListener implements View.OnClickListener{
	
	final WifiShareAcvitvity activity;
	
	WifiShareButtonListener(WifiShareAcvitvity act){
		this.activity = act;
	}
	
    @Override
    public void onClick(View v) {
        if (v == activity.receiveButton) {
            WifiShareAcvitvity.messageReceived = false;
            activity.broadcasting = true;
            activity.receiveThread = new Thread(new TcpReceiveRunnable(activity));
            // Both branches differ only in turning the hotspot off first; after that, status,
            // Wi-Fi and thread start follow in almost the same order.
            if (WifiHotspotUtil.isHotspotEnabled(activity.wifiManager)) {
                WifiHotspotUtil.disableHotspot(activity.wifiManager);
                activity.showStatus("我要收片");
                activity.wifiManager.setWifiEnabled(true);
                activity.receiveThread.start();
                new UdpBroadcastThread(activity, activity.broadcastMessage).start();
            } else {
                activity.wifiManager.setWifiEnabled(true);
                activity.showStatus("我要收片");
                activity.receiveThread.start();
                new UdpBroadcastThread(activity, activity.broadcastMessage).start();
            }
        } else {
            // Wi-Fi is switched on only when a hotspot was open; otherwise its state is left as it
            // was.
            if (WifiHotspotUtil.isHotspotEnabled(activity.wifiManager)) {
                WifiHotspotUtil.disableHotspot(activity.wifiManager);
                activity.wifiManager.setWifiEnabled(true);
            }
            activity.showStatus("我要传片");
            activity.discoverThread = new UdpDiscoverThread(activity);
            activity.discoverThread.start();
        }
    }
}
