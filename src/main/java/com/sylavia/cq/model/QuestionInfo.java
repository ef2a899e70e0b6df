/*
 * Serializable survey record holding id, title, property_name, state, endDate, count, publisher,
 * user_state and a list of QuestionMoreInfo. GovernmentInfo and PropertyInfo each embed one as
 * their survey field.
 */
package com.sylavia.cq.model;

import java.io.Serializable;
import java.util.List;

public class QuestionInfo implements Serializable {
	private static final long serialVersionUID = -792269748657500210L;
	int surveyId;
	String title;
	String property_name;
	int state;
	/**
	 * endDate is an unparsed String; nothing here compares it with the current time or sets state
	 * from it.
	 */
	String endDate;
	/**
	 * count is set independently of the question list, so it need not equal question.size().
	 */
	int count;
	String publisher;
	int user_state;
	/**
	 * Stored by reference: setQuestion keeps the caller's list and getQuestion returns that same
	 * list.
	 */
	List<QuestionMoreInfo> question;
	
	public int getSurveyId() {
		return surveyId;
	}
	public String getTitle() {
		return title;
	}
	public String getProperty_name() {
		return property_name;
	}
	public int getState() {
		return state;
	}
	public String getEndDate() {
		return endDate;
	}
	public int getCount() {
		return count;
	}
	public String getPublisher() {
		return publisher;
	}
	
	public int getUser_state() {
		return user_state;
	}
	public List<QuestionMoreInfo> getQuestion() {
		return question;
	}
	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setProperty_name(String property_name) {
		this.property_name = property_name;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}
	
	public void setUser_state(int user_state) {
		this.user_state = user_state;
	}
	public void setQuestion(List<QuestionMoreInfo> question) {
		this.question = question;
	}
	
	
	
}
