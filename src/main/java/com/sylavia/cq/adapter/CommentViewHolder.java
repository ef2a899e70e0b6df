/*
 * Holds the four views of one CommentAdapter row so getView can skip repeated lookups.
 */
package com.sylavia.cq.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

class CommentViewHolder {

	final CommentAdapter owner;

	TextView nicknameView; // 用户名称
	TextView contentView; // 评论内容
	TextView dateView; // 回复时间
	/**
	 * The constructor does not reset this field, but as a field it starts null anyway.
	 */
	RatingBar ratingBar;

	CommentViewHolder(CommentAdapter owner) {
		this.owner = owner;
		this.nicknameView = null;
		this.contentView = null;
		this.dateView = null;
	}

}
