// Stand-in for the Baidu map SDK's MapStatus: the map centre and zoom level as plain values.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

	public final LatLng target;
	public final float zoom;

	MapStatus(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	public static class Builder {

		private LatLng target;

		public Builder target(LatLng target) {
			this.target = target;
			return this;
		}

		// zoom is not set here, so it stays the map's current zoom (see MapStatusUpdateFactory)
		public MapStatus build() {
			return new MapStatus(target, Float.NaN);
		}
	}
}
