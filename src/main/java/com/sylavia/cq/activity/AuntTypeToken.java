/*
 * Gson type token for Collection<AuntInfo>, so a JSON array can be read as aunt records; it also
 * keeps its activity.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.AuntInfo;

import java.util.Collection;

class AuntTypeToken extends TypeToken<Collection<AuntInfo>> {

	final AuntActivity activity;

	AuntTypeToken(AuntActivity activity) {
		this.activity = activity;
	}

}
