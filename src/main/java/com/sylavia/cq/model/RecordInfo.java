/*
 * Carries one booking record as a serializable bean: booking date, name and number, the booked
 * item's id and name, community address and phone, creation date, an sid, an integer state, a
 * telephone and a url. Every field is set and read through plain accessors that store values
 * unchanged, with no parsing or validation.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class RecordInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps streams written before a compatible field change readable;
	 * changing it makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1603320142097082990L;
	
	/**
	 * Both dates are kept as raw strings, so any format or ordering rule belongs to whoever fills
	 * or reads them.
	 */
	private String bookDate;
	private String bookName;
	private String bookNo;
	/**
	 * Primitive int field: an unset record reads as 0, which cannot be told apart from a real id
	 * of 0.
	 */
	private int bookitem_id;
	private String bookitem_name;
	private String community_address;
	private String community_phone;
	private String createDate;
	private String sid;
	/**
	 * The setter accepts any int, so no range of states is enforced here.
	 */
	private int stateValue;
	private String telephone;
	private String url;
	
	
	
	
	public String getBookDate() {
		return bookDate;
	}
	public String getBookName() {
		return bookName;
	}
	public String getBookNo() {
		return bookNo;
	}
	public int getBookitem_id() {
		return bookitem_id;
	}
	public String getBookitem_name() {
		return bookitem_name;
	}
	public String getCommunity_address() {
		return community_address;
	}
	public String getCommunity_phone() {
		return community_phone;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getSid() {
		return sid;
	}
	public int getStateValue() {
		return stateValue;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getUrl() {
		return url;
	}
	public void setBookDate(String bookDate) {
		this.bookDate = bookDate;
	}
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}
	public void setBookitem_id(int bookitem_id) {
		this.bookitem_id = bookitem_id;
	}
	public void setBookitem_name(String bookitem_name) {
		this.bookitem_name = bookitem_name;
	}
	public void setCommunity_address(String community_address) {
		this.community_address = community_address;
	}
	public void setCommunity_phone(String community_phone) {
		this.community_phone = community_phone;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public void setStateValue(int stateValue) {
		this.stateValue = stateValue;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	
	
	

}
