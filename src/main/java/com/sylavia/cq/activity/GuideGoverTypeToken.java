/*
 * Gson type token for Collection<GoverInfo>, used to read a JSON array of gover records for
 * GuideActivity, which it keeps.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.GoverInfo;

import java.util.Collection;

class GuideGoverTypeToken extends TypeToken<Collection<GoverInfo>> {

	final GuideActivity activity;

	GuideGoverTypeToken(GuideActivity activity) {
		this.activity = activity;
	}

}
