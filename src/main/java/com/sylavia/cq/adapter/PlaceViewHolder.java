package com.sylavia.cq.adapter;

import android.widget.TextView;

/**
 * Keeps the district and region views of one PlaceAdapter row for reuse.
 */
class PlaceViewHolder {
	final PlaceAdapter owner;
	TextView districtView; // 小区名称
	TextView regionView; // 地区名称

	PlaceViewHolder(PlaceAdapter owner) {
		this.owner = owner;
		this.districtView = null;
		this.regionView = null;
	}
}
