/*
 * Starts HTTP requests off the calling thread and delivers their results through a shared main
 * handler. requestAsync wraps the request in a task queued on the task scheduler; that task posts
 * a success task or, through notifyNetworkError, an error task to mainHandler, so callbacks run on
 * that handler's thread. readAll drains a response stream into a byte array.
 */
package com.qualelio.pdlplayer.util;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class HttpUtil {
	public static String defaultMethod = "POST";

	/**
	 * Created once when the class loads and shared by every request, so all success and error
	 * callbacks are posted to the same handler.
	 */
	static Handler mainHandler = new Handler();

	public static void requestAsync(String method, String url, HashMap<String, String> params, Callback callback) {

		// Every request goes to the scheduler with priority 10.
		TaskScheduler.getInstance().execute(
				new RequestTask(url, method, params, callback),
				10);
	}

	/**
	 * Returns the bytes read so far only when the stream reaches its end; an IOException while
	 * reading gives null.
	 */
	public static byte[] readAll(InputStream inStream) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		byte[] data = null;
		try {
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}

			data = outStream.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {

			// Both streams are closed whatever the outcome, so the caller must not reuse the input
			// stream.
			try {
				inStream.close();
				outStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return data;
	}

	static void notifyNetworkError(Callback callback) {
		// Posting keeps onError on the handler's thread even when called from a worker.
		mainHandler.post(new ErrorTask(callback));
	}
}
