/*
 * Serializable holder of four Strings (title, summary, news_url, logo) with no id; GovernmentInfo
 * embeds one as its news field, and the accessors store and return values unchanged.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class NewsInfo implements Serializable {
	private static final long serialVersionUID = 2683362717042416554L;
	String title;
	String summary;
	String news_url;
	String logo;
	public String getTitle() {
		return title;
	}
	public String getSummary() {
		return summary;
	}
	public String getNews_url() {
		return news_url;
	}
	public String getLogo() {
		return logo;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setNews_url(String news_url) {
		this.news_url = news_url;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}

}
