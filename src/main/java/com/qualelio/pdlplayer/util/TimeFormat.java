/*
 * Formats a count of seconds as hours, minutes and seconds.
 */
package com.qualelio.pdlplayer.util;

import java.text.DecimalFormat;

public class TimeFormat {

	public static String formatDuration(int duration) {
		DecimalFormat df = new DecimalFormat("00");
		// For 3725 this gives h 1, m 2 and s 5, printed "01:02:05"; values over 99 hours print
		// more than two hour digits.
		int h = duration / 3600;
		int m = (duration - h * 3600) / 60;
		int s = (duration - h * 3600) % 60;
		return df.format(h) + ":" + df.format(m) + ":" + df.format(s);
	}
}
