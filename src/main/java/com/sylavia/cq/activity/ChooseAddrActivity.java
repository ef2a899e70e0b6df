/*
 * Lists districts for the user to pick. On start it requests baseuser/districtlist with the user
 * id and the App's longitude and latitude. The search button requests baseuser/searchDistrictList
 * by name instead, and both replies fill the XListView through handleDistrictList. Tapping a row
 * either returns the PlaceInfo to the caller, when a non-empty "code" extra came in, or posts it
 * to baseuser/setplot. In that case handleUserResult stores the returned UserInfo in App and moves
 * on to HomeActivity.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.PlaceAdapter;
import com.sylavia.cq.model.PlaceInfo;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.view.listPull.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChooseAddrActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {
	private a_2 helper;
	private XListView listView;
	private PlaceAdapter adapter;
	/**
	 * A non-empty value means a caller wants the picked district back; an empty one sends the pick
	 * to baseuser/setplot.
	 */
	private String code;
	private App app;

	private void initViews() {
		app = (App) getApplication();
		helper = getViewFinder();
		code = (String) getExtra("code");
		listView = (XListView) findViewById(R.id.xlisview_place);
		// Pull-to-refresh and load-more are off, so the list changes only when one of the two
		// requests replies.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(this);
		loadDistricts();
		bindRecord(helper, "选择小区", 0, 0, 0);
		helper.a(R.id.btn_search_district).clicked(this);
	}

	// 获得小区数据
	private void loadDistricts() {
		ProgressDialogUtils.showDialog(this, "正在查询小区，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("baseuser/districtlist", params);
		// App must already hold a user here, because its id is read without a check.
		params.put("user.id", app.getUserInfo().getId());
		params.put("district.longitude", app.longitude);
		params.put("district.latitude", app.latitude);
		helper.ajax(url, params, JSONObject.class, new ChooseAddrCallback());
	}

	public class ChooseAddrCallback extends AjaxCallback<JSONObject> {

		public ChooseAddrCallback() {
		}

		public void callback(String url, JSONObject json, AjaxStatus status) {
			handleDistrictList(json);
		}
	}

	@SuppressWarnings("unchecked")
	void handleDistrictList(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			Log.i("tag", "json------->" +json);
			String str = StringUtils.toTrimmedString(json);
			BaseJsonResult bh = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new PlaceListType(this), str);
			// A null parse result shows nothing and leaves the list as it was, while a null reply
			// shows the connection toast.
			if (bh != null) {
				if (bh.getCode() == 1) {
					List<PlaceInfo> list = (List<PlaceInfo>) bh.getData();
					// A fresh adapter is built on each reply, so search results replace the nearby
					// list rather than being appended to it.
					adapter = new PlaceAdapter(this);
					adapter.setItems(list);
					listView.setAdapter(adapter);
				} else {
					showToast(bh.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	protected void handleUserResult(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			String str = StringUtils.toTrimmedString(json);
			BaseJsonResult bh = ECJSon2BeanUtils
					.tojsonBaseJSonResult(UserInfo.class, str);
			if (bh != null) {
				if (bh.getCode() == 1) {
					UserInfo userInfo = (UserInfo) bh.getData();
					// The user returned by setplot replaces the one held in App before
					// HomeActivity opens, and finish() keeps this screen off the back stack.
					app.setUser(userInfo);
					launch(this, HomeActivity.class, null);
					finish();
				} else {
					showToast(bh.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onClick(View v) {
		// btn_search_district is the only view registered here, so no id check is made. The text
		// is sent untrimmed, and an empty field still sends a request.
		String content = helper.a(R.id.et_content).k().toString();
		ProgressDialogUtils.showDialog(this, "正在查询小区，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("baseuser/searchDistrictList", params);
		params.put("district.dName", content);
		helper.ajax(url, params, JSONObject.class,
				new ChooseAddrRetryCallback());
	}

	public class ChooseAddrRetryCallback extends AjaxCallback<JSONObject> {

		public void callback(String url, JSONObject json, AjaxStatus status) {
			handleDistrictList(json);
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		initViews();
	}

	public class ChooseAddrResultCallback extends AjaxCallback<JSONObject> {

		public void callback(String url, JSONObject json, AjaxStatus status) {
			handleUserResult(json);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PlaceInfo info = (PlaceInfo) parent.getItemAtPosition(position);
		if (!StringUtils.isEmpty(code)) {
			// The launching Intent is reused as the result, so the caller gets its own extras back
			// together with "info".
			Intent intent = getIntent();
			intent.putExtra("info", info);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			ProgressDialogUtils.showDialog(this, "正在确认小区，请稍后...", true);
			Map<String, Object> params = new HashMap<String, Object>();
			String url = buildApiUrl("baseuser/setplot", params);
			params.put("id", app.getUserInfo().getId());
			params.put("regionId", info.getRegion_id());
			params.put("districtId", info.getDistrict_id());
			helper.ajax(url, params, JSONObject.class,
					new ChooseAddrResultCallback());
		}
	}
}
