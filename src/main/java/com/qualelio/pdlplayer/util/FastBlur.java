/*
 * Blurs a bitmap by copying its pixels into an int array and running paired passes over it. Each
 * pass blurs along rows and writes its result transposed, so a second call with width and height
 * swapped blurs the original columns and restores the layout. Three rounds of box blur are
 * followed by one pair of fractional-radius passes, and the result is wrapped in a new drawable.
 */
package com.qualelio.pdlplayer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class FastBlur {
	/**
	 * Radius 5 gives a box window of 11 pixels; the integer part drives the box passes and the
	 * fractional part the final passes.
	 */
	private static float horizontalRadius = 5;
	private static float verticalRadius = 5;
	private static int iterations = 3;

	/**
	 * Limits value to the range min to max inclusive, for example clamp(-3, 0, 9) is 0 and
	 * clamp(12, 0, 9) is 9.
	 */
	public static int clamp(int value, int min, int max) {
		if (value < min)
			return min;
		if (value > max)
			return max;

		return value;
	}

	/**
	 * The source bitmap is only read; the blurred pixels go into a new ARGB_8888 bitmap of the
	 * same size.
	 */
	public static Drawable blurBitmap(Bitmap bitmap, Context context) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		int[] in = new int[w * h];
		int[] out = new int[w * h];
		
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.getPixels(in, 0, w, 0, 0, w, h);

		// Each row pass writes to out transposed, and the column pass writes back to in, so in
		// holds the upright image after every round.
		for (int i = 0; i < iterations; i++) {
			boxBlurPass(in, out, w, h, horizontalRadius);
			boxBlurPass(out, in, h, w, verticalRadius);
		}
		// Runs in then out then in again, so the final pixels end in the array that is copied into
		// the bitmap.
		gaussianBlurPass(in, out, w, h, horizontalRadius);
		gaussianBlurPass(out, in, h, w, verticalRadius);
		
		bmp.setPixels(in, 0, w, 0, 0, w, h);
		return new BitmapDrawable(context.getResources(), bmp);
	}

	// Blurs each row with a running box sum and writes the result transposed.
	public static void boxBlurPass(int[] in, int[] out, int width, int height,
			float radius) {
		int index = 0, oIndex = 0;

		int widthMinus1 = width - 1;
		int r = (int) radius;
		for (int y = 0; y < height; y++) {
			int tr = 0;
			int tg = 0;
			int tb = 0;
			int ta = 0;

			// Seeds the window sum for the first pixel; offsets beyond the edge are clamped, so
			// the edge pixel counts several times, with r = 5 the pixel at index 0 counts six
			// times.
			for (int x = -r; x <= r; x++) {
				int clamp = clamp(x, 0, width - 1);
				int rgb = in[index + clamp];
				tr += (rgb >> 24) & 0xff;
				tg += (rgb >> 16) & 0xff;
				tb += (rgb >> 8) & 0xff;
				ta += rgb & 0xff;
			}

			int toIndex = oIndex;
			// A sum of div values each up to 255 is at most 255 times div, so the table covers
			// every possible sum and maps it to the average, for example with div 11 a sum of 2200
			// gives 200.
			int div = (r * 2) + 1;
			int[] table = new int[256 * div];
			for (int j = 0; j < 256 * div; j++)
				table[j] = (j / div);

			for (int x = 0; x < width; x++) {
				// Each channel is divided and put back at its own shift, so the channel order of
				// the input is kept.
				out[toIndex] = (table[tr] << 24) | (table[tg] << 16)
						| (table[tb] << 8) | (table[ta]);

				// Slides the window one step: the pixel at x - r leaves and the one at x + r + 1
				// enters, both clamped to the row, so each output costs constant work whatever the
				// radius.
				int tl = x - r;
				int tr2 = x + r + 1;

				if (tr2 > widthMinus1)
					tr2 = widthMinus1;

				if (tl < 0)
					tl = 0;
				int fromLeft = in[index + tl];
				int fromRight = in[index + tr2];

				int rl = (fromLeft >> 24) & 0xFF;
				int rr = (fromRight >> 24) & 0xFF;

				int gl = (fromLeft >> 16) & 0xFF;
				int gr = (fromRight >> 16) & 0xFF;

				int bl = (fromLeft >> 8) & 0xFF;
				int bb = (fromRight >> 8) & 0xFF;

				int al = (fromLeft) & 0xFF;
				int ar = (fromRight) & 0xFF;

				tr += (rr - rl);
				tg += (gr - gl);
				tb += (bb - bl);
				ta += (ar - al);

				// Stepping by height puts pixel x of row y at x times height plus y, which
				// transposes the image.
				toIndex += height;
			}
			index += width;
			oIndex++;
		}
	}

	// Blends each pixel with its neighbours by the fractional part of the radius, writing transposed.
	public static void gaussianBlurPass(int[] in, int[] out, int width,
			int height, float radius) {

		int radiusInt = (int) radius;
		float radiusFract = radius - radiusInt;
		// With radius 5.5 the fraction is 0.5 and divide is 0.5, so each channel becomes (center +
		// 0.5 × (left + right)) × 0.5, a weighted average whose weights sum to one.
		float divide = 1.0f / (1.0f + 2 * radiusFract);

		int oIndex = 0;
		for (int y = 0; y < height; y++) {
			// The first and last pixels of a row are copied unchanged because they lack one
			// neighbour; rows therefore need at least two pixels.
			out[oIndex] = in[y * width];
			oIndex = oIndex + height;

			for (int x = 1; x < (width - 1); x++) {
				int rgb1 = in[x + y * width + -1];
				int rgb2 = in[x + y * width];
				int rgb3 = in[x + y * width + 1];
				// The neighbour sum is scaled by the fraction before it is added to the center
				// value.
				int tl = (int) (((rgb1 & 0xff) + (rgb3 & 0xff)) * radiusFract);
				int tr = rgb2 & 0xff;

				int tb = (int) (((rgb1 >> 8 & 0xff) + (rgb3 >> 8 & 0xff)) * radiusFract);
				int tg = rgb2 >> 8 & 0x0ff;

				int ta = (int) (((rgb1 >> 16 & 0xff) + (rgb3 >> 16 & 0xff)) * radiusFract);
				int tal = rgb2 >> 16 & 0x0ff;

				int th = (int) (((rgb1 >> 24 & 0xff) + (rgb3 >> 24 & 0xff)) * radiusFract);
				int the = rgb2 >> 24 & 0x0ff;
				// Each weighted channel is put back at its own shift, keeping the channel layout
				// of the input.
				out[oIndex] = (int) (((tr + tl) * divide))
						| (((int) (((th + the) * divide))) << 24)
						| (((int) (((ta + tal) * divide))) << 16)
						| (((int) (((tb + tg) * divide))) << 8);
				oIndex = oIndex + height;
			}
			out[oIndex] = in[(width - 1) + y * width];
			// After the last pixel oIndex sits in the final output row; going back width - 1 rows
			// and forward one moves to the column for the next input row.
			oIndex = oIndex - height * (width - 1) + 1;
		}

	}
}
