/*
 * Stand-in for the VR library's barrel distortion settings (used by its split-screen renderer,
 * which is not rebuilt), with only the members the app calls.
 */
package com.asha.vrlib.model;

public class BarrelDistortionConfig {

	private boolean defaultEnabled;
	private float scale;

	public BarrelDistortionConfig setDefaultEnabled(boolean defaultEnabled) {
		this.defaultEnabled = defaultEnabled;
		return this;
	}

	public BarrelDistortionConfig setScale(float scale) {
		this.scale = scale;
		return this;
	}
}
