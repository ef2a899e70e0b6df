// Stand-in for the Baidu map SDK's BaiduMap (the map controller): keeps the overlays, the shown
// info window, the map status and the location data as plain values, and lets a test tap a marker.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView mapView;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private OnMarkerClickListener markerClickListener;
	private InfoWindow infoWindow;
	private LatLng target;
	private float zoom = 12f;
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		if (update.zoom != null) {
			zoom = update.zoom.floatValue();
		}
	}

	// no animation here: the new status applies at once
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public MapStatus getMapStatus() {
		return new MapStatus(target, zoom);
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public MyLocationData getLocationData() {
		return myLocationData;
	}

	// for MarkerOptions the result is a Marker
	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay();
		overlays.add(overlay);
		return overlay;
	}

	// removes every overlay and the shown info window
	public void clear() {
		overlays.clear();
		showInfoWindow(null);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	// replaces the shown info window; a View window becomes a child of the MapView
	public void showInfoWindow(InfoWindow window) {
		if (infoWindow != null && infoWindow.getView() != null) {
			View old = infoWindow.getView();
			if (old.getParent() == mapView) {
				mapView.removeView(old);
			}
		}
		infoWindow = window;
		if (window != null && window.getView() != null && window.getView().getParent() == null) {
			mapView.addView(window.getView());
		}
	}

	// test hooks: what is on the map, and a tap on a marker

	public List<Overlay> getOverlays() {
		return Collections.unmodifiableList(overlays);
	}

	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	// calls the marker click listener as a tap would; false if none is set or the marker is gone
	public boolean performMarkerClick(Marker marker) {
		if (markerClickListener == null || !overlays.contains(marker)) {
			return false;
		}
		markerClickListener.onMarkerClick(marker);
		return true;
	}
}
