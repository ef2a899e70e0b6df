/*
 * Subclasses Gson's TypeToken so that Collection<RecordInfo> survives type erasure and Gson can
 * deserialize a record list.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.RecordInfo;

import java.util.Collection;

class RecordListTypeToken extends TypeToken<Collection<RecordInfo>>{

	final SubRecordActivity activity;
	
	RecordListTypeToken(SubRecordActivity paramSubRecordActivity){
	   this.activity = paramSubRecordActivity;
	}
  
}
