/*
 * Gathers a user's account and address details in one serializable bean: identity and login
 * fields, sex and state codes, phone, property and community names, and the region, district,
 * community, building and unit ids with their display names, plus a list of Device objects. Ids
 * and their names sit in separate fields with no link kept between them, so callers must set both
 * when either changes. Every accessor stores or returns the value unchanged.
 */
package com.sylavia.cq.model;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
	/**
	 * A fixed serialVersionUID lets streams written before a compatible field change still
	 * deserialize; changing it breaks reading older ones.
	 */
	private static final long serialVersionUID = -2155291566952384132L;
	private int id;
	private int login_state;
	private String username;
	private String imsi;
	private int sex;
	private int state;
	private String name;
	private String nickname;
	/**
	 * The field name starts with a capital P, and its accessors are getPhone and setPhone.
	 */
	private String Phone;
	private int pid;
	private String property_name;
	private String community_name;
	/**
	 * streetId and districtId are independent fields; nothing here keeps them consistent.
	 */
	private int streetId;
	String street_name;


	private int ownerId;
	private int residenttype;
	/**
	 * Holds the list reference passed to setDevices, not a copy; it stays null until set.
	 */
	private List<Device> devices;
	
	
	private int regionId;// 区县
	
	
	private int districtId;// 街道
	
	
	private int communityId;// 小区id
	
	
	private int building;// 楼
	/**
	 * Display name for the building id above; the two are set separately and may disagree.
	 */
	private String bName;
	
	
	private int unitId;// 单元
	private String uName;
	
	
	private String dName;
	
	
	/**
	 * Name for regionId; like the other names it is not derived from the id.
	 */
	private String region_name;

	public int getBuilding() {
		return building;
	}

	public int getCommunityId() {
		return communityId;
	}

	public String getCommunity_name() {
		return community_name;
	}

	public List<Device> getDevices() {
		return devices;
	}

	public int getDistrictId() {
		return districtId;
	}

	public int getId() {
		return id;
	}

	public String getImsi() {
		return imsi;
	}

	public int getLogin_state() {
		return login_state;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public int getOwnerId() {
		return ownerId;
	}

	public String getPhone() {
		return Phone;
	}

	public int getPid() {
		return pid;
	}

	public String getProperty_name() {
		return property_name;
	}

	public int getRegionId() {
		return regionId;
	}

	public String getRegion_name() {
		return region_name;
	}

	public int getResidenttype() {
		return residenttype;
	}

	public int getSex() {
		return sex;
	}

	public int getState() {
		return state;
	}

	public int getStreetId() {
		return streetId;
	}

	public String getStreet_name() {
		return street_name;
	}

	public int getUnitId() {
		return unitId;
	}

	public String getUsername() {
		return username;
	}

	public String getbName() {
		return bName;
	}

	public String getdName() {
		return dName;
	}

	public String getuName() {
		return uName;
	}

	

	

	public void setBuilding(int building) {
		this.building = building;
	}

	public void setCommunityId(int communityId) {
		this.communityId = communityId;
	}

	public void setCommunity_name(String community_name) {
		this.community_name = community_name;
	}

	/**
	 * Later changes to the caller's list show through getDevices because only the reference is
	 * stored.
	 */
	public void setDevices(List<Device> devices) {
		this.devices = devices;
	}

	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setLogin_state(int login_state) {
		this.login_state = login_state;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOwnerId(int ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * No this prefix is needed because the parameter phone differs in case from the field Phone.
	 */
	public void setPhone(String phone) {
		Phone = phone;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setProperty_name(String property_name) {
		this.property_name = property_name;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public void setResidenttype(int residenttype) {
		this.residenttype = residenttype;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setStreetId(int streetId) {
		this.streetId = streetId;
	}

	public void setStreet_name(String street_name) {
		this.street_name = street_name;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setbName(String bName) {
		this.bName = bName;
	}

	public void setdName(String dName) {
		this.dName = dName;
	}

	public void setuName(String uName) {
		this.uName = uName;
	}

	
}
