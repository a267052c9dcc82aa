/*
 * Stand-in for the VR library's bitmap texture, with only the callback type the app uses: a
 * bitmap source hands its loaded bitmap to texture(Bitmap).
 */
package com.asha.vrlib.texture;

import android.graphics.Bitmap;

public class MD360BitmapTexture {

	public interface Callback {
		void texture(Bitmap bitmap);
	}
}
