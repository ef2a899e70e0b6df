/*
 * Gson type token for Collection<MsgInfo>; the subclass keeps the generic type readable at
 * runtime.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.MsgInfo;

import java.util.Collection;

class MessageListType extends TypeToken<Collection<MsgInfo>> {

	
	MessageActivity activity;

	MessageListType(MessageActivity activity) {
		this.activity = activity;
	}
}
