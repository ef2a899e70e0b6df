package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes each response, including a null one, to handleRepairList; there is no list refresh to
 * finish.
 */
class RepairMapCallback extends c<JSONObject> {

	final RepairMapFragment fragment;

	RepairMapCallback(RepairMapFragment spinnerListFragment) {
		fragment = spinnerListFragment;
	}

	@Override
	public void a(String url, JSONObject result, d ex) {
		fragment.handleRepairList(result);
	}
}
