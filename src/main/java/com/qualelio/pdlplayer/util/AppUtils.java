/*
 * Reads identifiers of the device and of the installed app from the system.
 */
package com.qualelio.pdlplayer.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class AppUtils {

	public static String getDeviceId(Context context) {
		// Returns ANDROID_ID from the system's secure settings, a per-device value.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The manifest's versionName, or null if the package can't be read.
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
