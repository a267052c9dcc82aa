/*
 * On message 2 it ends the search and, if no peer has connected, asks the activity to start a
 * hotspot. When that call returns true and hotspotStarted is set, it shows a toast with the
 * hotspot name, dismisses the progress dialog and opens WifiSendActivity. Message 3 and any other
 * code change nothing.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/*
 * Handler that opens a hotspot when the search found no receiver.
 */
class WifiShareHotspotHandler extends Handler { //NOSONAR
    final WifiShareAcvitvity activity;

    WifiShareHotspotHandler(WifiShareAcvitvity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 2:
            // Cleared first; a discover loop that finds it false after its next receive ends.
            activity.searching = false;
            // Because of short-circuit evaluation, startHotspot is called only when no peer has
            // connected.
            if (!activity.connected && activity.startHotspot(true)) {
                if (activity.hotspotStarted) {
                    Toast.makeText(activity.getApplicationContext(),
                            "WIFI热点开启成功,热点名称为:VidShare,密码为：<HOTSPOT_PASSWORD>",
                            Toast.LENGTH_LONG).show();
                    activity.progressDialog.dismiss();
                    Intent intent = new Intent(activity, WifiSendActivity.class);
                    activity.startActivity(intent);
                }
            }
            break;
        case 3:
            if (!activity.connected) {
            }
            break;
        default:
            break;
        }
    }
}
