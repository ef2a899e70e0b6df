/*
 * Caches the avatar, the picture and four text views of one post row; it is created with the row
 * in UserPostAdapter.getView and kept as the row's tag, and the explicit nulls repeat Java's
 * defaults.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UserPostHolder {
	final UserPostAdapter adapter;
	ImageView headView;
	ImageView imageView;
	TextView userNameView;
	TextView identityView;
	TextView contentView;
	TextView addressView;

	UserPostHolder(UserPostAdapter adapter) {
		this.adapter = adapter;
		this.headView = null;
		this.userNameView = null;
		this.identityView = null;
		this.contentView = null;
		this.addressView = null;
	}
}
