/*
 * Robolectric tests for the app-update flow, run against a local BackendServer that is started
 * fresh for each test. The JVM's HTTP proxy properties point at that server, so requests made
 * through java.net's HTTP handling reach it whatever host they name. MainActivity's version check
 * shows a dialog for a newer version and saves versionName and shuoming in Prefs. Confirming the
 * dialog starts UpdateService, which writes the APK to ApkStorage.apkFile and starts an install
 * activity. The settings, versions and about screens read the same Prefs keys.
 */
package com.qualelio.pdlplayer.activity;

import static com.qualelio.pdlplayer.activity.OnlineTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.service.UpdateService;
import com.qualelio.pdlplayer.util.ApkStorage;
import com.qualelio.pdlplayer.util.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	private BackendServer server;

	@Before
	public void startBackend() {
		// Port 0 lets the server take any free port; the real port is read back into the proxy
		// setting below.
		server = BackendServer.start(0);
		// Host and port together send every proxied request to the backend, so tests never need
		// the real update server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getPort());
	}

	@After
	public void stopBackend() {
		server.stop();
	}

	/**
	 * Builds UpdateService with the given intent, runs onStartCommand with start id id, then polls
	 * until the service has called stopSelf. The service stops on a failed download too, so this
	 * returns in both cases and the caller checks the outcome afterwards.
	 */
	private static void download(Intent start, int id) throws Exception {
		final UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, id).get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(service).isStoppedBySelf();
			}
		});
	}

	@Test
	public void newerVersionAsksToUpdateAndConfirmDownloadsIt() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The version check answers asynchronously, so this polls until a dialog exists instead of
		// asserting right after setup.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String notes = shadowOf(dialog).getMessage().toString();
		// The dialog's message is the same text saved under shuoming, so the notes shown are
		// exactly the notes persisted.
		assertEquals("1.0.2", Prefs.read(activity, "versionName", null));
		assertEquals(notes, Prefs.read(activity, "shuoming", null));
		assertFalse(notes.isEmpty());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the click posted on the main thread; without it the started service
		// might not be recorded yet.
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(activity).getNextStartedService();
		assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
		assertFalse(dialog.isShowing());
		// Start id 1; the same intent is reused below with id 2.
		download(start, 1);
		// The downloaded file must match the stub APK the backend serves byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/static/VR工具箱.apk")),
				Files.readAllBytes(ApkStorage.apkFile.toPath()));
		// The install activity is looked up on the application shadow because the service, not the
		// activity, starts it.
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(ApkStorage.apkFile.getPath(), install.getData().getPath());

		// a server without the file: every path answers 404
		HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		empty.start();
		System.setProperty("http.proxyPort", "" + empty.getAddress().getPort());
		download(start, 2);
		empty.stop(0);
		// After a failed download no install intent is started and only the failure toast appears.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("下载失败，请检查网络连接", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sameVersionOrNetworkErrorShowsNothing() throws Exception {
		// Binding to port 0 and closing at once yields a port nothing listens on, so the version
		// check's connection is refused.
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		closed.close();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The sleep gives the background request time to fail, then idling delivers any result to
		// the main thread.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Feeds the callback directly with newest_vs 1.0.1, the same version the versions screen
		// shows as current, so no dialog may appear.
		new VersionCheckCallback(activity).onSuccess("{\"code\":0,\"msg\":\"x\",\"data\":{\"newest_vs\":\"1.0.1\"}}");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void settingsOpenVersionsAndAboutWhichShowAndClose() {
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.findViewById(R.id.versions_button).performClick();
		assertEquals(VersionsActivity.class.getName(),
				shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		setting.findViewById(R.id.about_button).performClick();
		assertEquals(AboutUsActivity.class.getName(),
				shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

		// An empty saved versionName counts as no newer version, so the upgrade line and the notes
		// stay hidden.
		Prefs.save(setting, "versionName", "");
		VersionsActivity same = Robolectric.buildActivity(VersionsActivity.class).setup().get();
		assertEquals("版本号：V1.0.1", ((TextView) same.findViewById(R.id.versions_text)).getText().toString());
		assertEquals(View.GONE, same.findViewById(R.id.newVersion).getVisibility());
		assertEquals(View.GONE, same.findViewById(R.id.version_shuoming).getVisibility());

		Prefs.save(setting, "versionName", "1.0.2");
		Prefs.save(setting, "shuoming", "修复问题");
		VersionsActivity newer = Robolectric.buildActivity(VersionsActivity.class).setup().get();
		TextView newVersion = (TextView) newer.findViewById(R.id.newVersion);
		assertEquals("升级到新版本：V1.0.2", newVersion.getText().toString());
		assertEquals("修复问题", ((TextView) newer.findViewById(R.id.version_shuoming)).getText().toString());
		newVersion.performClick();
		assertEquals(UpdateService.class.getName(),
				shadowOf(newer).getNextStartedService().getComponent().getClassName());

		// Each screen's toolbar has its close control as child 0; clicking it must finish the
		// activity.
		for (android.app.Activity page : new android.app.Activity[] { setting, newer,
				Robolectric.buildActivity(AboutUsActivity.class).setup().get() }) {
			((android.view.ViewGroup) page.findViewById(R.id.toobar)).getChildAt(0).performClick();
			assertTrue(page.isFinishing());
		}
	}
}
