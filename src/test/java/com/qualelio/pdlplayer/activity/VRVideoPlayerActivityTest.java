/*
 * Robolectric tests for VRVideoPlayerActivity driven by ShadowMediaPlayer. play() registers a
 * MediaInfo (duration and preparation delay in ms) for a path before the activity is built, so the
 * activity's player prepares with those values. The tests then drive the main looper to reach seek
 * completion, playback end, scheduled errors and the controls' auto-hide. One test sets the static
 * playMode before setup to pick the VR mode tabs.
 */
package com.qualelio.pdlplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VRVideoPlayerActivityTest {
    /**
     * One looper shadow shared by the helper and every test; all timed playback events run when it
     * is idled.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /**
     * Media info must be registered before setup, because the activity sets its data source during
     * setup. The 100 ms idle covers the preparation delays used here (100 ms and 0 ms), so
     * playback has started when this returns.
     */
    private ActivityController<VRVideoPlayerActivity> play(String path, ShadowMediaPlayer.MediaInfo info) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        ActivityController<VRVideoPlayerActivity> c = Robolectric.buildActivity(VRVideoPlayerActivity.class,
                new Intent().setData(Uri.parse(path))).setup();
        looper.idleFor(Duration.ofMillis(100));
        return c;
    }

    /**
     * Returns the resource id the play button's current drawable was created from, which
     * identifies the play or pause icon.
     */
    private static int icon(VRVideoPlayerActivity a) {
        return shadowOf(a.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsSeeksPausesAndClosesAtEnd() throws Exception {
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s; this gives the "01:02:05" label and a seek bar
        // max of 3725, one step per second.
        ActivityController<VRVideoPlayerActivity> c = play("/sdcard/vr.mp4", new ShadowMediaPlayer.MediaInfo(3725000, 100));
        VRVideoPlayerActivity a = c.get();
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        assertEquals("01:02:05", a.durationText.getText().toString());
        assertEquals(3725, a.seekBar.getMax());
        assertEquals(R.mipmap.player_pause, icon(a));
        assertTrue(a.videoPlayer.getPlayer().isPlaying());

        // Calls the listener as a user seek to 3600 s; the progress view shows until idling the
        // looper completes the seek.
        shadowOf(a.seekBar).getOnSeekBarChangeListener().onProgressChanged(a.seekBar, 3600, true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.progress).getVisibility());
        looper.idle();
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        // Polls up to 200 times because the position text is refreshed on a timer, not right after
        // the seek.
        for (int i = 0; i < 200 && !"01:00:00".contentEquals(a.progressText.getText()); i++) {
            Thread.sleep(10);
            looper.idle();
        }
        assertEquals("01:00:00", a.progressText.getText().toString());

        // The button toggles: the first click pauses and shows the highlighted play icon, the
        // second resumes and shows pause.
        a.playButton.performClick();
        assertFalse(a.videoPlayer.getPlayer().isPlaying());
        assertEquals(R.mipmap.player_play_highlight, icon(a));
        a.playButton.performClick();
        assertTrue(a.videoPlayer.getPlayer().isPlaying());
        assertEquals(R.mipmap.player_pause, icon(a));

        // From 3600 s to the 3725 s end is 125 s; idling 126 s lets completion fire, which
        // finishes the activity.
        looper.idleFor(Duration.ofSeconds(126));
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void playerErrorShowsToast() {
        // 60 s of media with no preparation delay; an error with what 100 and extra -1004 is
        // scheduled 1 s into playback.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
        info.scheduleErrorAtOffset(1000, 100, -1004);
        ActivityController<VRVideoPlayerActivity> c = play("/sdcard/bad.mp4", info);
        looper.idleFor(Duration.ofSeconds(2));
        // showedToast matches any toast shown during the test, so the toast from setup can be
        // checked even after the error toast.
        assertTrue(ShadowToast.showedToast("设备不支持感应模式，请滑动视频控制视角"));
        assertEquals("播放失败：100，extra=-1004", ShadowToast.getTextOfLatestToast());
        // A playback error only shows a toast; the activity stays open.
        assertFalse(c.get().isFinishing());
        c.pause().stop().destroy();

        // addException makes setting this data source throw, and the toast then shows the
        // exception's message.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/gone.mp4"), new IOException("gone"));
        Robolectric.buildActivity(VRVideoPlayerActivity.class, new Intent().setData(Uri.parse("/sdcard/gone.mp4"))).setup();
        assertEquals("播放失败：gone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modeTabsSwitchRenderer() {
        // playMode is static, so it is set before setup and reset right after so other tests start
        // in the default mode.
        VRVideoPlayerActivity.playMode = 2;
        ActivityController<VRVideoPlayerActivity> c = play("/sdcard/m.mp4", new ShadowMediaPlayer.MediaInfo(60000, 0));
        VRVideoPlayerActivity.playMode = 0;
        VRVideoPlayerActivity a = c.get();
        TextView okMode = (TextView) a.findViewById(R.id.ok_mode);
        assertEquals("VR", okMode.getText().toString());

        long t = SystemClock.uptimeMillis();
        // A touch shows the control bar, which the mode button below needs.
        assertTrue(a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_paly).getVisibility());
        a.findViewById(R.id.ll_mode).performClick();
        assertEquals(View.VISIBLE, a.vr3d2dLayout.getVisibility());
        // After 8 s with no further input both the mode panel and the control bar are hidden.
        looper.idleFor(Duration.ofSeconds(8));
        assertEquals(View.GONE, a.vr3d2dLayout.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_paly).getVisibility());

        // ping1 must set display mode 101 and projection 201, and highlight itself in white.
        a.ping1Text.performClick();
        assertEquals(101, a.vrLibrary.getDisplayMode());
        assertEquals(201, a.vrLibrary.getProjectionMode());
        assertEquals("单屏", a.okPingText.getText().toString());
        assertEquals(Color.WHITE, a.ping1Text.getCurrentTextColor());

        a.mode2dText.performClick();
        // Choosing 2D returns ping1 to gray; ping2 then gives display mode 102 with projection
        // 207.
        assertEquals(Color.GRAY, a.ping1Text.getCurrentTextColor());
        a.ping2Text.performClick();
        assertEquals(102, a.vrLibrary.getDisplayMode());
        assertEquals(207, a.vrLibrary.getProjectionMode());
        assertEquals("2D", okMode.getText().toString());
        assertEquals("分屏", a.okPingText.getText().toString());
        c.pause().stop().destroy();
    }
}
