/*
 * Serializable holder that pairs an item id with a question id, both ints that read 0 until set;
 * the accessors store and return them without checks.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class Answerinfo implements Serializable {
	private static final long serialVersionUID = -3445774615401475219L;
	int itemId;
	int questionId;
	public int getItemId() {
		return itemId;
	}
	public int getQuestionId() {
		return questionId;
	}
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

}
