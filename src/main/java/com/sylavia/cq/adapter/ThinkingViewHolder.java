/*
 * Caches the image, the five text views and the two vote layouts of one ThinkingAdapter row.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ThinkingViewHolder {

	final ThinkingAdapter owner;

	ImageView image; // 图片
	TextView titleView; // 主题
	TextView contentView; // 内容
	TextView timeView; // 时间
	TextView auditView; // 回复
	TextView goodCountView; // 赞
	TextView badCountView; // 踩

	/**
	 * The layout ids tell onClick which count to raise. The image and both layouts are not reset
	 * in the constructor, but as fields they start null.
	 */
	RelativeLayout goodLayout; // 赞
	RelativeLayout badLayout; // 踩

	ThinkingViewHolder(ThinkingAdapter owner) {
		this.owner = owner;
		this.titleView = null;
		this.contentView = null;
		this.timeView = null;
		this.auditView = null;
		this.goodCountView = null;
		this.badCountView = null;
	}
}
