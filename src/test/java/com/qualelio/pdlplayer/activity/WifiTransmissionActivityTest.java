package com.qualelio.pdlplayer.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.httpserver.util.PathUtil;
import com.qualelio.pdlplayer.httpserver.util.StorageConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WifiTransmissionActivityTest {

	private BackendServer backend;
	private final String oldProxyPort = System.getProperty("http.proxyPort");

	@After
	public void tearDown() {
		backend.stop();
		System.setProperty("http.proxyPort", oldProxyPort);
	}

	/** Sends body to the screen's server (or GETs its page when body is null) and returns the answer. */
	private static String request(byte[] body) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8899/").openConnection(Proxy.NO_PROXY);
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
			OutputStream out = c.getOutputStream();
			out.write(body);
			out.close();
		}
		InputStream in = c.getInputStream();
		ByteArrayOutputStream page = new ByteArrayOutputStream();
		for (int n; (n = in.read()) != -1;) {
			page.write(n);
		}
		in.close();
		return page.toString("UTF-8");
	}

	private static void part(ByteArrayOutputStream body, String name, byte[] data) throws IOException {
		body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
		body.write(data);
		body.write("\r\n".getBytes("UTF-8"));
	}

	private static WifiTransmissionActivity open() throws InterruptedException {
		WifiTransmissionActivity activity = Robolectric.buildActivity(WifiTransmissionActivity.class).setup().get();
		for (int i = 0; i < 500 && (activity.adapter == null || activity.ip == null); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("http://192.168.1.23:8899",
				((TextView) activity.findViewById(R.id.ip_text)).getText().toString());
		return activity;
	}

	@Test
	public void computerUploadsIntoTheVideoFolder() throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
		shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
				.setConnectionInfo(info);
		backend = BackendServer.start(0);
		System.setProperty("http.proxyPort", "" + backend.getPort());
		WifiTransmissionActivity first = open();
		assertEquals(0, first.adapter.getCount());

		String page = null;
		for (int i = 0; i < 500 && (page == null || !page.contains("multipart/form-data")); i++) {
			Thread.sleep(10);
			try {
				page = request(null);
			} catch (IOException notYetStarted) {
			}
		}
		assertEquals(new String(Files.readAllBytes(new File("stubs/backend/static/index/wifi.html").toPath()), "UTF-8").trim(),
				page.trim());

		File dir = new File(PathUtil.resolvePath(StorageConfig.rootDir));
		ByteArrayOutputStream empty = new ByteArrayOutputStream();
		part(empty, "", new byte[0]);
		empty.write("--XyZ--\r\n".getBytes("UTF-8"));
		request(empty.toByteArray());
		assertTrue(dir.list() == null || dir.list().length == 0);

		byte[] one = new byte[70000];
		new Random(1).nextBytes(one);
		byte[] two = "second file".getBytes("UTF-8");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		part(body, "one.mp4", one);
		part(body, "two.bin", two);
		part(body, "全景 海岸.mp4", two);
		body.write("--XyZ--\r\n".getBytes("UTF-8"));
		request(body.toByteArray());
		assertEquals(3, dir.list().length);
		assertArrayEquals(one, Files.readAllBytes(new File(dir, "one.mp4").toPath()));
		assertArrayEquals(two, Files.readAllBytes(new File(dir, "two.bin").toPath()));
		assertArrayEquals(two, Files.readAllBytes(new File(dir, "全景 海岸.mp4").toPath()));

		WifiTransmissionActivity again = open();
		assertEquals(3, again.listView.getAdapter().getCount());
		String names = "";
		for (int i = 0; i < 3; i++) {
			names += ((TextView) again.adapter.getView(i, null, again.listView).findViewById(R.id.file_title)).getText() + " ";
		}
		assertTrue(names, names.contains("one.mp4") && names.contains("two.bin") && names.contains("全景 海岸.mp4"));
	}
}
