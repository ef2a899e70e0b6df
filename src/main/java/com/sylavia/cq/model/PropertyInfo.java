/*
 * Combines an EstateInfo, a QuestionInfo survey, a ThinkingInfo ownerwisth, a HouseInfo and a list
 * of PlayViewInfo into one Serializable object; each field is null until set.
 */
package com.sylavia.cq.model;

import java.io.Serializable;
import java.util.List;

public class PropertyInfo implements Serializable {
	private static final long serialVersionUID = 843562416685145238L;
	EstateInfo property;
	QuestionInfo survey;
	ThinkingInfo ownerwisth;
	/**
	 * The setter stores the caller's list itself and the getter returns it, so changes made
	 * through either reference alter this object's contents.
	 */
	List<PlayViewInfo> wnews;
	HouseInfo house;
	public EstateInfo getProperty() {
		return property;
	}
	public QuestionInfo getSurvey() {
		return survey;
	}
	public List<PlayViewInfo> getWnews() {
		return wnews;
	}
	public ThinkingInfo getOwnerwisth() {
		return ownerwisth;
	}
	
	public void setProperty(EstateInfo property) {
		this.property = property;
	}
	public void setSurvey(QuestionInfo survey) {
		this.survey = survey;
	}
	public void setWnews(List<PlayViewInfo> wnews) {
		this.wnews = wnews;
	}
	public void setOwnerwisth(ThinkingInfo ownerwisth) {
		this.ownerwisth = ownerwisth;
	}
	public HouseInfo getHouse() {
		return house;
	}
	public void setHouse(HouseInfo house) {
		this.house = house;
	}
	
}
