/*
 * Receives the location fixes that RepairMapFragment requests once per second and shows each one
 * on the fragment's map as the user's position. Only the first usable fix moves the camera: the
 * shared centered flag starts true and is cleared here, so later fixes update the position marker
 * without re-centring.
 */
package com.sylavia.cq.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 类说明：百度定位回调
 */
public class RepairLocationListener implements BDLocationListener {

	final RepairMapFragment fragment;

	public RepairLocationListener(RepairMapFragment mapFragment) {
		fragment = mapFragment;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// mapView is null before the map is built and after onDestroy, so fixes that arrive then
		// are dropped.
		if (location == null || fragment.mapView == null) {
			return;
		}
		
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude())
				.build();
		fragment.baiduMap.setMyLocationData(locData);

		if (fragment.centered) {
			fragment.centered = false;
			LatLng ll = new LatLng(location.getLatitude(),
					location.getLongitude());
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
			fragment.baiduMap.animateMapStatus(u);
		}
	}
}
