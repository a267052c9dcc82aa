/*
 * Stand-in for ijkplayer's IjkMediaPlayer (a native player, not served), with only the members the
 * app calls. It hands the work on to android.media.MediaPlayer and passes its events to the
 * IMediaPlayer listeners with this player as the source.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {

	public static final int OPT_CATEGORY_CODEC = 2;
	public static final int OPT_CATEGORY_PLAYER = 4;
	public static final int SDL_FCC_RV32 = 0x32335652;

	private final MediaPlayer player = new MediaPlayer();

	/** Options of ijkplayer's own decoder; android.media.MediaPlayer chooses its own. */
	public void setOption(int category, String name, long value) {
	}

	@Override
	public void setDataSource(String path) throws IOException {
		player.setDataSource(path);
	}

	@Override
	public void prepareAsync() {
		player.prepareAsync();
	}

	@Override
	public void start() {
		player.start();
	}

	@Override
	public void stop() {
		player.stop();
	}

	@Override
	public void pause() {
		player.pause();
	}

	@Override
	public boolean isPlaying() {
		return player.isPlaying();
	}

	@Override
	public void seekTo(long msec) {
		player.seekTo((int) msec);
	}

	@Override
	public long getCurrentPosition() {
		return player.getCurrentPosition();
	}

	@Override
	public long getDuration() {
		return player.getDuration();
	}

	@Override
	public void setSurface(Surface surface) {
		player.setSurface(surface);
	}

	@Override
	public void release() {
		player.release();
	}

	@Override
	public void setOnPreparedListener(final OnPreparedListener listener) {
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				listener.onPrepared(IjkMediaPlayer.this);
			}
		});
	}

	@Override
	public void setOnCompletionListener(final OnCompletionListener listener) {
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				listener.onCompletion(IjkMediaPlayer.this);
			}
		});
	}

	@Override
	public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
		player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(MediaPlayer mp) {
				listener.onSeekComplete(IjkMediaPlayer.this);
			}
		});
	}

	/** MediaPlayer reports no sample aspect ratio, so it is passed as 1:1. */
	@Override
	public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
		player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
			@Override
			public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
				listener.onVideoSizeChanged(IjkMediaPlayer.this, width, height, 1, 1);
			}
		});
	}

	@Override
	public void setOnErrorListener(final OnErrorListener listener) {
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				return listener.onError(IjkMediaPlayer.this, what, extra);
			}
		});
	}

	@Override
	public void setOnInfoListener(final OnInfoListener listener) {
		player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				return listener.onInfo(IjkMediaPlayer.this, what, extra);
			}
		});
	}
}
