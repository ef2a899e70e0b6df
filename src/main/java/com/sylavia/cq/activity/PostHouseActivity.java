/*
 * Lists houses for rent or sale in the user's region, one page at a time. initView builds the list
 * with an empty adapter, shows a progress dialog and calls loadHouses, which sends the region id
 * and the current page. handleResponse appends each successful page and advances the page counter.
 * Pull-to-refresh swaps in a fresh list and adapter and restarts at page 1, load-more requests the
 * next page, and tapping a row opens HouseDetailActivity.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.androidquery.AQuery;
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
 * 房产交易页面
 *
 */
public class PostHouseActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,XListViewListener{
	private a_2 titleBar;
	XListView listView;
	private List<HouseInfo> houses;
	private HouseAdapter adapter;
	private App app;
	/**
	 * Next page to request; it starts at 1 and increases only after a successful response.
	 */
	private int page = 1;
	
	private void initView() {
		titleBar = getViewFinder();
		bindRecord(titleBar, "房屋租售", R.drawable.arrow_back, R.drawable.ad_add_btn, 0);
		app = (App) getApplicationContext();
		titleBar.id(R.id.back_previous_btn).clicked(this);
		titleBar.id(R.id.button_favourite).clicked(this);
		listView = (XListView) titleBar.id(R.id.list_view).getView();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		TextView empty = titleBar.id(R.id.empty_view).getTextView();
		empty.setText("暂无租售信息…");
		listView.setEmptyView(empty);
		houses = new ArrayList<HouseInfo>();
		adapter = new HouseAdapter(this, 0);
		adapter.setItems(houses);
		listView.setAdapter(adapter);
		ProgressDialogUtils.showDialog(this, "正在获取租售列表，请稍后...", true);
		loadHouses();
	}
	
	private void loadHouses(){
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("house/houseList", params);
		params.put("regionId", app.getUserInfo().getRegionId());
		params.put("page", page);
		titleBar.ajax(url, params, JSONObject.class, new PostHouseCallback(this));
	}
	
	@Override
	public void onRefresh() {
		// A new list and adapter replace the old ones so stale rows vanish before page 1 is
		// requested again.
		houses = new ArrayList<HouseInfo>();
		adapter = new HouseAdapter(this, 0);
		adapter.setItems(houses);
		listView.setAdapter(adapter);
		page = 1;
		loadHouses();
	}
	
	protected void handleResponse(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			BaseJsonResult baseResult = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new PostHouseListType(this), StringUtils.toTrimmedString(json));
			if (baseResult != null) {
				if(baseResult.getCode() == 1){
					houses = (List) baseResult.getData();
					// Rows are appended. For example, after pages 1 and 2 load, the adapter holds
					// both and page is 3, so the next load-more asks for page 3.
					adapter.addItems(houses);
					page ++;
				}else{
					// On a code other than 1, page stays unchanged, so a later load-more asks for
					// the same page again.
					showToast(baseResult.getInfo());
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_previous_btn:
			finish();
			break;
		case R.id.button_favourite:
			launch(this,HousePosttingActivity.class,null);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_house);
		initView();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HouseInfo item = (HouseInfo) parent.getItemAtPosition(position);
		Bundle bundle = new Bundle();
		// The detail title joins three name parts with hyphens, so "A", "B" and "C" become
		// "A-B-C"; the house id is passed along under "id".
		bundle.putString("title", item.getdName()+"-"+item.getbName()+"-"+item.getuName());
		bundle.putInt("id", item.getId());
		launch(this,HouseDetailActivity.class,bundle);
	}
}
