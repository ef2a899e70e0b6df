/*
 * Holds the image and the four text views of one GiftAdapter row.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GiftViewHolder {
	final GiftAdapter owner;

	/**
	 * The constructor does not clear this field; as a field it already starts null.
	 */
	ImageView image; // 图片
	TextView nameView; // 名称
	TextView dateView; // 时间
	TextView addressView; // 地址
	TextView stateView; // 状态

	GiftViewHolder(GiftAdapter owner) {
		this.owner = owner;
		this.nameView = null;
		this.dateView = null;
		this.addressView = null;
		this.stateView = null;
	}
}
