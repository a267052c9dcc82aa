/*
 * Receives info events from the media player and leaves them unhandled.
 */
package com.qualelio.pdlplayer.util;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener;

class InfoListener implements OnInfoListener {

	final VideoPlayer outer;

	InfoListener(VideoPlayer videoPlayer) {
		outer = videoPlayer;
	}

	@Override
	public boolean onInfo(IMediaPlayer mp, int what, int extra) {
		// Returning false reports every event as not handled.
		return false;
	}
}
