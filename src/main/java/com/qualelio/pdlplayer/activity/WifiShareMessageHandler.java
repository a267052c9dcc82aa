/*
 * Code 7 shows a no-device toast and sets messageReceived, unless a peer was accepted, and then
 * clears accepted. Code 9 calls updateState(1), and code 10 clears broadcasting, which ends a
 * BroadcastWatchdogRunnable loop. Any other code sets messageReceived and checks whether msg.obj
 * is a valid IP; a valid one is shown in a toast and stored as the static hostIp, and anything
 * else is shown in a toast as plain content.
 */
package com.qualelio.pdlplayer.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Broadcast thread message handler
 */
class WifiShareMessageHandler extends Handler {
	
    final WifiShareAcvitvity activity;

    WifiShareMessageHandler(WifiShareAcvitvity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 7:
                if (!activity.accepted) {
                    Toast.makeText(activity,
                            "局域网内没有搜索到可用设备，正在热点模式下搜索设备",
                            Toast.LENGTH_LONG).show();
                    WifiShareAcvitvity.messageReceived = true;
                }
                // Reset on every 7, so the next timeout is judged without an earlier acceptance.
                activity.accepted = false;
                break;
            case 9:
                activity.updateState(1);
                break;
            case 10:
                activity.broadcasting = false;
                break;
            default:
                WifiShareAcvitvity.messageReceived = true;
                // The cast requires obj to be a String or null.
                if (WifiSendActivity.isValidIp((String) msg.obj)) {
                    Toast.makeText(activity,
                            "这是一个IP，地址为：" + msg.obj, Toast.LENGTH_LONG)
                            .show();
                    WifiShareAcvitvity.hostIp = (String) msg.obj;
                } else {
                    Toast.makeText(activity,
                            "这不是一个IP，内容为：" + msg.obj, Toast.LENGTH_LONG)
                            .show();
                }
        }
    }
}
