/*
 * Receives the JSON response for a repair-list page and hands it to the fragment for parsing. It
 * then ends the list's refresh state, even when the result is null.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class RepairListCallback extends AjaxCallback<JSONObject> {

	final RepairListFragment fragment;

	RepairListCallback(RepairListFragment listFragment) {
		fragment = listFragment;
	}

	@Override
	public void callback(String url, JSONObject result, AjaxStatus ex) {
		fragment.handleRepairList(result);
		fragment.finishListRefresh(fragment.listView);
	}
}
