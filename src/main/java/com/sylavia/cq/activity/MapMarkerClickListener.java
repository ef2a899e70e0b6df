/*
 * Sends each tapped map marker to MapActivity.showMarkerInfo and returns false from the click.
 */
package com.sylavia.cq.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final MapActivity activity;
	
	MapMarkerClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		activity.showMarkerInfo(marker);
		return false;
	}

}
