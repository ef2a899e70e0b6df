/*
 * Serializable holder of one entry with id, item, point, integral and createtime, all private and
 * stored unchanged through the accessors.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class PointInfo implements Serializable {
	/**
	 * 用户账户点数 响应数据模型
	 */
	private static final long serialVersionUID = 7364390068168447639L;
	private int id;
	private String item;
	/**
	 * point and integral are separate ints; nothing here computes one from the other or checks
	 * their sign.
	 */
	private int point;
	private int integral;
	private String createtime;
	public int getId() {
		return id;
	}
	public String getItem() {
		return item;
	}
	public int getPoint() {
		return point;
	}
	public int getIntegral() {
		return integral;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public void setPoint(int point) {
		this.point = point;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	
}
