/*
 * Caches the four views of one nearby row so NearByAdapter.getView can rebind it without looking
 * them up again.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NearByViewHolder {
	final NearByAdapter adapter;
	ImageView photo;
	TextView name;
	TextView description;
	TextView distance;

	NearByViewHolder(NearByAdapter adapter) {
		this.adapter = adapter;

		photo = null;
		name = null;
		description = null;
		distance = null;
	}
}
