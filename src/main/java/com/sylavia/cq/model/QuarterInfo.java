/*
 * Serializable community record of a name and a district string; both have setters, so instances
 * can be built in code as well as read.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

/**
 * A residential community with its district.
 */
public class QuarterInfo implements Serializable {

	private static final long serialVersionUID = 8490539026135319669L;

	private String name;
	private String district;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
}
