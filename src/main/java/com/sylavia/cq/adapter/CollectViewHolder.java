/*
 * Caches the title view of one CollectAdapter row.
 */
package com.sylavia.cq.adapter;

import android.widget.TextView;

class CollectViewHolder {
	final CollectAdapter owner;

	TextView titleView; // 标题

	CollectViewHolder(CollectAdapter owner) {
		this.owner = owner;
		this.titleView = null;
	}
}
