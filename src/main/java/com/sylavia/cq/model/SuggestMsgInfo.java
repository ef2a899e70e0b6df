/*
 * Holds one suggestion message as a serializable bean: an int id, the message text, its date kept
 * as a string, and the username, read and written through unchecked accessors.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class SuggestMsgInfo implements Serializable {

	private static final long serialVersionUID = 7649204457420466730L;
	
	int id;
	String message_content;
	/**
	 * The date is stored as text, so sorting or comparing messages by it depends on its string
	 * format.
	 */
	String message_date;
	String username;
	public int getId() {
		return id;
	}
	public String getMessage_content() {
		return message_content;
	}
	public String getMessage_date() {
		return message_date;
	}
	public String getUsername() {
		return username;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMessage_content(String message_content) {
		this.message_content = message_content;
	}
	public void setMessage_date(String message_date) {
		this.message_date = message_date;
	}
	public void setUsername(String username) {
		this.username = username;
	}

	
	
	

}
