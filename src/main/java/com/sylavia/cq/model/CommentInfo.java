/*
 * Serializable holder for one comment-style record: id, content, nickname, an int order_level and
 * reply_date kept as an unparsed String; the accessors store and return values unchanged.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class CommentInfo implements Serializable {
	private static final long serialVersionUID = 7630600372642362138L;
	int id;
	String content;
	String nickname;
	/**
	 * Any int is accepted; this class gives the level no meaning or range, and it reads 0 until
	 * set.
	 */
	int order_level;
	String reply_date;
	public int getId() {
		return id;
	}
	public String getContent() {
		return content;
	}
	public String getNickname() {
		return nickname;
	}
	public int getOrder_level() {
		return order_level;
	}
	public String getReply_date() {
		return reply_date;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setOrder_level(int order_level) {
		this.order_level = order_level;
	}
	public void setReply_date(String reply_date) {
		this.reply_date = reply_date;
	}
}
