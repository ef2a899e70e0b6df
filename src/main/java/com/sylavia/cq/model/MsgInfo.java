/*
 * Read-only serializable record of one message: a numeric id, read flag and type, plus title,
 * source, send time and link, all held as plain strings. The class has no setters, so its own
 * methods never change them.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

/**
 * Push or notice message; isread is 0 until opened.
 */
public class MsgInfo implements Serializable {

	private static final long serialVersionUID = 7674918311415852851L;

	private int id;
	private int isread;
	private int type;
	private String title;
	private String source;
	private String push_time;
	private String url;
	public int getId() {
		return id;
	}
	public int getIsread() {
		return isread;
	}
	public int getType() {
		return type;
	}
	public String getTitle() {
		return title;
	}
	public String getSource() {
		return source;
	}
	public String getPush_time() {
		return push_time;
	}
	public String getUrl() {
		return url;
	}
}
