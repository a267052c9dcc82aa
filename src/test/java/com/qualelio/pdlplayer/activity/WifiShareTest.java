/*
 * Robolectric tests for WifiShareAcvitvity's discovery between two phones. In receive mode the
 * activity accepts on TCP port 8080 while a broadcast thread sends; in send mode it listens on UDP
 * 43708 for a VidShare datagram and connects to its sender on 8080. Otherwise each mode falls back
 * to a hotspot path after a timeout. setUp points broadcasts at loopback and clears the activity's
 * static fields so one test's host IP or socket does not carry into the next. tearDown stops the
 * threads and frees the ports.
 */
package com.qualelio.pdlplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Looper;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The test plays the other phone with plain sockets on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class WifiShareTest {
	/**
	 * The message the receive path shows once the LAN search gives up and the hotspot search
	 * begins.
	 */
	private static final String LAN = "局域网内没有搜索到可用设备，正在热点模式下搜索设备";
	private WifiShareAcvitvity share;

	@Before
	public void setUp() {
		// Broadcasts go to loopback so this test's own sockets can see them.
		UdpBroadcastThread.broadcastAddress = "127.0.0.1";
		WifiShareAcvitvity.hostIp = null;
		WifiShareAcvitvity.udpSocket = null;
		share = Robolectric.buildActivity(WifiShareAcvitvity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		// Clearing the flag ends the broadcast loop; a live receive thread is still blocked in
		// accept and needs the connection below to return.
		share.broadcasting = false;
		if (share.receiveThread != null && share.receiveThread.isAlive()) {
			new Socket("127.0.0.1", 8080).close(); // frees the last accept
			share.receiveThread.join(5000);
		}
		// The UDP socket is static, so it is closed here to free its port before the next test
		// builds a new activity.
		if (WifiShareAcvitvity.udpSocket != null) {
			WifiShareAcvitvity.udpSocket.close();
		}
		// Runs whatever the stopped threads posted, so nothing is left queued for the next test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Checks the condition, and while it is false and time remains, sleeps 20 ms and idles the
	 * main looper so posted toasts and handler messages run. The result of the last check decides
	 * the assertion, so a timeout fails the test.
	 */
	static void await(Callable<Boolean> done, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		boolean ok;
		while (!(ok = done.call()) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(ok);
	}

	/**
	 * Sets the address the activity reads from its WifiManager's connection info.
	 */
	private void setIp(String ip) throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName(ip));
		shadowOf(share.wifiManager).setConnectionInfo(info);
	}

	/**
	 * Retries for up to about 5 s (252 attempts, 20 ms apart) while port 8080 is not yet bound,
	 * then rethrows the last ConnectException.
	 */
	private static Socket connect8080() throws Exception {
		for (int i = 0; ; i++) {
			try {
				return new Socket("127.0.0.1", 8080);
			} catch (java.net.ConnectException e) {
				if (i > 250) throw e;
				Thread.sleep(20);
			}
		}
	}

	@Test
	public void receiveTakesThePeerThatConnects() throws Exception {
		share.receiveButton.performClick();
		assertEquals("我要收片", ((TextView) share.findViewById(R.id.status_tv)).getText().toString());
		assertTrue(share.progressDialog.isShowing());

		// One incoming connection ends the accept, so the receive thread finishes and records the
		// peer.
		connect8080().close();
		share.receiveThread.join(5000);
		assertFalse(share.receiveThread.isAlive());
		// the broadcast ends at once (its message 8 lands in the handler's default branch)
		await(() -> ShadowToast.showedToast("这是一个IP，地址为：127.0.0.1")
				&& ShadowToast.showedToast("这不是一个IP，内容为：null"), 3000);
		// The connecting peer's address becomes the static hostIp.
		assertEquals("127.0.0.1", WifiShareAcvitvity.hostIp);
		assertFalse(ShadowToast.showedToast(LAN));
	}

	@Test
	public void receiveTimesOutThenWaitsToLeaveTheHotspotAddress() throws Exception {
		// With this address no peer connects, so the receive path times out into the hotspot
		// search (up to 12 s allowed).
		setIp("192.168.43.1");
		share.receiveButton.performClick();
		await(() -> ShadowToast.showedToast(LAN), 12000);
		TextView status = share.findViewById(R.id.status_tv);
		await(() -> status.getText().toString().equals("正在热点模式下搜索设备"), 3000);
		assertNull(WifiShareAcvitvity.hostIp);
		assertNull(shadowOf(share).getNextStartedActivity());

		// Once the address changes to this one, the activity opens ReceiveActivity and dismisses
		// the progress dialog.
		setIp("192.168.43.100");
		Intent[] next = new Intent[1];
		await(() -> (next[0] = shadowOf(share).getNextStartedActivity()) != null, 5000);
		assertEquals(ReceiveActivity.class.getName(), next[0].getComponent().getClassName());
		await(() -> !share.progressDialog.isShowing(), 2000);
	}

	@Test
	public void sendConnectsToTheBroadcasterOrTriesTheHotspot() throws Exception {
		// The test holds 8080 as the receiving phone; the 5 s accept timeout makes a missing
		// connection fail instead of hang.
		try (ServerSocket receiver = new ServerSocket(8080)) {
			receiver.setSoTimeout(5000);
			share.findViewById(R.id.send_button).performClick();
			assertEquals("我要传片", ((TextView) share.findViewById(R.id.status_tv)).getText().toString());
			// A queued what=2 message is taken as the sign that discovery is running before the
			// datagram is sent.
			await(() -> share.discoverHandler.hasMessages(2), 5000);
			byte[] hello = "VidShare".getBytes();
			try (DatagramSocket phone = new DatagramSocket()) {
				phone.send(new DatagramPacket(hello, hello.length, InetAddress.getByName("127.0.0.1"), 43708));
			}
			// The accepted connection shows the activity connected to the datagram's sender.
			receiver.accept().close();
			share.discoverThread.join(5000);
			assertTrue(share.connected);
		}
		// Idling 9 s runs past the 8 s timer; since it is connected, no activity is started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertNull(shadowOf(share).getNextStartedActivity());

		// nobody answers: after 8 s the hotspot start fails here (no setWifiApEnabled), nothing opens
		share.findViewById(R.id.send_button).performClick();
		await(() -> share.discoverHandler.hasMessages(2), 5000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		// After the failed hotspot start, searching has ended, no hotspot is up, Wi-Fi is off and
		// the dialog stays open.
		assertFalse(share.searching);
		assertFalse(share.hotspotStarted);
		assertFalse(share.wifiManager.isWifiEnabled());
		assertNull(shadowOf(share).getNextStartedActivity());
		assertTrue(share.progressDialog.isShowing());
	}
}
