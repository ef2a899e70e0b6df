package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one AuntAdapter row's views; fields not set here start null.
 */
class ItemHolder {
	final AuntAdapter owner;

	ImageView image;
	TextView nameView;
	TextView subtitleView;
	TextView priceView;
	TextView areaView;
	TextView statusView;

	ItemHolder(AuntAdapter owner) {
		this.owner = owner;
		this.nameView = null;
		this.subtitleView = null;
		this.priceView = null;
		this.areaView = null;
		this.statusView = null;
	}
}
