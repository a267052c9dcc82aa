/*
 * Shows a short-duration toast with the given text.
 */
package com.qualelio.pdlplayer.util;

import android.content.Context;
import android.widget.Toast;

public abstract class ToastUtil {

	public static void showToast(Context context, CharSequence text) {
		// show must be called on a thread with a looper, as Toast requires.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
