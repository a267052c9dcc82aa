/*
 * Serves one HTML page over HTTP and saves files posted to it into the app's video folder.
 * startServer builds a NanoHTTPD whose serve method answers every request with the page stored by
 * setHtmlContent. A POST first goes through saveUploads, which copies each uploaded part out of
 * NanoHTTPD's temporary file into the folder that PathUtil resolves. Page and server are static
 * fields, so setHtmlContent should run before requests arrive, and a later call changes what later
 * requests get.
 */
package com.qualelio.pdlplayer.httpserver.server;

import com.qualelio.pdlplayer.httpserver.util.PathUtil;
import com.qualelio.pdlplayer.httpserver.util.StorageConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The page a computer's browser opens, and the uploads it sends, on one server kept for the app's
 * life: a second start while it runs keeps the running one.
 */
public class HttpServerControl {

	private static String htmlContent;
	private static NanoHTTPD server;

	public static void setHtmlContent(String content) {
		htmlContent = content;
	}

	/**
	 * Checks isAlive inside this synchronized method, so two concurrent starts can't both build a
	 * server, and a server that has died is replaced on the next call.
	 */
	public static synchronized void startServer(int port) throws IOException {
		if (server != null && server.isAlive()) {
			return;
		}
		server = new NanoHTTPD(port) {
			@Override
			public Response serve(IHTTPSession session) {
				if (Method.POST.equals(session.getMethod())) {
					try {
						saveUploads(session);
					} catch (Exception e) {
						// A failed upload answers 500 with the exception's text instead of the
						// page.
						return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e + "");
					}
				}
				return newFixedLengthResponse(Response.Status.OK, MIME_HTML, htmlContent);
			}
		};
		// The false is NanoHTTPD's daemon flag, so the server's listening thread is not a daemon
		// thread.
		server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
	}

	/**
	 * NanoHTTPD keeps each uploaded part in a temporary file under the field's name (a second file
	 * of the same field under name2, name3, ...) and its file name among the field's values. A
	 * field left empty by the browser has an empty file name and is skipped. Browsers write file
	 * names in UTF-8 without naming a charset, which NanoHTTPD would read as US-ASCII.
	 */
	private static void saveUploads(NanoHTTPD.IHTTPSession session) throws Exception {
		String type = session.getHeaders().get("content-type");
		// Adds the charset only when none is given, so a request that names one keeps it.
		if (type != null && !type.contains("charset=")) {
			session.getHeaders().put("content-type", type + "; charset=UTF-8");
		}
		Map<String, String> files = new HashMap<>();
		session.parseBody(files);
		File dir = new File(PathUtil.resolvePath(StorageConfig.rootDir));
		for (Map.Entry<String, List<String>> param : session.getParameters().entrySet()) {
			List<String> names = param.getValue();
			for (int i = 0; i < names.size(); i++) {
				String tmp = files.get(i == 0 ? param.getKey() : param.getKey() + (i + 1));
				// getName drops any directories in the sent name, e.g. "videos/a.mp4" becomes
				// "a.mp4", so every file lands directly in dir.
				String name = new File(names.get(i)).getName();
				if (tmp == null || name.length() == 0) {
					continue;
				}
				// Creates the folder only when there is a file to save; FileOutputStream
				// overwrites a same-named file already there.
				dir.mkdirs();
				copy(new File(tmp), new File(dir, name));
			}
		}
	}

	private static void copy(File from, File to) throws IOException {
		InputStream in = new FileInputStream(from);
		OutputStream out = new FileOutputStream(to);
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) > 0) {
			out.write(buffer, 0, count);
		}
		out.close();
		in.close();
	}
}
