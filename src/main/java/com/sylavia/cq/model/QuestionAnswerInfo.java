/*
 * Serializable holder for one item's itemId, content text and an int checknumber; values are
 * stored and returned unchanged, and checknumber reads 0 until set.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class QuestionAnswerInfo implements Serializable {
	private static final long serialVersionUID = -1217823841749858177L;
	int itemId;
	String content;
	int checknumber;
	public int getItemId() {
		return itemId;
	}
	public String getContent() {
		return content;
	}
	public int getChecknumber() {
		return checknumber;
	}
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setChecknumber(int checknumber) {
		this.checknumber = checknumber;
	}
}
