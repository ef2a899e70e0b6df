/*
 * Fetches the current user's point history and lists it. onCreate sets the layout and calls
 * initViews, which starts the request through loadHistory, sets up the title bar and attaches a
 * PointAdapter with an empty-text view. handleResponse, reached through PointHistoryCallback,
 * closes the progress dialog and then either fills the adapter or shows a toast.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.PointAdapter;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 积分明细页面
 *
 */
public class PointHistoryActivity extends BaseActivity implements View.OnClickListener {
	private a_2 titleBar;
	private PointAdapter adapter;
	private App app;

	private void initViews() {
		titleBar = getViewFinder();
		app = (App) this.getApplication();
		loadHistory();
		bindRecord(titleBar, "积分明细", R.drawable.arrow_back, 0, 0);
		titleBar.id(R.id.back_previous_btn).clicked(this);
		adapter = new PointAdapter(this);
		// Until handleResponse supplies items, the list falls back to the empty view configured
		// below.
		titleBar.id(R.id.list_view).adapter(adapter);
		TextView empty = titleBar.id(R.id.empty_view).getTextView();
		ListView list = titleBar.id(R.id.list_view).getListView();
		empty.setText("没有积分信息");
		list.setEmptyView(empty);
	}

	private void loadHistory() {
		ProgressDialogUtils.showDialog(this, "正在登录，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("people/integraldetail", params);
		params.put("integral.userId", app.getUserInfo().getId());
		titleBar.ajax(url, params, JSONObject.class,new PointHistoryCallback(this));
	}
	
	protected void handleResponse(JSONObject json) {
		// The dialog opened in loadHistory is dismissed before any branch, so it closes on
		// success, server error and connection failure alike.
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			BaseJsonResult baseResult = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new PointListType(this), StringUtils.toTrimmedString(json));
			// Code 1 means success; any other code shows the server's info message instead of
			// touching the list. A body that cannot be parsed shows the connection error.
			if (baseResult == null) {
				showToast("连接服务器失败，请重试");
			} else if (baseResult.getCode() == 1) {
				// The list is handed to setItems in a single call; the type of its elements is set
				// by PointListType.
				List integrals = (List) baseResult.getData();
				adapter.setItems(integrals);
			} else {
				showToast(baseResult.getInfo());
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered for clicks, so any click closes the screen.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.point_history);
		initViews();
	}
}
