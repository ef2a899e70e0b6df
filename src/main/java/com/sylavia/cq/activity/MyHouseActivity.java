/*
 * Shows the signed-in user's rental and sale listings as a paged list with pull-to-refresh and
 * load-more. initViews attaches an empty adapter, shows a progress dialog and requests page 1.
 * onHousesLoaded closes the dialog, appends the parsed page and advances page. Tapping a listing
 * opens its detail screen by id.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.query.ViewFinder;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.HouseAdapter;
import com.sylavia.cq.model.HouseInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.view.listPull.XListView;
import com.sylavia.cq.view.listPull.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName: MyHouseActivity.java
 * @Description: 我的房屋
 *
 */
public class MyHouseActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, XListViewListener {
	private ViewFinder finder;
	private App app;
	XListView listView;
	private List<HouseInfo> houses;
	private HouseAdapter adapter;
	/**
	 * Next page to request. It goes up only after a successful load, so a failed page is requested
	 * again on the next load-more.
	 */
	private int page = 1;

	private void initViews() {
		finder = getViewFinder();
		app = (App) getApplication();
		bindRecord(finder, "我的房屋租售", R.drawable.xml_view_record_first, 0, 0);
		finder.find(R.id.recordGoback).clicked((OnClickListener) this);
		finder.find(R.id.giftList).itemClicked((OnItemClickListener) this);
		TextView empty = finder.find(R.id.text).getTextView();
		empty.setText("暂无租售信息…");
		// The empty view shares the activity's click listener, and onClick finishes for any view,
		// so tapping the empty text closes the screen.
		empty.setOnClickListener(this);

		listView = (XListView) finder.find(R.id.giftList).getView();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		listView.setEmptyView(empty);

		houses = new ArrayList<HouseInfo>();
		adapter = new HouseAdapter(this, 1);
		adapter.setItems(houses);
		listView.setAdapter(adapter);

		// Closed in onHousesLoaded, whatever the server answers.
		ProgressDialogUtils.showDialog(this, "正在获取租售信息，请稍后...", true);
		loadHouses();
	}

	private void loadHouses() {
		Map<String, Object> params = new HashMap<String, Object>();
		String api = buildApiUrl("house/houseList", params);
		// Needs the app's user info to be present, because the user id is read directly.
		params.put("userId", app.getUserInfo().getId());
		params.put("page", page);
		finder.request(api, params, JSONObject.class, new MyHouseCallback(this));
	}

	@Override
	public void onRefresh() {
		// Refresh replaces the adapter with an empty one and restarts at page 1.
		houses = new ArrayList<HouseInfo>();
		adapter = new HouseAdapter(this, 1);
		adapter.setItems(houses);
		listView.setAdapter(adapter);
		page = 1;
		loadHouses();
	}

	@SuppressWarnings("unchecked")
	protected void onHousesLoaded(JSONObject result) {
		ProgressDialogUtils.dismissDialog(this);
		if (result != null) {
			BaseJsonResult jsonResult = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new HouseListType(this),
							StringUtils.toTrimmedString(result));
			if (jsonResult != null) {
				// On code 1 the page is appended and page advances. Any other code shows the
				// server's message and leaves page unchanged.
				if (jsonResult.getCode() == 1) {
					houses = (List<HouseInfo>) jsonResult.getData();
					adapter.addItems(houses);
					page++;
				} else {
					showToast(jsonResult.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onLoadMore() {
		loadHouses();
	}

	@Override
	public void onClick(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		HouseInfo info = (HouseInfo) parent.getItemAtPosition(pos);
		// The title joins the three name parts with hyphens, so parts "A", "B" and "C" give
		// "A-B-C".
		String title = info.getdName() + "-" + info.getbName() + "-"
				+ info.getuName();
		Bundle extras = new Bundle();
		extras.putString("title", title);
		extras.putInt("id", info.getId());
		launch(this, HouseDetailActivity.class, extras);
	}
}
