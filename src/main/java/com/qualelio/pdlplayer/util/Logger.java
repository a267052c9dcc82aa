/*
 * Logs errors through Android's log when the level allows it.
 */
package com.qualelio.pdlplayer.util;

import android.util.Log;

public class Logger {

	private static int logLevel = 5;

	public static void logError(String tag, String msg) {
		// The level is fixed at 5, so every call reaches the log.
		if (logLevel >= 1)
			Log.e(tag, msg);
	}
}
