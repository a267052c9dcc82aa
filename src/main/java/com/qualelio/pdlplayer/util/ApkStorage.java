/*
 * Prepares a "VR_kit" folder on external storage and an empty file named after the argument with
 * ".apk" added, publishing the folder, the file and a readiness flag as shared static fields.
 */
package com.qualelio.pdlplayer.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class ApkStorage {

	/**
	 * True only after a call found the storage mounted and creating the file did not throw.
	 */
	public static boolean ready = false;

	public static File dir = null, apkFile = null;

	public static void prepareApkFile(String fileName) {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			ready = true;
			// Paths are built by string concatenation, so the name "app" gives "<external
			// root>/VR_kit/app.apk".
			dir = new File(Environment.getExternalStorageDirectory() + "/VR_kit/");
			apkFile = new File(dir + "/"  + fileName+".apk");
			if (!dir.exists())
				dir.mkdirs();
			if (!apkFile.exists()) {
				try {
					apkFile.createNewFile();
				} catch (IOException e) {
					// Any earlier true value is cleared when file creation fails.
					ready = false;
					e.printStackTrace();
				}
			}
		} else {
			ready = false;
		}
	}

}
