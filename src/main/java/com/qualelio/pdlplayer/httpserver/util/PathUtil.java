/*
 * Resolves storage paths against external storage and opens a file with whatever app the system
 * picks for its type.
 */
package com.qualelio.pdlplayer.httpserver.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

public class PathUtil {

	/**
	 * A relative path is taken from the external storage root; an absolute one is kept.
	 */
	public static String resolvePath(String path) {
		if (path.startsWith("/")) {
			return path;
		}
		// For example, "MyVRVideo" becomes the external storage root plus /MyVRVideo; a null path
		// throws at startsWith.
		return new File(Environment.getExternalStorageDirectory(), path).getPath();
	}

	/**
	 * Opens the file in whatever app views its MIME type.
	 */
	public static void openFile(String path, Context context) {
		File file = new File(path);
		String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
		// Required because context may be the application or a service rather than an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
