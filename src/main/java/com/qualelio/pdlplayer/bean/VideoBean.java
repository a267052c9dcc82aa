/*
 * Serializable holder for one video's name, size, image URL, selection flag and progress value,
 * which callers read and change through getters and setters.
 */
package com.qualelio.pdlplayer.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

	private String name;
	private double size;
	/**
	 * A new bean starts unselected, with progress 0, whichever constructor is used.
	 */
	private boolean isSelect = false;
	private String imageUrl;
	private int currentProcess = 0;

	public VideoBean() {
		super();
	}

	/**
	 * The arguments come in the order name, image URL, size, unlike the field order, so callers
	 * must pass the image URL second.
	 */
	public VideoBean(String name, String imageUrl, double size) {
		super();
		this.name = name;
		this.size = size;
		this.imageUrl = imageUrl;
	}

	public int getCurrentProcess() {
		return currentProcess;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public double getSize() {
		return size;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setCurrentProcess(int currentProcess) {
		this.currentProcess = currentProcess;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setSize(double size) {
		this.size = size;
	}

}
