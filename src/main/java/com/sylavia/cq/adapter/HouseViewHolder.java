/*
 * Caches the image and the five text views of one HouseAdapter row between getView calls.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HouseViewHolder {

	final HouseAdapter owner;

	/**
	 * The constructor does not reset this field, but it starts null as a field.
	 */
	ImageView image; // 项目图片
	TextView titleView; // 小区名称
	TextView priceView; // 售价
	TextView rentalView; // 户型
	TextView areaView; // 建筑面积
	TextView statusView;// 在售状态

	HouseViewHolder(HouseAdapter owner) {
		this.owner = owner;
		this.titleView = null;
		this.priceView = null;
		this.rentalView = null;
		this.areaView = null;
		this.statusView = null;
	}
}
