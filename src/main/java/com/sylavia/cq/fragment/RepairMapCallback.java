/*
 * Receives the JSON response for the map's repair request and passes it to
 * RepairMapFragment.handleRepairList, which parses it and adds markers.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class RepairMapCallback extends AjaxCallback<JSONObject> {

	final RepairMapFragment fragment;

	RepairMapCallback(RepairMapFragment mapFragment) {
		fragment = mapFragment;
	}

	@Override
	public void callback(String url, JSONObject result, AjaxStatus ex) {
		fragment.handleRepairList(result);
	}
}
