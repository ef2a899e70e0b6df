package com.sylavia.cq.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.sylavia.cq.model.NearByInfo;

class MapInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

	final MapActivity activity;

	private final Marker marker;
	
	MapInfoWindowClickListener(MapActivity activity, Marker marker) {
		this.activity = activity;
		this.marker = marker;
	}

	@Override
	public void onInfoWindowClick() {
		// the marker must carry a Bundle holding a NearByInfo under "info"
		final NearByInfo nearByInfo = (NearByInfo) marker.getExtraInfo()
				.getSerializable("info");
		Bundle bundle = new Bundle();
		bundle.putString("title", nearByInfo.gethName());
		// the item's url is a path relative to the osoons base
		bundle.putString("url", "http://api.village.example/osoons/"
				+ nearByInfo.getUrl());
		bundle.putInt("btnCode", 0);
		// a nonzero code: the web view loads the url as it is, with no prefix of its own
		bundle.putInt("code", 1);
		activity.launch(activity, WebViewActivity.class, bundle);
	}

}
