/*
 * Read-only serializable suggestion with numeric id, type and state, text fields and a nested
 * SuggestMsgInfo. Serializing an instance whose message is set also requires SuggestMsgInfo to be
 * Serializable.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

/**
 * A citizen suggestion; message is null until it has a reply.
 */
public class SuggestInfo implements Serializable {

	private static final long serialVersionUID = 2080241222855773941L;

	private int id;
	private int type;
	private int state;
	private SuggestMsgInfo message;
	private String title;
	private String content;
	private String address;
	private String addTime;
	public int getId() {
		return id;
	}
	public int getType() {
		return type;
	}
	public int getState() {
		return state;
	}
	public SuggestMsgInfo getMessage() {
		return message;
	}
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public String getAddress() {
		return address;
	}
	public String getAddTime() {
		return addTime;
	}
}
