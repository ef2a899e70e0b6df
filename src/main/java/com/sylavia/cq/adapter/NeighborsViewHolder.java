/*
 * Caches the views of one neighbours row so NeighborsAdapter.getView can rebind a reused row
 * without looking them up again.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NeighborsViewHolder {
	final NeighborsAdapter adapter;
	ImageView icon;
	TextView source;
	TextView title;
	TextView date;
	TextView browse;
	TextView comment;

	NeighborsViewHolder(NeighborsAdapter adapter) {
		this.adapter = adapter;
		
		source = null;
		title = null;
		date = null;
		browse = null;
		comment = null;
	}
}
