/*
 * Gson type token for Collection<CommentInfo> used with RepairDetailActivity; subclassing keeps
 * the generic type readable at runtime.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.CommentInfo;

import java.util.Collection;

class RepairCommentListType extends TypeToken<Collection<CommentInfo>> {
	
	RepairDetailActivity activity;

	RepairCommentListType(RepairDetailActivity activity) {
		this.activity = activity;
	}
}
