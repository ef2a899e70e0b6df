/*
 * Gson type token for Collection<LiveTipInfo>, used to read a JSON array of tips for
 * LifeTipsActivity, which it keeps.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.LiveTipInfo;

import java.util.Collection;

class LifeTipsTypeToken extends TypeToken<Collection<LiveTipInfo>> {

	final LifeTipsActivity activity;

	LifeTipsTypeToken(LifeTipsActivity activity) {
		this.activity = activity;
	}

}
