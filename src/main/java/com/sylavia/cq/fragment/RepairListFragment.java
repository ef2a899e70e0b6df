/*
 * Shows repairs of one type in a pull-to-refresh list that loads pages from the
 * repair/repairinfolist endpoint, using the app's stored coordinates. onCreateView builds the
 * view, and initView sets up the list and requests the first page. onLoadMore asks for the current
 * page; onRefresh swaps in an empty list and adapter and starts again from page 1. Each response
 * reaches handleRepairList through RepairListCallback, which adds parsed items and advances
 * pageNumber only on success. Tapping an item opens RepairDetailActivity with its id and the
 * repair type.
 */
package com.sylavia.cq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.a.a_2;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.RepairDetailActivity;
import com.sylavia.cq.adapter.RepairAdapter;
import com.sylavia.cq.model.RepairInfo;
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

public class RepairListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, XListViewListener {

	private a_2 finder;

	XListView listView;

	private RepairAdapter adapter;
	private List<RepairInfo> repairs;

	/**
	 * Defaults to 1. setRepairType must run before onCreateView, because initView builds the
	 * adapter and the first request from this value.
	 */
	private int repairType = 1;
	/**
	 * The page to request next. It starts at 1 and moves up only after a successful response, so
	 * once the first page has loaded, a load-more asks for page 2.
	 */
	private int pageNumber = 1;

	private App app;

	private void initView() {
		listView = (XListView) finder.a(R.id.list_view_repair_list).b();
		// app must be set before loadRepairs runs, because the request reads its longitude and
		// latitude.
		app = (App) context.getApplicationContext();
		listView = (XListView) finder.a(R.id.list_view_repair_list).b();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);

		TextView emptyView = finder.a(R.id.text_view_empty).e();
		listView.setEmptyView(emptyView);

		repairs = new ArrayList<RepairInfo>();
		adapter = new RepairAdapter(context, repairType);
		adapter.setItems(repairs);
		listView.setAdapter(adapter);

		loadRepairs();
	}

	private void loadRepairs() {
		// 参数
		Map<String, Object> map = new HashMap<String, Object>();
		String url = buildInterfaceUrl("repair/repairinfolist", map);
		map.put("repair.hs_rtid", repairType);
		map.put("repair.longitude", app.longitude);
		map.put("repair.latitude", app.latitude);
		// handleRepairList is what advances this number, so after a failed response the next
		// load-more asks for the same page again.
		map.put("page", pageNumber);

		finder.a(url, map, JSONObject.class, new RepairListCallback(this));
	}

	@Override
	public void onLoadMore() {
		loadRepairs();
	}

	@Override
	public void onRefresh() {
		// A new list and adapter drop the items shown so far, since handleRepairList adds each
		// page to the adapter rather than replacing its contents.
		repairs = new ArrayList<RepairInfo>();
		adapter = new RepairAdapter(context, repairType);
		adapter.setItems(repairs);
		listView.setAdapter(adapter);
		pageNumber = 1;

		loadRepairs();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_repair_list, container,
				false);
		finder = new a_2(view);

		initView();
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		RepairInfo repair = (RepairInfo) adapterView.getItemAtPosition(i);
		Bundle bundle = new Bundle();
		bundle.putInt("id", repair.getId());
		bundle.putInt("type", repairType);

		startActivityWithBundle(context,
				RepairDetailActivity.class, bundle);
	}

	public void setRepairType(int repairType) {
		this.repairType = repairType;
	}

	protected void handleRepairList(JSONObject result) {
		// Outcomes: a null result shows a connection-failure toast, and code 1 adds the parsed
		// page. Any other code shows the server's info text, and a result that fails to parse
		// shows nothing.
		ProgressDialogUtils.dismissDialog(context);

		if (result != null) {
			final BaseJsonResult res = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new RepairListTypeToken(this),
							StringUtils.toTrimmedString(result));
			if (res != null) {
				if (res.getCode() == 1) {
					// repairs now holds only this page, not every item loaded so far.
					repairs = (List<RepairInfo>) res.getData();
					adapter.addItems(repairs);
					pageNumber++;
				} else {
					showToast(res.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}
}
