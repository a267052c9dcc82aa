/*
 * Stores and reads string settings in a private preferences file named "config", cached after
 * first use.
 */
package com.qualelio.pdlplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

	private static SharedPreferences prefs;

	public static void save(Context ctx, String name, String data) {
		// The first context passed opens the file; later calls reuse the cached instance whatever
		// context they pass.
		if (prefs == null)
			prefs = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);

		// commit writes synchronously and blocks the caller until the value is stored.
		prefs.edit().putString(name, data).commit();
	}

	public static String read(Context ctx, String name, String defData) {
		if (prefs == null)
			prefs = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);

		return prefs.getString(name, defData);
	}
}
