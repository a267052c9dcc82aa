/*
 * Holds one item's id, title, image URL and video link; the fields are set only by the
 * four-argument constructor, and the public getters cover title, image URL and video link.
 */
package com.qualelio.pdlplayer.base;

public class ItemInfo {
	private String id;
	private String title;
	private String imageUrl;
	private String videoLink;

	/**
	 * Leaves every field null, so each getter returns null on an object built this way.
	 */
	public ItemInfo() {
	}

	public ItemInfo(String id, String title, String imageUrl, String videoLink) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.videoLink = videoLink;
	}

	public String getVideoLink() {
		return videoLink;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
