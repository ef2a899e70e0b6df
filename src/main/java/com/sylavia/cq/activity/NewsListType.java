/*
 * Gson type token for Collection<NewsInfo>; the subclass keeps the element type visible to Gson.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.NewsInfo;

import java.util.Collection;

class NewsListType extends TypeToken<Collection<NewsInfo>> {
	
	NewsListActivity activity;

	NewsListType(NewsListActivity activity) {
		this.activity = activity;
	}
}
