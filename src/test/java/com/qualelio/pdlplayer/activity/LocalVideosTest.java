/*
 * Tests the local-video screens. It checks that LocalActivity's menu starts its four screens and
 * that the USB page's back button closes it. It checks that PhonLocalActivity lists only mp4
 * videos from the MediaStore and plays the tapped one. It checks that YetUploadingActivity lists
 * the app's video folder, plays videos, opens other files by MIME type and deletes after
 * confirmation. Lists can fill asynchronously, so waitFor polls until the adapter reaches the
 * expected count.
 */
package com.qualelio.pdlplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.httpserver.util.PathUtil;
import com.qualelio.pdlplayer.httpserver.util.StorageConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LocalVideosTest {

	/** The host's MediaStore: two videos, one of them not an mp4. */
	public static class MediaProvider extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Ignores selection and sort order and builds rows in the projection the activity asks
		 * for, so the four values per row must line up with that projection's order.
		 */
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(p);
			c.addRow(new Object[] {"clip.avi", 1000L, 3L * 1024 * 1024, "/sdcard/clip.avi"});
			// 12 MiB plus 5 bytes, which the row is expected to show as 12M.
			c.addRow(new Object[] {"trip.mp4", 2000L, 12L * 1024 * 1024 + 5, "/sdcard/trip.mp4"});
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Runs up to 500 rounds of a 10 ms sleep plus the queued main-thread work, about 5 s, then
	 * asserts the count whether or not it was reached.
	 */
	static void waitFor(ListView list, int count) throws InterruptedException {
		for (int i = 0; i < 500 && list.getAdapter().getCount() != count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, list.getAdapter().getCount());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void menuOpensFourScreensAndUsbPageCloses() {
		LocalActivity menu = Robolectric.buildActivity(LocalActivity.class).setup().get();
		// ids and screens are paired by index, so both arrays must keep the same order.
		int[] ids = {R.id.phon_button, R.id.compter_button, R.id.wifi_button, R.id.itunes_button};
		Class<?>[] screens = {PhonLocalActivity.class, YetUploadingActivity.class,
				WifiTransmissionActivity.class, ITunesTransmissionActivity.class};
		for (int i = 0; i < ids.length; i++) {
			menu.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}

		ITunesTransmissionActivity usb = Robolectric.buildActivity(ITunesTransmissionActivity.class).setup().get();
		ViewGroup bar = (ViewGroup) usb.findViewById(R.id.toobar);
		// Child 1 of the Toobar is the title and child 0 the left image, in the order Toobar adds
		// them.
		assertEquals(usb.getString(R.string.usb_transmission), ((TextView) bar.getChildAt(1)).getText().toString());
		bar.getChildAt(0).performClick();
		assertTrue(usb.isFinishing());
	}

	@Test
	public void phoneVideosListMp4sAndPlayTheTappedOne() throws Exception {
		// Registered before the activity starts, so its MediaStore query reaches MediaProvider.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		PhonLocalActivity activity = Robolectric.buildActivity(PhonLocalActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.data_lv);
		// Only one of the two provider rows appears, which shows the non-mp4 filter at work.
		waitFor(list, 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("trip.mp4", text(row, R.id.nametv));
		assertEquals("12M   MP4", text(row, R.id.sizetv));

		list.performItemClick(row, 0, 0);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(VRVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		// The path from the MediaStore row becomes a file URI.
		assertEquals(Uri.parse("file:///sdcard/trip.mp4"), play.getData());
	}

	@Test
	public void computerFilesListOpenAndDelete() throws Exception {
		// Resolves the same folder the activity reads, under Robolectric's external storage.
		File dir = new File(PathUtil.resolvePath(StorageConfig.rootDir));
		dir.mkdirs();
		File video = new File(dir, "a.mp4");
		File note = new File(dir, "b.txt");
		new FileOutputStream(video).close();
		new FileOutputStream(note).close();
		// Gives the txt extension a MIME type so the open-file intent can carry text/plain.
		shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");

		YetUploadingActivity activity = Robolectric.buildActivity(YetUploadingActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.data_lv);
		waitFor(list, 2);
		assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
		// The list order of the two files isn't fixed, so the video's position is looked up and
		// the text file is taken at the other index, 1 - v.
		int v = activity.files.indexOf(video);
		assertEquals("a.mp4", text(list.getAdapter().getView(v, null, list), R.id.file_title));

		// A null row view is enough, because only the position is used.
		list.performItemClick(null, v, v);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(VRVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(Uri.fromFile(video), play.getData());
		list.performItemClick(null, 1 - v, 1 - v);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("text/plain", open.getType());
		assertEquals(Uri.fromFile(note), open.getData());

		// A long press asks for confirmation; the negative button must leave both the file and the
		// list unchanged.
		list.getOnItemLongClickListener().onItemLongClick(list, null, v, v);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(video.exists());
		assertEquals(2, list.getAdapter().getCount());

		list.getOnItemLongClickListener().onItemLongClick(list, null, v, v);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.confirm_dialog_msg), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs posted main-thread work so the list refresh and toast that follow deletion take
		// effect before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(video.exists());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(note, activity.files.get(0));
		assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
	}
}
