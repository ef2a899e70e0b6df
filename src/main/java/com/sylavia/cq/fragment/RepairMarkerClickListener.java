/*
 * Marker tap handler that asks RepairMapFragment to show an info window built from the RepairInfo
 * stored on the tapped marker.
 */
package com.sylavia.cq.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class RepairMarkerClickListener implements
		BaiduMap.OnMarkerClickListener {

	final RepairMapFragment fragment;

	RepairMarkerClickListener(RepairMapFragment mapFragment) {
		fragment = mapFragment;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		fragment.showInfoWindow(marker);
		return false;
	}
}
