/*
 * Turns the device's hotspot on and off and reports its state by calling WifiManager's hidden
 * methods reflectively. Every failure is logged under TAG and reported as false. startHotspot
 * builds a WPA_PSK configuration from the given name and password. startHotspot and disableHotspot
 * share setWifiApEnabled, which looks the method up on the concrete WifiManager class on each
 * call.
 */
package com.qualelio.pdlplayer.wifishare.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Wi-Fi hotspot on/off through WifiManager's hidden setWifiApEnabled/isWifiApEnabled, as Android
 * before 8.0 had them. Where the method is missing, the call fails and false comes back.
 */
public class WifiHotspotUtil {

    private static final String TAG = "WifiHotspotUtil";

    public static boolean isHotspotEnabled(WifiManager wifiManager) {
        try {
            Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
            // The method returns a boxed Boolean; a null result would throw while unboxing, be
            // caught, and count as false.
            return (Boolean) method.invoke(wifiManager);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return false;
        }
    }

    public static boolean disableHotspot(WifiManager wifiManager) {
        return setWifiApEnabled(wifiManager, null, false);
    }

    /**
     * Wi-Fi and the hotspot can't run together, so Wi-Fi goes off first.
     */
    public static boolean startHotspot(WifiManager wifiManager, String ssid, String password) {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        config.preSharedKey = password;
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        return setWifiApEnabled(wifiManager, config, true);
    }

    private static boolean setWifiApEnabled(WifiManager wifiManager, WifiConfiguration config,
            boolean enabled) {
        try {
            // getMethod finds only public methods, inherited ones included, and the parameter
            // types must match exactly.
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled",
                    WifiConfiguration.class, boolean.class);
            // Lookup and invocation errors, including a missing method and a security refusal, all
            // land in the catch below.
            return (Boolean) method.invoke(wifiManager, config, enabled);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return false;
        }
    }
}
