/*
 * Serializable post record with title, date, browse, comment and source strings, each with a
 * getter and a setter, plus three fields that can only be written.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

/**
 * A neighbourhood post.
 */
public class NeighborsInfo implements Serializable {

	private static final long serialVersionUID = 5475270654777870840L;

	/**
	 * imgUrl, userName and isShow have setters but no getters, so values written to them cannot be
	 * read back through this class's methods.
	 */
	private String imgUrl;
	private String userName;
	private String title;
	private String date;
	private String browse;
	private String comment;
	private String source;
	private int isShow;
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getBrowse() {
		return browse;
	}
	public void setBrowse(String browse) {
		this.browse = browse;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}
}
