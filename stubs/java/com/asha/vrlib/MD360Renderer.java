/*
 * Stand-in for the VR library's renderer, with only the member the app calls. The renderer itself
 * (OpenGL drawing) is not rebuilt; setMode keeps the screen mode the player tabs choose.
 */
package com.asha.vrlib;

public class MD360Renderer {

	static String mode;

	public static void setMode(String mode) {
		MD360Renderer.mode = mode;
	}
}
