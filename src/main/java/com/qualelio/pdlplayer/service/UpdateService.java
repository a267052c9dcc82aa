/*
 * Runs one app update per start. onStartCommand has ApkStorage prepare a file named after the app,
 * then downloads the URL on a background thread. The result comes back to the main thread through
 * handler, where finishDownload launches the package installer on the saved file or shows a
 * failure toast, then stops the service.
 */
package com.qualelio.pdlplayer.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import com.qualelio.pdlplayer.util.ApkStorage;
import com.qualelio.pdlplayer.util.HttpUtil;
import com.qualelio.pdlplayer.util.ToastUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * Downloads the new version named by the "Key_App_Name" and "Key_Down_Url" extras into
 * ApkStorage, then offers to install it and stops.
 */
public class UpdateService extends Service {

	/**
	 * Created with the service on the main thread, so posted results run there, where
	 * startActivity and toasts belong.
	 */
	private Handler handler = new Handler();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		ApkStorage.prepareApkFile(intent.getStringExtra("Key_App_Name"));
		final String url = intent.getStringExtra("Key_Down_Url");
		// When ApkStorage could not prepare its file, the failure path runs at once and nothing is
		// downloaded.
		if (!ApkStorage.ready) {
			finishDownload(false);
			return START_NOT_STICKY;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean done = download(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						finishDownload(done);
					}
				});
			}
		}).start();
		// The system will not restart the service if its process is killed during the download.
		return START_NOT_STICKY;
	}

	private boolean download(String url) {
		try {
			// URI.toASCIIString percent-encodes non-ASCII characters in the address before URL
			// opens it.
			HttpURLConnection conn = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(ApkStorage.apkFile);
			// Reads the whole body into memory before writing any of it.
			out.write(HttpUtil.readAll(in));
			out.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private void finishDownload(boolean done) {
		if (done) {
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(ApkStorage.apkFile), "application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(install);
		} else {
			ToastUtil.showToast(this, "下载失败，请检查网络连接");
		}
		stopSelf();
	}
}
