package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one ItemAdapter row's views; fields not set here start null.
 */
class ItemHolder {
	final ItemAdapter owner;

	ImageView image;
	TextView nameView;
	TextView subtitleView;
	TextView priceView;
	TextView areaView;
	TextView statusView;

	ItemHolder(ItemAdapter owner) {
		this.owner = owner;
		this.nameView = null;
		this.subtitleView = null;
		this.priceView = null;
		this.areaView = null;
		this.statusView = null;
	}
}
