/*
 * Shows a titled confirmation dialog whose two buttons report back through a ConfirmCallback. The
 * dialog is shown at once, and the call returns without waiting for a choice.
 */
package com.qualelio.pdlplayer.httpserver.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

	/**
	 * 确定 calls onConfirm, 取消 calls onCancel.
	 */
	public static void showConfirmDialog(Context context, final ConfirmCallback callback, String title,
			String msg) {
		// Both buttons also dismiss the dialog, as AlertDialog does by default; callback must not
		// be null, or the click throws.
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirm();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancel();
					}
				}).show();
	}
}
