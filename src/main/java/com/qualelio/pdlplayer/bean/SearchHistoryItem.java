/*
 * Represents one row of the search screen. The no-argument constructor followed by setName makes a
 * history keyword. The seven-argument constructor fills a result's fields and leaves name null.
 * Getters expose name, id, title, imageUrl and type.
 */
package com.qualelio.pdlplayer.bean;

/**
 * A row of the search screen: either a history keyword (name) or a search result.
 */
public class SearchHistoryItem {

	private String name;
	private String referFrom;
	private String id;
	private String title;
	private String imageUrl;
	private String videoLink;
	private String type;
	private int vrFormat;

	public SearchHistoryItem() {
	}

	/**
	 * Never sets name, so a result row stays null there.
	 */
	public SearchHistoryItem(String referFrom, String id, String title, String imageUrl, String videoLink,
			String type, int vrFormat) {
		this.referFrom = referFrom;
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.videoLink = videoLink;
		this.type = type;
		this.vrFormat = vrFormat;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getType() {
		return type;
	}
}
