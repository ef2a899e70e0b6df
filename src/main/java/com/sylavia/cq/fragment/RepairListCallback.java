package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Forwards every response, even a null one, and then calls finishListRefresh on listView whatever
 * the outcome.
 */
class RepairListCallback extends c<JSONObject> {

	final RepairListFragment fragment;

	RepairListCallback(RepairListFragment spinnerListFragment) {
		fragment = spinnerListFragment;
	}

	@Override
	public void a(String url, JSONObject result, d ex) {
		fragment.handleRepairList(result);
		fragment.finishListRefresh(fragment.listView);
	}
}
