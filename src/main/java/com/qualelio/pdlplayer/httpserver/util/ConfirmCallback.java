/*
 * Receives which button of a confirmation dialog was chosen.
 */
package com.qualelio.pdlplayer.httpserver.util;

public interface ConfirmCallback {

	void onConfirm();

	void onCancel();
}
