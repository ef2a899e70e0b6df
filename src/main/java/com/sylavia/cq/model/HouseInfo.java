/*
 * Serializable record of one listing's ids, price, size, contact and photo strings, plus three
 * display names: dName, bName and uName. Everything is stored as given through the accessors. Ints
 * read 0 and Strings null until set, and no field is derived from another.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class HouseInfo implements Serializable {
	/**
	 * 房源
	 */
	private static final long serialVersionUID = -8071527690846605643L;
	int id;
	/**
	 * The int ids here and the String names dName, bName and uName are set separately; nothing in
	 * this class keeps them consistent.
	 */
	int building;
	/**
	 * rental is a String while price and square are ints, so price holds whole numbers only and
	 * rental is kept as unchanged text.
	 */
	String rental;
	int state;
	int type;
	int price;
	int pid;
	int districtId;
	String houseDesc;
	String housePhoto;
	String housePhone;
	int unitId;
	int square;
	int userId;
	int passType;
	/**
	 * Stored as an unparsed String; no date format is checked.
	 */
	String addTime;
	String dName;
	String bName;
	String uName;
	public int getId() {
		return id;
	}
	public int getBuilding() {
		return building;
	}
	public String getRental() {
		return rental;
	}
	public int getState() {
		return state;
	}
	public int getType() {
		return type;
	}
	public int getPrice() {
		return price;
	}
	public int getPid() {
		return pid;
	}
	public int getDistrictId() {
		return districtId;
	}
	public String getHouseDesc() {
		return houseDesc;
	}
	public String getHousePhoto() {
		return housePhoto;
	}
	public String getHousePhone() {
		return housePhone;
	}
	public int getUnitId() {
		return unitId;
	}
	public int getSquare() {
		return square;
	}
	public int getUserId() {
		return userId;
	}
	public int getPassType() {
		return passType;
	}
	public String getAddTime() {
		return addTime;
	}
	/**
	 * A lowercase letter after get keeps the JavaBeans property name as dName. Renaming the method
	 * to getDName would make bean introspection derive DName instead; the same holds for getbName
	 * and getuName.
	 */
	public String getdName() {
		return dName;
	}
	public String getbName() {
		return bName;
	}
	
	public String getuName() {
		return uName;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setBuilding(int building) {
		this.building = building;
	}
	public void setRental(String rental) {
		this.rental = rental;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}
	public void setHouseDesc(String houseDesc) {
		this.houseDesc = houseDesc;
	}
	public void setHousePhoto(String housePhoto) {
		this.housePhoto = housePhoto;
	}
	public void setHousePhone(String housePhone) {
		this.housePhone = housePhone;
	}
	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}
	public void setSquare(int square) {
		this.square = square;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setPassType(int passType) {
		this.passType = passType;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public void setdName(String dName) {
		this.dName = dName;
	}
	public void setbName(String bName) {
		this.bName = bName;
	}
	public void setuName(String uName) {
		this.uName = uName;
	}
	
}
