/*
 * Serializable list-row form of a survey: surveyId, title, state, a regionName and a
 * surveyUserCount, without the question list that QuestionInfo carries.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class QuestionListInfo implements Serializable {
	private static final long serialVersionUID = 6209649331907482924L;
	int surveyId;
	String title;
	String regionName;
	int state;
	/**
	 * An int held as given; nothing here counts it from other data, and it reads 0 until set.
	 */
	int surveyUserCount;
	public int getSurveyId() {
		return surveyId;
	}
	public String getTitle() {
		return title;
	}
	public String getRegionName() {
		return regionName;
	}
	public int getState() {
		return state;
	}
	public int getSurveyUserCount() {
		return surveyUserCount;
	}
	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setSurveyUserCount(int surveyUserCount) {
		this.surveyUserCount = surveyUserCount;
	}

}
