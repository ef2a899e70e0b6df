// Stand-in for the Baidu map SDK's Marker: an overlay that keeps its position, title and extra Bundle.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

	private final LatLng position;
	private final BitmapDescriptor icon;
	private final int zIndex;
	private final boolean draggable;
	private String title;
	private Bundle extraInfo;
	private boolean perspective;

	Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean draggable) {
		this.position = position;
		this.icon = icon;
		this.zIndex = zIndex;
		this.draggable = draggable;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	/**
	 * Only stored here; in the Baidu SDK this switches the marker's near-large, far-small drawing
	 * on the map.
	 */
	public void setPerspective(boolean perspective) {
		this.perspective = perspective;
	}
}
