/*
 * Names that folder; PathUtil.resolvePath turns it into a full path.
 */
package com.qualelio.pdlplayer.httpserver.util;

/**
 * The app's video folder, relative to external storage: uploads from a computer and videos
 * received over Wi-Fi are saved there, and the local list reads it.
 */
public class StorageConfig {
	public static String rootDir = "MyVRVideo";
}
