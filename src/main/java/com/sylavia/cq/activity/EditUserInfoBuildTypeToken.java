/*
 * Gson type token for Collection<BuildInfo>, used to read a JSON array of build records for
 * EditUserInfoActivity; it keeps that activity.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.BuildInfo;

import java.util.Collection;

class EditUserInfoBuildTypeToken extends TypeToken<Collection<BuildInfo>> {

	final EditUserInfoActivity activity;

	EditUserInfoBuildTypeToken(EditUserInfoActivity activity) {
		this.activity = activity;
	}

}
