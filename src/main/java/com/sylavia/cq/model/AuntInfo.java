/*
 * Serializable record of one entry's profile, audit, contact and location fields, filled through
 * setters and read back through getters, with no validation and no derived values. Ints and
 * doubles read 0 and Strings null until set. The fields are package-private, so classes in the
 * same package can also read or write them directly and bypass the accessors.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class AuntInfo implements Serializable {
	/**
	 * Fixed so that instances serialized earlier still deserialize after the class is recompiled;
	 * changing it makes ObjectInputStream reject older streams with InvalidClassException.
	 */
	private static final long serialVersionUID = -5188514749334905425L;
	int id;
	String sid;
	/**
	 * Kept separately from userId below; nothing in this class keeps the two in step.
	 */
	int base_user_id;
	String auntie_name;
	int age;
	int district_id;
	String description;
	String photo;
	String company;
	/**
	 * Dates here and in create_date are plain Strings, stored as given, with no format checked or
	 * parsed.
	 */
	String audit_date;
	int status;
	String remark;
	String create_date;
	int userId;
	int passType;
	String fee_scale;
	String hs_stid;
	int hs_wtid;
	String telphone;
	/**
	 * Stored as given; distance below is not computed from these coordinates here and holds
	 * whatever setDistance received.
	 */
	double longitude;
	double latitude;
	int distance;
	public int getId() {
		return id;
	}
	public String getSid() {
		return sid;
	}
	public int getBase_user_id() {
		return base_user_id;
	}
	public String getAuntie_name() {
		return auntie_name;
	}
	public int getAge() {
		return age;
	}
	public int getDistrict_id() {
		return district_id;
	}
	public String getDescription() {
		return description;
	}
	public String getPhoto() {
		return photo;
	}
	public String getCompany() {
		return company;
	}
	public String getAudit_date() {
		return audit_date;
	}
	public int getStatus() {
		return status;
	}
	public String getRemark() {
		return remark;
	}
	public String getCreate_date() {
		return create_date;
	}
	public int getUserId() {
		return userId;
	}
	public int getPassType() {
		return passType;
	}
	public String getFee_scale() {
		return fee_scale;
	}
	public String getHs_stid() {
		return hs_stid;
	}
	public int getHs_wtid() {
		return hs_wtid;
	}
	public double getLongitude() {
		return longitude;
	}
	public double getLatitude() {
		return latitude;
	}
	public int getDistance() {
		return distance;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public void setBase_user_id(int base_user_id) {
		this.base_user_id = base_user_id;
	}
	public void setAuntie_name(String auntie_name) {
		this.auntie_name = auntie_name;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public void setDistrict_id(int district_id) {
		this.district_id = district_id;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public void setAudit_date(String audit_date) {
		this.audit_date = audit_date;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setPassType(int passType) {
		this.passType = passType;
	}
	public void setFee_scale(String fee_scale) {
		this.fee_scale = fee_scale;
	}
	public void setHs_stid(String hs_stid) {
		this.hs_stid = hs_stid;
	}
	public void setHs_wtid(int hs_wtid) {
		this.hs_wtid = hs_wtid;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
	public String getTelphone() {
		return telphone;
	}
	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}
}
