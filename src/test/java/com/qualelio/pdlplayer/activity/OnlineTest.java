/*
 * Runs the online screens against a local BackendServer by pointing the JVM's HTTP proxy at it, so
 * the app's plain HTTP requests are answered with test data. It covers the ranking tabs and lists,
 * keyword search with paging and saved history, video details and play, the news WebView's back
 * handling, network errors, and unknown or empty input. Each test starts a fresh backend and stops
 * it afterwards; networkErrorsShowMessages points the proxy at a dead port instead.
 */
package com.qualelio.pdlplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.adapter.GameRankAdapter;
import com.qualelio.pdlplayer.adapter.RankAdapter;
import com.qualelio.pdlplayer.adapter.SearchResultAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

	private BackendServer server;

	@Before
	public void startBackend() {
		// Makes the port the backend actually got the proxy target.
		server = BackendServer.start(0);
		proxyTo(server.getPort());
	}

	@After
	public void stopBackend() {
		server.stop();
	}

	/**
	 * System properties are global to the JVM, so the last call applies to every later connection
	 * in the run, other tests included.
	 */
	static void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
	}

	/**
	 * Polls up to 300 times, sleeping 10 ms and advancing the main looper 20 ms each round, so
	 * both background loads and delayed posts get to run. Fails if done is still false at the end.
	 */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(done.call());
	}

	static String rowText(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Sends a lone ACTION_UP at (0, 0) with no ACTION_DOWN before it.
	 */
	static void touch(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void rankingsShowTabsAndPagesAndOpenRows() throws Exception {
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// fragments stays null until the rankings load; the backend's data gives the hot list 4
		// rows and the game list 2.
		waitFor(() -> a.fragments != null && ((PagerFragment) a.fragments[0]).listView.getCount() == 4
				&& ((PagerFragment) a.fragments[1]).listView.getCount() == 2);
		assertEquals(2, a.tabLayout.getChildCount());
		assertSame(a.tabViews[0], a.currentTab);
		ListView hot = ((PagerFragment) a.fragments[0]).listView;
		ListView game = ((PagerFragment) a.fragments[1]).listView;
		assertTrue(hot.getAdapter() instanceof RankAdapter);
		assertTrue(game.getAdapter() instanceof GameRankAdapter);
		assertEquals("VR一体机新品发布", rowText(hot, 1, R.id.rank_title));
		assertEquals("VR射击", rowText(game, 1, R.id.rank_title));

		// Tab and pager stay in step both ways: clicking a tab moves the pager, and moving the
		// pager updates currentTab.
		a.tabViews[1].performClick();
		assertEquals(1, a.viewPager.getCurrentItem());
		assertSame(a.tabViews[1], a.currentTab);
		a.viewPager.setCurrentItem(0);
		assertSame(a.tabViews[0], a.currentTab);

		// Row 1 of the hot list is a news item and opens NewsActivity with its url. Row 2 is a
		// video and opens VideoInfoActivity with id and type. A game row starts nothing.
		hot.performItemClick(null, 1, 1);
		Intent news = shadowOf(a).getNextStartedActivity();
		assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
		assertEquals("http://www.vidshare.example/news/n1.html", news.getStringExtra("url"));
		hot.performItemClick(null, 2, 2);
		Intent video = shadowOf(a).getNextStartedActivity();
		assertEquals(VideoInfoActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("v2", video.getStringExtra("id"));
		assertEquals("video", video.getStringExtra("type"));
		game.performItemClick(null, 0, 0);
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void searchPagesSavesHistoryAndOpensResults() throws Exception {
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// Touching the search field while it holds text starts the next screen, carrying that text
		// as the key extra.
		s.searchEdit.setText("VR");
		touch(s.searchEdit);
		Intent key = shadowOf(s).getNextStartedActivity();
		assertEquals("VR", key.getStringExtra("key"));

		Search2Activity a = Robolectric.buildActivity(Search2Activity.class, key).setup().get();
		// The first page brings 3 results; an idle scroll state then loads the next page, for 4 in
		// all.
		waitFor(() -> a.history.size() == 3);
		assertEquals("VR过山车", rowText(a.listView, 0, R.id.search_name));
		assertEquals(View.GONE, a.nullSearchText.getVisibility());
		shadowOf(a.listView).getOnScrollListener().onScrollStateChanged(a.listView,
				AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> a.history.size() == 4);
		a.listView.performItemClick(null, 3, 3);
		assertEquals("v4", shadowOf(a).getNextStartedActivity().getStringExtra("id"));

		a.searchEdit.setText("海");
		// A new search replaces the results rather than adding to them, leaving 2 rows for the new
		// keyword.
		a.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> a.history.size() == 2 && "海边日落".equals(a.history.get(1).getTitle()));

		// Emptying the field switches the adapter to history, listed in the order the keywords
		// were searched. Tapping a keyword searches it again and puts it back in the field.
		a.searchEdit.setText("");
		assertEquals(SearchResultAdapter.TYPE_HISTORY, a.adapter.getType());
		assertEquals(View.VISIBLE, a.historyLayout.getVisibility());
		assertEquals("VR,海", rowText(a.listView, 0, R.id.search_name) + "," + rowText(a.listView, 1, R.id.search_name));
		a.listView.performItemClick(null, 0, 0);
		waitFor(() -> a.adapter.getType() == SearchResultAdapter.TYPE_RESULT && a.history.size() == 3);
		assertEquals("VR", a.searchEdit.getText().toString());

		a.searchEdit.setText("");
		// Clearing leaves a single placeholder row, so history.size() is 1, not 0.
		a.findViewById(R.id.clear).performClick();
		assertEquals(1, a.history.size());
		assertEquals("暂时没有搜索记录", rowText(a.listView, 0, R.id.search_name));
		a.findViewById(R.id.commit_tv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void videoDetailsFillTheScreenAndPlay() throws Exception {
		Intent intent = new Intent().putExtra("id", "v2").putExtra("type", "video");
		VideoInfoActivity a = Robolectric.buildActivity(VideoInfoActivity.class, intent).setup().get();
		// Waits until all three images have drawables before checking the text fields.
		waitFor(() -> a.mengImage.getDrawable() != null && a.coverImage.getDrawable() != null
				&& a.avatarImage.getDrawable() != null);
		assertEquals("VR深海探险", a.titleText.getText().toString());
		assertEquals("9.1评分", a.countText.getText().toString());
		// A score of 9.1 shows as progress 9.
		assertEquals(9, a.ratingBar.getProgress());
		assertEquals("视享网", a.userText.getText().toString());
		assertEquals("潜入深海，与鲸鱼同游。", a.infoText.getText().toString());
		assertEquals("播放量 8800", a.msgText.getText().toString());
		// The download area is hidden once details load; with nothing loaded it stays visible, as
		// the unknown-video test checks.
		assertEquals(View.GONE, a.downloadLayout.getVisibility());

		a.findViewById(R.id.play).performClick();
		Intent play = shadowOf(a).getNextStartedActivity();
		assertEquals(VRVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(Uri.parse("http://www.vidshare.example/video/v2.mp4"), play.getData());
		// playMode is static on VRVideoPlayerActivity, so it still holds the value set by the play
		// click.
		assertEquals(1, VRVideoPlayerActivity.playMode);
		a.findViewById(R.id.tuichu).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void newsLoadsItsUrlAndBackWalksHistory() {
		String n1 = "http://www.vidshare.example/news/n1.html";
		String n2 = "http://www.vidshare.example/news/n2.html";
		NewsActivity a = Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("url", n1)).setup().get();
		ShadowWebView web = shadowOf(a.webView);
		assertEquals(n1, web.getLastLoadedUrl());
		WebViewClient client = web.getWebViewClient();
		// false means the link loads inside the WebView rather than in another app.
		assertFalse(client.shouldOverrideUrlLoading(a.webView, n2));
		client.onPageFinished(a.webView, n1);
		assertEquals(View.GONE, a.progressBar.getVisibility());

		// Two history entries let the first back press go back one page without finishing; the
		// second press, with no page behind, finishes the activity.
		web.pushEntryToHistory(n1);
		web.pushEntryToHistory(n2);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(n1, a.webView.getOriginalUrl());
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}

	@Test
	public void networkErrorsShowMessages() throws Exception {
		int dead;
		// try-with-resources closes the socket, leaving a port that refuses connections.
		try (ServerSocket socket = new ServerSocket(0)) {
			dead = socket.getLocalPort();
		}
		proxyTo(dead);
		Robolectric.buildActivity(SearchActivity.class).setup();
		// The rankings request fails, and SearchActivity shows the error toast.
		waitFor(() -> "网络出错".equals(ShadowToast.getTextOfLatestToast()));

		Intent intent = new Intent().putExtra("id", "v1").putExtra("type", "video");
		VideoInfoActivity a = Robolectric.buildActivity(VideoInfoActivity.class, intent).setup().get();
		waitFor(() -> a.progressBar.getVisibility() == View.GONE);
		assertEquals("请检查网络连接", a.loadingText.getText().toString());
	}

	@Test
	public void unknownVideoChangesNothingAndEmptySearchesBehave() throws Exception {
		Intent intent = new Intent().putExtra("id", "nope").putExtra("type", "video");
		VideoInfoActivity info = Robolectric.buildActivity(VideoInfoActivity.class, intent).setup().get();
		// Waits until something is logged under the activity's TAG, the only sign here that the
		// lookup has finished.
		waitFor(() -> !ShadowLog.getLogsForTag(info.TAG).isEmpty());
		assertEquals("", info.titleText.getText().toString());
		assertEquals(View.VISIBLE, info.downloadLayout.getVisibility());
		// With no detail loaded there is no video to play yet.
		info.findViewById(R.id.play).performClick();
		assertNull(shadowOf(info).getNextStartedActivity());

		Search2Activity none = Robolectric.buildActivity(Search2Activity.class, new Intent().putExtra("key", "xyz"))
				.setup().get();
		waitFor(() -> none.nullSearchText.getVisibility() == View.VISIBLE);
		// A search with no results leaves the list empty, with no placeholder row.
		assertEquals(0, none.listView.getCount());

		// The keyword reaches the server whole, "+" included.
		Search2Activity plus = Robolectric.buildActivity(Search2Activity.class, new Intent().putExtra("key", "3D+全景"))
				.setup().get();
		waitFor(() -> plus.history.size() == 1);
		assertEquals("3D+全景", plus.history.get(0).getTitle());

		// The empty keyword sets an empty text before the history list exists, then finds every video.
		Search2Activity all = Robolectric.buildActivity(Search2Activity.class, new Intent().putExtra("key", ""))
				.setup().get();
		waitFor(() -> all.history.size() == 3);
		// Touching the empty field shows the history instead of starting another screen.
		touch(all.searchEdit);
		assertEquals(SearchResultAdapter.TYPE_HISTORY, all.adapter.getType());
		assertEquals(View.VISIBLE, all.historyLayout.getVisibility());
	}
}
