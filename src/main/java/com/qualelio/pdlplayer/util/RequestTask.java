/*
 * Performs one HTTP request on a worker thread and reports the outcome through the callback on the
 * main handler. It opens a connection, sends params as a URL-encoded form when present, and reads
 * the body on status 200. A body leads to a posted success task; any other status, an exception or
 * a missing body leads to the posted error task, and the connection is closed in every case.
 */
package com.qualelio.pdlplayer.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

final class RequestTask implements Runnable {
	final Callback callback;

	final String url;

	final String method;

	final HashMap<String, String> params;

	RequestTask(String url, String method, HashMap<String, String> params,
			Callback callback) {
		this.url = url;
		this.method = method;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		InputStream inStream = null;

		try {
			URL urlObj = new URL(url);
			// Only http and https URLs give an HttpURLConnection; another scheme fails the cast
			// and ends in the error callback.
			conn = (HttpURLConnection) urlObj.openConnection();
			conn.setDoInput(true);
			// A GET carries no body; with output on, the connection would send it as POST.
			conn.setDoOutput(!"GET".equals(method));
			conn.setRequestMethod(method);
			// Both connecting and each read wait at most five seconds before throwing, which leads
			// to the error callback.
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);

			conn.setUseCaches(false);
			conn.connect();

			// An empty map leaves the builder empty, so the substring end below is -1, which
			// throws and ends in the error callback.
			if (params != null) {
				OutputStream output = conn.getOutputStream();
				StringBuilder sb = new StringBuilder();
				for (Map.Entry<String, String> entry : params.entrySet()) {
					sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
							.append(URLEncoder.encode(entry.getValue(), "UTF-8")).append("&");
				}

				// Keys and values are URL-encoded in UTF-8. Drops the trailing "&"; for example, {a=1, b=2}
				// is sent as "a=1&b=2".
				String para = sb.substring(0, sb.length() - 1);
				// The encoded text is ASCII, so the platform charset used here sends the same
				// bytes.
				output.write(para.getBytes());
				output.flush();
				output.close();
			}

			// Only status 200 counts as success; every other code, including other 2xx codes,
			// reaches the error callback.
			int responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				inStream = conn.getInputStream();
				String responseData = new String(HttpUtil.readAll(inStream),
						Charset.defaultCharset());

				if (responseData != null) {
					HttpUtil.mainHandler.post(new ResponseTask(this,
							responseData));

					// Returning here skips the error notification while the finally block still
					// disconnects.
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		// Reached after any failure or non-200 status, so each request ends in exactly one
		// callback.
		HttpUtil.notifyNetworkError(callback);
	}
}
