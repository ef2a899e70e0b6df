/*
 * Gson type token for Collection<CommentInfo>; the subclass keeps the generic element type
 * available at runtime.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.CommentInfo;

import java.util.Collection;

class CommentListType extends TypeToken<Collection<CommentInfo>> {
	
	MoreCommentActivity activity;

	CommentListType(MoreCommentActivity activity) {
		this.activity = activity;
	}
}
