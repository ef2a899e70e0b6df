/*
 * Read-only serializable entry for one nearby place: name, photo link, description, page link, an
 * integer distance and a latitude and longitude pair as doubles. The getters keep the lower-case h
 * after get, as in gethName and gethPhoto.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

/**
 * Nearby merchant or service; distance in metres.
 */
public class NearByInfo implements Serializable {

	private static final long serialVersionUID = 968196408185819179L;

	private String hName;
	private String hPhoto;
	private String description;
	private String url;
	private int distance;
	private double latitude;
	private double longitude;
	public String gethName() {
		return hName;
	}
	public String gethPhoto() {
		return hPhoto;
	}
	public String getDescription() {
		return description;
	}
	public String getUrl() {
		return url;
	}
	public int getDistance() {
		return distance;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
}
