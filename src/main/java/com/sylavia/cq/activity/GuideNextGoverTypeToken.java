/*
 * Gson type token for Collection<GoverInfo>, used to read a JSON array of gover records for
 * GuideNextActivity, which it keeps.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.GoverInfo;

import java.util.Collection;

class GuideNextGoverTypeToken extends TypeToken<Collection<GoverInfo>> {

	final GuideNextActivity activity;

	GuideNextGoverTypeToken(GuideNextActivity activity) {
		this.activity = activity;
	}

}
