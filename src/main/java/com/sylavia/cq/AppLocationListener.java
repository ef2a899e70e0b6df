/*
 * Copies a location fix from the Baidu location SDK into the shared App fields, then stops further
 * locating.
 */
package com.sylavia.cq;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class AppLocationListener implements BDLocationListener {

	final App app;
	
	public AppLocationListener(App app) {
		this.app = app;
	}
	
	@Override
	public void onReceiveLocation(BDLocation loc) {
		// Overwrites any values left from an earlier fix.
		app.latitude = loc.getLatitude();
		app.longitude = loc.getLongitude();
		app.address = loc.getAddrStr();
		// The three fields are written before locating stops.
		app.stopLocation();
	}

}
