/*
 * Plain holder for one record row: the RecordAdapter it was made for and eight TextView slots that
 * its user fills in.
 */
package com.sylavia.cq.adapter;

import android.widget.TextView;

/**
 * 类说明： 预约记录行的视图持有者
 */
class RecordViewHolder {
	final RecordAdapter adapter;

	TextView nameView;
	TextView dateView;
	TextView bookNameView;
	TextView numberView;
	TextView addressView;
	TextView phoneView;
	TextView actionView;
	TextView stateView;

	RecordViewHolder(RecordAdapter adapter) {
		this.adapter = adapter;
	}
}
