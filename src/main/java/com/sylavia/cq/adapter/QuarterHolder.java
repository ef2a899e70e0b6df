/*
 * Caches the name and district views of one QuarterAdapter row and is stored as that row's tag.
 */
package com.sylavia.cq.adapter;

import android.widget.TextView;

class QuarterHolder {
	final QuarterAdapter adapter;

	TextView nameView;
	TextView districtView;

	QuarterHolder(QuarterAdapter adapter) {
		this.adapter = adapter;
		this.nameView = null;
		this.districtView = null;
	}
}
