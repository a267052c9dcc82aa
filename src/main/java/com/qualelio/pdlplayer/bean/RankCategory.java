/*
 * A value object for one ranking row: every field is set in the constructor and then only read
 * through getters, with no setters. pub_time is exposed as getPubTime and shown only where the row
 * layout has a date view.
 */
package com.qualelio.pdlplayer.bean;

/**
 * One ranked row of a category: a video, a news item or a game.
 */
public class RankCategory {

	private int rank;
	private String id;
	private String type;
	private String title;
	private String img;
	private String url;
	private String index;
	private String pub_time;
	private int trend;

	/**
	 * Parameters come in field order; rank and trend are ints and the rest are strings, so two
	 * neighbouring strings passed in swapped order still compile.
	 */
	public RankCategory(int rank, String id, String type, String title, String img, String url, String index,
			String pub_time, int trend) {
		this.rank = rank;
		this.id = id;
		this.type = type;
		this.title = title;
		this.img = img;
		this.url = url;
		this.index = index;
		this.pub_time = pub_time;
		this.trend = trend;
	}

	public int getRank() {
		return rank;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}

	public String getUrl() {
		return url;
	}

	public String getIndex() {
		return index;
	}

	public String getPubTime() {
		return pub_time;
	}
}
