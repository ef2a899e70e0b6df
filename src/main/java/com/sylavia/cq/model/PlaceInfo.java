/*
 * Serializable holder that pairs a region id and name with a district id and name; all four are
 * private and stored unchanged by the accessors.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class PlaceInfo implements Serializable {
	private static final long serialVersionUID = 4713065420028926329L;
	/**
	 * Nothing here checks that the district belongs to the region; the two pairs are set
	 * independently.
	 */
	private int region_id;
	private String region_name;
	private int district_id;
	private String district_name;
	public int getRegion_id() {
		return region_id;
	}
	public String getRegion_name() {
		return region_name;
	}
	public int getDistrict_id() {
		return district_id;
	}
	public String getDistrict_name() {
		return district_name;
	}
	public void setRegion_id(int region_id) {
		this.region_id = region_id;
	}
	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}
	public void setDistrict_id(int district_id) {
		this.district_id = district_id;
	}
	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}
	
}
