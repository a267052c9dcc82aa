/*
 * Delivers a response body to the request's callback on the main handler.
 */
package com.qualelio.pdlplayer.util;

class ResponseTask implements Runnable {
	final RequestTask requestTask;
	final String body;

	ResponseTask(RequestTask requestTask, String body) {
		this.requestTask = requestTask;
		this.body = body;
	}

	@Override
	public void run() {
		// The callback gets the body as a String, decoded with the platform's default charset.
		requestTask.callback.onSuccess(body);
	}
}
