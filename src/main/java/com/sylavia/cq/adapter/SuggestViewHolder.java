/*
 * Holds the icon and the four text views of one SuggestAdapter row. The constructor resets them to
 * null and getView fills them in.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SuggestViewHolder {

	final SuggestAdapter owner;

	ImageView icon;
	TextView titleView; // 投诉主题
	TextView typeView; // 投诉类型
	TextView addressView; // 投诉地址
	TextView timeView; // 投诉时间

	SuggestViewHolder(SuggestAdapter owner) {
		this.owner = owner;
		this.icon = null;
		this.titleView = null;
		this.typeView = null;
		this.addressView = null;
		this.timeView = null;
	}
}
