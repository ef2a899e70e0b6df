/*
 * Holds one question as a serializable bean: id, text, an integer answer type and a list of
 * QuestionAnswerInfo answers, set and read through plain accessors with no checks.
 */
package com.sylavia.cq.model;

import java.io.Serializable;
import java.util.List;

public class QuestionMoreInfo implements Serializable{

	private static final long serialVersionUID = -1217823841749858177L;

	List<QuestionAnswerInfo> answer;
	int answerType;
	String content;
	int questionId;
	public List<QuestionAnswerInfo> getAnswer() {
		return answer;
	}
	public int getAnswerType() {
		return answerType;
	}
	public String getContent() {
		return content;
	}
	public int getQuestionId() {
		return questionId;
	}
	/**
	 * Keeps the caller's list reference itself, so later edits to that list show through
	 * getAnswer; null is stored as given.
	 */
	public void setAnswer(List<QuestionAnswerInfo> answer) {
		this.answer = answer;
	}
	public void setAnswerType(int answerType) {
		this.answerType = answerType;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}
	
	
}
