/*
 * Represents one posted entry as a serializable bean: id, title, content, time, author nickname
 * and logo, an audit result string, and good and bad counts. All values pass through plain
 * accessors with no validation or derived fields.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class ThinkingInfo implements Serializable {

	private static final long serialVersionUID = 6282044453584136748L;

	/**
	 * Kept as free text; no set of allowed audit values is checked here.
	 */
	String audit_result;
	/**
	 * Counts are plain ints that start at 0 and are replaced, not incremented, by their setters.
	 */
	int bad_count;
	String content;
	int good_count;
	int id;
	String logo;
	String nickname;
	/**
	 * The time is stored as a string, so it is never parsed or checked here.
	 */
	String time;
	String title;
	
	public String getAudit_result() {
		return audit_result;
	}
	public int getBad_count() {
		return bad_count;
	}
	public String getContent() {
		return content;
	}
	public int getGood_count() {
		return good_count;
	}
	public int getId() {
		return id;
	}
	public String getLogo() {
		return logo;
	}
	public String getNickname() {
		return nickname;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public void setAudit_result(String audit_result) {
		this.audit_result = audit_result;
	}
	public void setBad_count(int bad_count) {
		this.bad_count = bad_count;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setGood_count(int good_count) {
		this.good_count = good_count;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
