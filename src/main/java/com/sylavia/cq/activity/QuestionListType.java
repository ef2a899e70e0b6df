/*
 * Gson type token for Collection<QuestionListInfo>; subclassing keeps the generic element type
 * readable at runtime despite erasure.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.QuestionListInfo;

import java.util.Collection;

class QuestionListType extends TypeToken<Collection<QuestionListInfo>> {
	
	QuestionListActivity activity;

	QuestionListType(QuestionListActivity activity) {
		this.activity = activity;
	}
}
