// Stand-in for the Baidu location SDK's BDLocation: one location fix (bd09ll coordinates).
package com.baidu.location;

public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String addrStr;

	public BDLocation(double latitude, double longitude, float radius, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	// accuracy in metres
	public float getRadius() {
		return radius;
	}

	// null unless the client's option asked for the address
	public String getAddrStr() {
		return addrStr;
	}
}
