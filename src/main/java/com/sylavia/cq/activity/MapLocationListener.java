/*
 * Receives Baidu location fixes for MapActivity and draws each one as the user's position on
 * baiduMap. On the first fix it also animates the map to that spot, then clears firstLocate so
 * later fixes move only the position marker.
 */
package com.sylavia.cq.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MapLocationListener implements BDLocationListener {

	final MapActivity activity;

	public MapLocationListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// A null fix or a missing map view is skipped, so nothing is drawn.
		if (bdLocation == null || activity.mapView == null) {
			return;
		}
		// The accuracy circle uses the fix's radius; the direction is fixed at 100.
		MyLocationData locationData = new MyLocationData.Builder()
				.accuracy(bdLocation.getRadius())
				.direction(100).latitude(bdLocation.getLatitude())
				.longitude(bdLocation.getLongitude()).build();
		activity.baiduMap.setMyLocationData(locationData);
		// centre the map only on the first fix
		if (activity.firstLocate) {
			activity.firstLocate = false;
			LatLng ll = new LatLng(bdLocation.getLatitude(),
					bdLocation.getLongitude());
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
			activity.baiduMap.animateMapStatus(update);
		}
	}

}
