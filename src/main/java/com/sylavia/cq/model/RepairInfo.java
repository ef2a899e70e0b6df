/*
 * Describes one repair entry as a serializable bean: id, distance, level, latitude and longitude,
 * order and reply counts, a photo string, team, type name and user name, and three string flags.
 * Values pass through plain getters and setters unchanged, so units, ranges and flag spellings are
 * whatever the producer supplies.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class RepairInfo implements Serializable{
	
	private static final long serialVersionUID = 4249153352368092044L;

	/**
	 * Distance is an int while the coordinates are doubles, so any fractional distance is lost
	 * before it reaches this field.
	 */
	int distance;
	int id;
	/**
	 * These three flags are strings, not booleans, and are never parsed here; callers compare
	 * their text themselves.
	 */
	String isbad;
	String iscommon;
	String isgood;
	/**
	 * Primitive double: when unset it reads 0.0, a valid coordinate, so it cannot mark a missing
	 * position.
	 */
	double latitude;
	int level;
	double longitude;
	/**
	 * Both counts are ints that default to 0 and accept negative values, since the setters do not
	 * check them.
	 */
	int ordercount;
	String photo;
	int replycount;
	String team;
	String type_name;
	String user_name;
	public int getDistance() {
		return distance;
	}
	public int getId() {
		return id;
	}
	public String getIsbad() {
		return isbad;
	}
	public String getIscommon() {
		return iscommon;
	}
	public String getIsgood() {
		return isgood;
	}
	public double getLatitude() {
		return latitude;
	}
	public int getLevel() {
		return level;
	}
	public double getLongitude() {
		return longitude;
	}
	public int getOrdercount() {
		return ordercount;
	}
	public String getPhoto() {
		return photo;
	}
	public int getReplycount() {
		return replycount;
	}
	public String getTeam() {
		return team;
	}
	public String getType_name() {
		return type_name;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsbad(String isbad) {
		this.isbad = isbad;
	}
	public void setIscommon(String iscommon) {
		this.iscommon = iscommon;
	}
	public void setIsgood(String isgood) {
		this.isgood = isgood;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setOrdercount(int ordercount) {
		this.ordercount = ordercount;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setReplycount(int replycount) {
		this.replycount = replycount;
	}
	public void setTeam(String team) {
		this.team = team;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	
	

}
