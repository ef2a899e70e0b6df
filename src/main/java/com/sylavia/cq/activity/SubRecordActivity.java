/*
 * Lists the logged-in user's appointment records. initViews sets up the empty-state tip and calls
 * loadRecords, which shows a progress dialog and sends the user id, and onRecordsResult closes the
 * dialog and fills the list.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.query.ViewFinder;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.RecordAdapter;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 预约记录查询界面
 * 
 */
public class SubRecordActivity extends BaseActivity implements View.OnClickListener {
	private ViewFinder viewFinder;

	private RecordAdapter recordAdapter;

	private void initViews() {
		viewFinder = getViewFinder();

		bindRecord(viewFinder, "办件预约记录", R.drawable.ic_back, 0, 0);
		viewFinder.$(R.id.btn_left).clicked(this);

		TextView emptyView = viewFinder.$(R.id.empty_tip_tv).getTextView();
		ListView listView = viewFinder.$(R.id.listv).getListView();
		emptyView.setText("没有记录");
		listView.setEmptyView(emptyView);
		loadRecords();
	}

	/**
	 * 加载预约记录
	 */
	private void loadRecords() {
		// Needs a logged-in user, because getUserInfo() is dereferenced to get the id.
		ProgressDialogUtils.showDialog(this, "正在查询记录，请稍后...", true);

		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("government/bookinfoRecord", params);
		params.put("govBookInfo.userId", getApp().getUserInfo().getId());
		viewFinder.ajax(url, params, JSONObject.class,
				new SubRecordCallback(this));
	}

	/**
	 * Each successful reply gets a new adapter that replaces the old list. A null parse or a null
	 * reply shows a connection error, and any other code shows the server's info.
	 */
	protected void onRecordsResult(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);

		if (json != null) {
			BaseJsonResult jsonResult = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new RecordListTypeToken(this),
							StringUtils.toTrimmedString(json));

			if (jsonResult == null) {
				showToast("连接服务器失败，请重试");
			} else if (jsonResult.getCode() == 1) {
				List records = (List) jsonResult.getData();
				recordAdapter = new RecordAdapter(this);
				recordAdapter.setItems(records);
				viewFinder.$(R.id.listv).adapter(recordAdapter);
			} else {
				showToast(jsonResult.getInfo());
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_records);
		initViews();
	}
}
