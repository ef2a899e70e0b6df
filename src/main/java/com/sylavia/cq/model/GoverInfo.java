/*
 * Serializable holder with an id, a name, a type_name, a bookitem_url and a bookNo, all private
 * and set or read only through unchecked accessors.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class GoverInfo implements Serializable {
	/**
	 * 办事指南
	 */
	private static final long serialVersionUID = 5958111869291026021L;
	private int id;
	private String name;
	private String type_name;
	private String bookitem_url;
	/**
	 * Kept as a String, so leading zeros or non-digit characters survive as given.
	 */
	private String bookNo;
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getType_name() {
		return type_name;
	}
	
	public String getBookitem_url() {
		return bookitem_url;
	}
	public String getBookNo() {
		return bookNo;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	
	public void setBookitem_url(String bookitem_url) {
		this.bookitem_url = bookitem_url;
	}
	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}
	
}
