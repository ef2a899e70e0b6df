/*
 * Serializable holder for one event-style record: id, text content, a date-time String, name,
 * address, a t_event_info_id link, an int state value and three URL or image strings. The
 * accessors store and return values unchanged; nothing parses eventDatetime or checks the URLs.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class GiftInfo implements Serializable {
	private static final long serialVersionUID = 980340554062646422L;
	int id;
	String eventSimpleContent;
	String eventDatetime;
	String name;
	String detailAddress;
	/**
	 * Unlike most fields here, t_event_info_id and url are private, so same-package code must use
	 * their accessors, while it can reach the other fields directly.
	 */
	private int t_event_info_id;
	/**
	 * An int state with no range enforced; it reads 0 until set.
	 */
	int eventStateValue;
	private String url;
	String event_img;
	String event_url;
	
	public String getEvent_img() {
		return event_img;
	}
	public String getEvent_url() {
		return event_url;
	}
	public int getId() {
		return id;
	}
	public String getEventSimpleContent() {
		return eventSimpleContent;
	}
	public String getEventDatetime() {
		return eventDatetime;
	}
	public String getName() {
		return name;
	}
	public String getDetailAddress() {
		return detailAddress;
	}
	public int getT_event_info_id() {
		return t_event_info_id;
	}
	public int getEventStateValue() {
		return eventStateValue;
	}
	public String getUrl() {
		return url;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public void setEvent_img(String event_img) {
		this.event_img = event_img;
	}
	public void setEvent_url(String event_url) {
		this.event_url = event_url;
	}
	public void setEventSimpleContent(String eventSimpleContent) {
		this.eventSimpleContent = eventSimpleContent;
	}
	public void setEventDatetime(String eventDatetime) {
		this.eventDatetime = eventDatetime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}
	public void setT_event_info_id(int t_event_info_id) {
		this.t_event_info_id = t_event_info_id;
	}
	public void setEventStateValue(int eventStateValue) {
		this.eventStateValue = eventStateValue;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
