/*
 * Code 9 calls updateState(1). Code 7, when no peer was accepted, sets the static messageReceived
 * flag and calls updateState(0); accepted is cleared on every 7. Other codes are ignored.
 */
package com.qualelio.pdlplayer.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Updates the search state shown on screen
 */
class WifiShareStateHandler extends Handler { // NOSONAR
	
    final WifiShareAcvitvity activity;

    WifiShareStateHandler(WifiShareAcvitvity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9:
                activity.updateState(1);
                break;
            case 7:
                if (!activity.accepted) {
                    WifiShareAcvitvity.messageReceived = true;
                    activity.updateState(0);
                }
                activity.accepted = false;
                break;
            default:
        }
    }
}
