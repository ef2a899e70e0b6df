/*
 * Serializable record of one order: id, order_num, type id and name, three date Strings, two int
 * states, hs_rid, a phone, a photo and a user_name. The accessors store and return values
 * unchanged, so nothing checks that the dates follow one another or that type_name matches
 * type_id.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class OrderInfo implements Serializable {
	private static final long serialVersionUID = 6054576578431576141L;
	int id;
	String order_num;
	int type_id;
	/**
	 * create_date, accept_date and complete_date are unparsed Strings and stay null for any stage
	 * whose setter was never called.
	 */
	String create_date;
	String accept_date;
	String complete_date;
	/**
	 * status and reply_state are separate ints with no range or link enforced here; both read 0
	 * until set.
	 */
	int status;
	int reply_state;
	int hs_rid;
	String phone;
	/**
	 * type_name and user_name are private, while the other fields are package-private and
	 * reachable directly from same-package code.
	 */
	private String type_name;
	String photo;
	private String user_name;
	public int getId() {
		return id;
	}
	public String getOrder_num() {
		return order_num;
	}
	public int getType_id() {
		return type_id;
	}
	public String getCreate_date() {
		return create_date;
	}
	public String getAccept_date() {
		return accept_date;
	}
	public String getComplete_date() {
		return complete_date;
	}
	public int getStatus() {
		return status;
	}
	public int getReply_state() {
		return reply_state;
	}
	public int getHs_rid() {
		return hs_rid;
	}
	public String getPhone() {
		return phone;
	}
	public String getType_name() {
		return type_name;
	}
	
	public String getPhoto() {
		return photo;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}
	public void setType_id(int type_id) {
		this.type_id = type_id;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public void setAccept_date(String accept_date) {
		this.accept_date = accept_date;
	}
	public void setComplete_date(String complete_date) {
		this.complete_date = complete_date;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setReply_state(int reply_state) {
		this.reply_state = reply_state;
	}
	public void setHs_rid(int hs_rid) {
		this.hs_rid = hs_rid;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
}
