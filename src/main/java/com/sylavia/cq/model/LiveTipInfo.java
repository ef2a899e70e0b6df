/*
 * Serializable holder for one item with an id, title, summary, livenews_url, logo and titledate,
 * all stored and returned unchanged by the accessors.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class LiveTipInfo implements Serializable {
	private static final long serialVersionUID = 988112696597914795L;
	int id;
	String title;
	String summary;
	String livenews_url;
	String logo;
	/**
	 * A String, so any date format passes through as given; nothing here parses or sorts by it.
	 */
	String titledate;
	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getSummary() {
		return summary;
	}
	public String getLivenews_url() {
		return livenews_url;
	}
	public String getLogo() {
		return logo;
	}
	public String getTitledate() {
		return titledate;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setLivenews_url(String livenews_url) {
		this.livenews_url = livenews_url;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setTitledate(String titledate) {
		this.titledate = titledate;
	}

}
