/*
 * Robolectric tests for choosing videos and moving them between phones. WifiSendActivity lists
 * videos from a content provider registered under the media authority and finds a peer by
 * rereading an ARP table file at WifiSendActivity.arpPath. TransmissionActivity then streams the
 * chosen files over TCP to ReceiveActivity. The second test also sends a partial transfer first,
 * to check that an aborted file keeps its own row.
 */
package com.qualelio.pdlplayer.activity;

import static com.qualelio.pdlplayer.activity.WifiShareTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.bean.VideoBean;
import com.qualelio.pdlplayer.httpserver.util.PathUtil;
import com.qualelio.pdlplayer.httpserver.util.StorageConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class WifiTransferTest {
	/**
	 * The table's column header; a file holding only this line lists no peers.
	 */
	private static final String HEADER = "IP address       HW type     Flags       HW address            Mask     Device\n";

	/** The host's MediaStore: two mp4 videos and one that is not. */
	public static class MediaProvider extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Ignores the selection and always returns the same three rows, filled in the order of the
		 * projection, so the projection must name four columns. Only the two mp4 rows reach the
		 * list.
		 */
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(p);
			c.addRow(new Object[] {"a.mp4", 1000L, 5L * 1024 * 1024, "/sdcard/a.mp4"});
			c.addRow(new Object[] {"c.avi", 1000L, 1024L, "/sdcard/c.avi"});
			c.addRow(new Object[] {"b.mp4", 1000L, 1024L, "/sdcard/b.mp4"});
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void pickVideosAndConnect() throws Exception {
		File arp = new File(RuntimeEnvironment.getApplication().getCacheDir(), "arp");
		// With no file, the first read fails and selectedIp becomes empty, which the wait below
		// relies on.
		arp.delete();
		WifiSendActivity.arpPath = arp.getPath();
		WifiSendActivity.selectedIp = null;
		// Registered under the media authority, so the activity's video queries reach this
		// provider.
		ShadowContentResolver.registerProviderInternal("media", new MediaProvider());
		WifiSendActivity send = Robolectric.buildActivity(WifiSendActivity.class).setup().get();
		// an ARP table that can't be read yet is read again
		await(() -> "".equals(WifiSendActivity.selectedIp), 5000);
		Files.write(arp.toPath(), HEADER.getBytes());
		ListView list = send.findViewById(R.id.data_lv);
		// Three rows come back but only two are listed, because c.avi is left out.
		await(() -> list.getChildCount() == 2, 5000);
		TextView title = send.findViewById(R.id.my_wifi_tv);

		send.findViewById(R.id.buttonok).performClick();
		assertEquals("请选择您要传输的视频文件。。。", ShadowToast.getTextOfLatestToast());
		// Clicking a row toggles it: one click selects it, a second click on the same row clears
		// it and the title returns to the hotspot label.
		shadowOf(list).performItemClick(0);
		assertEquals("已选择1个视频", title.getText().toString());
		shadowOf(list).performItemClick(0);
		assertEquals("我的WLAN热点:VidShare", title.getText().toString());
		shadowOf(list).performItemClick(1);
		shadowOf(list).performItemClick(0);
		assertEquals("已选择2个视频", title.getText().toString());
		// With videos chosen but no peer in the ARP table, the button only asks the user to wait.
		send.findViewById(R.id.buttonok).performClick();
		assertEquals("等待链接中。。。", ShadowToast.getTextOfLatestToast());

		// Writes to a side file and moves it into place atomically, so the polling reader never
		// sees a half-written table.
		File next = new File(arp.getPath() + ".new");
		Files.write(next.toPath(), (HEADER + "127.0.0.1        0x1         0x2         00:00:00:00:00:00     *        lo\n").getBytes());
		Files.move(next.toPath(), arp.toPath(), StandardCopyOption.ATOMIC_MOVE);
		// The peer's IP is taken from the first column of the new ARP row.
		await(() -> title.getText().toString().equals("127.0.0.1已链接。。。"), 5000);
		send.findViewById(R.id.buttonok).performClick();
		Intent intent = shadowOf(send).getNextStartedActivity();
		assertEquals(TransmissionActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("127.0.0.1", intent.getStringExtra("ip"));
		// Rows were picked as 1 then 0, yet the list is a.mp4 then b.mp4, so the order follows the
		// list, not the clicks.
		List<VideoBean> videos = (List<VideoBean>) intent.getSerializableExtra("videos");
		assertEquals(2, videos.size());
		assertEquals("a.mp4", videos.get(0).getName());
		assertEquals("b.mp4", videos.get(1).getName());
	}

	@Test
	public void sendTwoVideosToReceiveActivity() throws Exception {
		File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out");
		out.mkdirs();
		String[] names = {"a.mp4", "b.mp4"};
		byte[][] data = {new byte[300000], new byte[5000]};
		ArrayList<VideoBean> videos = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			// Seeding Random with i gives fixed contents: 300000 bytes for a.mp4 and 5000 for
			// b.mp4.
			new Random(i).nextBytes(data[i]);
			File f = new File(out, names[i]);
			Files.write(f.toPath(), data[i]);
			videos.add(new VideoBean(names[i], f.getPath(), 0));
		}
		// The first screen only records which port ReceiveActivity binds, and is then destroyed.
		ActivityController<ReceiveActivity> first = Robolectric.buildActivity(ReceiveActivity.class).setup();
		await(() -> first.get().serverSocket != null, 5000);
		int receivePort = first.get().serverSocket.getLocalPort();
		first.pause().stop().destroy();
		// leaving the screen frees its port, so opening it again binds the same one
		ReceiveActivity receive = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
		await(() -> receive.serverSocket != null, 5000);
		assertEquals(receivePort, receive.serverSocket.getLocalPort());

		// a sender that drops midway keeps its row; the next file gets a row of its own
		try (Socket broken = new Socket("127.0.0.1", receivePort)) {
			// The header is the file name as UTF, then its length as a long, then the bytes: 10 of
			// 1000 bytes is 1%, so the row shows progress 1.
			DataOutputStream header = new DataOutputStream(broken.getOutputStream());
			header.writeUTF("broken.mp4");
			header.writeLong(1000);
			header.write(new byte[10]);
			header.flush();
			await(() -> receive.videos.size() == 1 && receive.videos.get(0).getCurrentProcess() == 1, 5000);
			// Linger with timeout 0 makes close reset the connection, so the receiver sees an
			// abrupt drop instead of a clean end of stream.
			broken.setSoLinger(true, 0);
		}

		Intent intent = new Intent().putExtra("ip", "127.0.0.1").putExtra("videos", videos);
		ActivityController<TransmissionActivity> controller = Robolectric.buildActivity(TransmissionActivity.class, intent);
		// the port ReceiveActivity bound: 9999 unless something on this machine holds it
		Field port = TransmissionActivity.class.getDeclaredField("port");
		port.setAccessible(true);
		port.setInt(controller.get(), receive.serverSocket.getLocalPort());
		TransmissionActivity send = controller.setup().get();

		// Three rows are expected: the broken one plus the two sent files, with both sides at 100
		// for the last file.
		await(() -> receive.videos.size() == 3 && receive.videos.get(2).getCurrentProcess() == 100
				&& send.videos.get(1).getCurrentProcess() == 100, 15000);
		// The dropped transfer's row stays at 1 and is not reused for the next file.
		assertEquals(1, receive.videos.get(0).getCurrentProcess());
		File dir = new File(PathUtil.resolvePath(StorageConfig.rootDir));
		ListView receiveList = receive.findViewById(R.id.data_lv);
		ListView sendList = send.findViewById(R.id.data_lv);
		for (int i = 0; i < 2; i++) {
			// Received files land in the storage root under their sent names; receiver row i+1
			// follows the broken row at index 0.
			assertArrayEquals(data[i], Files.readAllBytes(new File(dir, names[i]).toPath()));
			assertEquals(names[i], receive.videos.get(i + 1).getName());
			assertEquals(100, ((ProgressBar) receiveList.getChildAt(i + 1).findViewById(R.id.progress_bar)).getProgress());
			assertEquals(100, ((ProgressBar) sendList.getChildAt(i).findViewById(R.id.progress_bar)).getProgress());
		}
	}
}
