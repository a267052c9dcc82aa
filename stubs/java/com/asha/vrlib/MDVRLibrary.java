/*
 * Stand-in for the MD360 VR library's MDVRLibrary (a 360° OpenGL renderer, not served and not
 * rebuilt), with only the members the app calls. It draws nothing: it keeps the display and
 * projection modes it is built with or switched to, hands a video source a Surface and asks a
 * bitmap source for its bitmap (both on the main thread after build, as the library does once its
 * GL surface exists), and reports a missing rotation sensor for motion control.
 */
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;

import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.texture.MD360BitmapTexture;

public class MDVRLibrary {

	public static final int DISPLAY_MODE_NORMAL = 101;
	public static final int DISPLAY_MODE_GLASS = 102;
	public static final int INTERACTIVE_MODE_MOTION_WITH_TOUCH = 3;

	private int displayMode;
	private int projectionMode;
	private Bitmap texture;
	private SurfaceTexture surfaceTexture;
	private Surface surface;

	public interface IOnSurfaceReadyCallback {
		void onSurfaceReady(Surface surface);
	}

	public interface IBitmapProvider {
		void onProvideBitmap(MD360BitmapTexture.Callback callback);
	}

	public interface INotSupportCallback {
		void onNotSupport(int mode);
	}

	public interface IGestureListener {
		void onClick(MotionEvent e);
	}

	public static Builder with(Activity activity) {
		return new Builder(activity);
	}

	public void switchDisplayMode(Activity activity, int mode) {
		displayMode = mode;
	}

	public void switchProjectionMode(Activity activity, int mode) {
		projectionMode = mode;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public int getProjectionMode() {
		return projectionMode;
	}

	/** The bitmap last handed to the texture callback. */
	public Bitmap getTexture() {
		return texture;
	}

	/** Sizes the texture for drawing, which this stand-in does not do. */
	public void onTextureResize(float width, float height) {
	}

	public void onResume(Context context) {
	}

	public void onPause(Context context) {
	}

	public void onDestroy() {
		if (surface != null) {
			surface.release();
			surfaceTexture.release();
		}
	}

	public static class Builder {

		private final Activity activity;
		private int displayMode = DISPLAY_MODE_NORMAL;
		private int interactiveMode;
		private int projectionMode = 201;
		private IOnSurfaceReadyCallback surfaceReadyCallback;
		private IBitmapProvider bitmapProvider;
		private INotSupportCallback notSupportCallback;

		Builder(Activity activity) {
			this.activity = activity;
		}

		public Builder displayMode(int displayMode) {
			this.displayMode = displayMode;
			return this;
		}

		public Builder interactiveMode(int interactiveMode) {
			this.interactiveMode = interactiveMode;
			return this;
		}

		public Builder projectionMode(int projectionMode) {
			this.projectionMode = projectionMode;
			return this;
		}

		public Builder asVideo(IOnSurfaceReadyCallback callback) {
			surfaceReadyCallback = callback;
			return this;
		}

		public Builder asBitmap(IBitmapProvider provider) {
			bitmapProvider = provider;
			return this;
		}

		public Builder ifNotSupport(INotSupportCallback callback) {
			notSupportCallback = callback;
			return this;
		}

		/** Taps go to the GL view's renderer, which this stand-in does not draw. */
		public Builder listenGesture(IGestureListener listener) {
			return this;
		}

		public Builder pinchEnabled(boolean enabled) {
			return this;
		}

		public Builder barrelDistortionConfig(BarrelDistortionConfig config) {
			return this;
		}

		public MDVRLibrary build(int glViewId) {
			final MDVRLibrary library = new MDVRLibrary();
			library.displayMode = displayMode;
			library.projectionMode = projectionMode;
			SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
			if (notSupportCallback != null && interactiveMode == INTERACTIVE_MODE_MOTION_WITH_TOUCH
					&& sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {
				notSupportCallback.onNotSupport(interactiveMode);
			}
			Handler handler = new Handler(Looper.getMainLooper());
			if (surfaceReadyCallback != null) {
				final IOnSurfaceReadyCallback callback = surfaceReadyCallback;
				library.surfaceTexture = new SurfaceTexture(0);
				library.surface = new Surface(library.surfaceTexture);
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onSurfaceReady(library.surface);
					}
				});
			}
			if (bitmapProvider != null) {
				final IBitmapProvider provider = bitmapProvider;
				handler.post(new Runnable() {
					@Override
					public void run() {
						provider.onProvideBitmap(new MD360BitmapTexture.Callback() {
							@Override
							public void texture(Bitmap bitmap) {
								library.texture = bitmap;
							}
						});
					}
				});
			}
			return library;
		}
	}
}
