/*
 * Holds the views of one message row, stored on the row under tag_first.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MessageViewHolder {
	RelativeLayout content;
	TextView title;
	TextView source;
	TextView time;
	ImageView typeIcon;
	ImageView unreadDot;
	TextView delete;
}
