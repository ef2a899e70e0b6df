/*
 * Caches the views of one RepairAdapter row, together with a reference back to that adapter.
 */
package com.sylavia.cq.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class ItemViewHolder {

	final RepairAdapter owner;
	
	/**
	 * image and actionButton are not reset in the constructor; as fields they still start null.
	 */
	ImageView image;
	TextView titleView;
	TextView subtitleView;
	TextView dateView;
	TextView numberView;
	RatingBar ratingBar;
	Button actionButton;
	TextView statusView;

	ItemViewHolder(RepairAdapter owner) {
		this.owner = owner;
		this.titleView = null;
		this.subtitleView = null;
		this.dateView = null;
		this.numberView = null;
		this.ratingBar = null;
		this.statusView = null;
	}
}
