/*
 * Serializable holder of one int id and five String fields (notno, pin_no, pin_nickname,
 * device_no, pin_name), all private and reachable only through plain accessors that store values
 * unchanged.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class Device implements Serializable {
	/**
	 * The fixed UID keeps earlier serialized Device instances readable after recompiling; altering
	 * it causes InvalidClassException on deserialization.
	 */
	private static final long serialVersionUID = -3731271349723846274L;
	private int id;
	private String notno;
	private String pin_no;
	private String pin_nickname;
	private String device_no;
	private String pin_name;
	public int getId() {
		return id;
	}
	public String getNotno() {
		return notno;
	}
	public String getPin_no() {
		return pin_no;
	}
	public String getPin_nickname() {
		return pin_nickname;
	}
	public String getDevice_no() {
		return device_no;
	}
	public String getPin_name() {
		return pin_name;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setNotno(String notno) {
		this.notno = notno;
	}
	public void setPin_no(String pin_no) {
		this.pin_no = pin_no;
	}
	public void setPin_nickname(String pin_nickname) {
		this.pin_nickname = pin_nickname;
	}
	public void setDevice_no(String device_no) {
		this.device_no = device_no;
	}
	public void setPin_name(String pin_name) {
		this.pin_name = pin_name;
	}
	
}
