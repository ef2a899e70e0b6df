/*
 * Serializable holder for one entry with an int id, a title, a fav_url string and an int
 * favor_type. The fields are private, so the getters and setters are the only access, and none of
 * them validate.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class CollectInfo implements Serializable {
	private static final long serialVersionUID = 5107671880776216741L;
	private int id;
	private String title;
	private String fav_url;
	private int favor_type;
	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getFav_url() {
		return fav_url;
	}
	public int getFavor_type() {
		return favor_type;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setFav_url(String fav_url) {
		this.fav_url = fav_url;
	}
	public void setFavor_type(int favor_type) {
		this.favor_type = favor_type;
	}
	
}
