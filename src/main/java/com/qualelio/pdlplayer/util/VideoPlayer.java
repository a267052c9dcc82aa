/*
 * Wraps an IjkMediaPlayer with a small state machine that allows each action only from matching
 * states. initPlayer must run first to create the player and attach listeners, then setDataSource
 * and prepare; the asynchronous prepare calls back onPrepared, which starts playback and forwards
 * the event. Pause, resume and stop move between playing, paused and stopped, and release stops
 * and discards the player, after which initPlayer is needed again.
 */
package com.qualelio.pdlplayer.util;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayer implements OnPreparedListener {

	// 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 stopped
	private int state = 0;

	protected IMediaPlayer player;

	private OnPreparedListener preparedListener;

	/**
	 * The options are set right after the player is created, before any data source or prepare
	 * call; other player types get none.
	 */
	private void applyIjkOptions() {
		if (player instanceof IjkMediaPlayer) {
			IjkMediaPlayer ijkPlayer = ((IjkMediaPlayer) player);

			ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec",
					1);
			ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
					"mediacodec-auto-rotate", 1);

			ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
					"overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
			ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop",
					60);

			ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps",
					0);
			ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC,
					"skip_loop_filter", 48);
		}

	}

	/**
	 * Starts from prepared or paused only; in any other state the call does nothing.
	 */
	private void startIfReady() {
		if (player != null
				&& (state == 2 || state == 4)) {
			player.start();
			state = 3;
		}
	}

	/**
	 * Resets the state to idle and replaces any earlier player without releasing it.
	 */
	public void initPlayer() {
		state = 0;
		player = new IjkMediaPlayer();
		player.setOnPreparedListener(this);
		player.setOnInfoListener(new InfoListener(this));
		applyIjkOptions();
	}

	/**
	 * Throws a NullPointerException if initPlayer has not run or release has cleared the player.
	 */
	public void setDataSource(String path) throws IOException {
		player.setDataSource(path);
	}

	public void setPreparedListener(OnPreparedListener preparedListener) {
		this.preparedListener = preparedListener;
	}

	public IMediaPlayer getPlayer() {
		return player;
	}

	/**
	 * Allowed from idle or stopped; the state becomes preparing until the player calls onPrepared.
	 */
	public void prepare() {
		if (player != null
				&& (state == 0 || state == 5)) {
			player.prepareAsync();
			state = 1;
		}
	}

	public void stopPlayer() {
		if (player != null
				&& (state == 3 || state == 4)) {
			player.stop();
			state = 5;
		}

	}

	public void pausePlayer() {
		// Checks both the player's own playing flag and the tracked state, so a player that
		// stopped by itself is not paused.
		if (player != null && player.isPlaying()
				&& state == 3) {
			player.pause();
			state = 4;
		}
	}

	public void resumePlayer() {
		startIfReady();
	}

	/**
	 * Stops first only from playing or paused, then detaches the surface before releasing.
	 */
	public void release() {
		stopPlayer();
		if (player != null) {
			player.setSurface(null);
			player.release();
		}
		player = null;
	}

	@Override
	public void onPrepared(IMediaPlayer mp) {
		// Playback starts before the outside listener runs, so the listener sees the playing
		// state.
		state = 2;
		startIfReady();
		if (preparedListener != null) {
			preparedListener.onPrepared(mp);
		}
	}
}
