/*
 * Reports a failed request by calling the callback's onError with code 0 and a fixed message
 * string.
 */
package com.qualelio.pdlplayer.util;

final class ErrorTask implements Runnable {
	final Callback callback;

	ErrorTask(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onError(0, "请检查网络连接");
	}
}
