/*
 * Combines one NewsInfo, one SuggestInfo, three SummaryInfo values (region, street, community) and
 * one QuestionInfo survey into a single Serializable object; any field stays null if it is never
 * set.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class GovernmentInfo implements Serializable {
	/**
	 * Java serialization writes every non-null referenced object too, so each one's runtime class
	 * must be Serializable, or writeObject throws NotSerializableException.
	 */
	private static final long serialVersionUID = 9194185379700609163L;
	NewsInfo news;
	SuggestInfo option;
	SummaryInfo region;
	SummaryInfo street;
	SummaryInfo community;
	QuestionInfo survey;
	
	public NewsInfo getNews() {
		return news;
	}
	public SuggestInfo getOption() {
		return option;
	}
	public SummaryInfo getRegion() {
		return region;
	}
	public SummaryInfo getStreet() {
		return street;
	}
	public SummaryInfo getCommunity() {
		return community;
	}
	public QuestionInfo getSurvey() {
		return survey;
	}
	public void setNews(NewsInfo news) {
		this.news = news;
	}
	public void setOption(SuggestInfo option) {
		this.option = option;
	}
	public void setRegion(SummaryInfo region) {
		this.region = region;
	}
	public void setStreet(SummaryInfo street) {
		this.street = street;
	}
	public void setCommunity(SummaryInfo community) {
		this.community = community;
	}
	public void setSurvey(QuestionInfo survey) {
		this.survey = survey;
	}
	
}
