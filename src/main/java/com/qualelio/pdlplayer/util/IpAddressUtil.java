/*
 * Formats a Wi-Fi IPv4 address for display.
 */
package com.qualelio.pdlplayer.util;

public class IpAddressUtil {

	/**
	 * WifiInfo gives the address as a little-endian int: the lowest byte is the first part.
	 */
	public static String intToIp(int ip) {
		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "."
				+ ((ip >> 24) & 0xFF);
	}
}
