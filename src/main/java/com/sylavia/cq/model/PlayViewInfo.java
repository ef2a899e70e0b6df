/*
 * Serializable holder of three Strings: logo, news_url and title. PropertyInfo keeps a list of
 * these in its wnews field.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class PlayViewInfo implements Serializable {
	private static final long serialVersionUID = 2534919803866641297L;
	String logo;
	String news_url;
	String title;
	
	public String getLogo() {
		return logo;
	}
	public String getNews_url() {
		return news_url;
	}
	public String getTitle() {
		return title;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setNews_url(String news_url) {
		this.news_url = news_url;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
