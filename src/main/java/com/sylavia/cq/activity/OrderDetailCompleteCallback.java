/*
 * Request callback holding the OrderDetailActivity it was built with; when a request finishes it
 * passes only the JSON body on and drops the url and AjaxStatus arguments.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class OrderDetailCompleteCallback extends AjaxCallback<JSONObject> {
	
	
	OrderDetailActivity activity;
	
	OrderDetailCompleteCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		
		// Same handler as OrderDetailCallback: handleCloseResponse.
		activity.handleCloseResponse(json );

	}
	
}
