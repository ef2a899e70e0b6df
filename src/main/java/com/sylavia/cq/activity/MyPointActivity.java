/*
 * Shows the signed-in user's point balance and links to the point history and the point rules
 * page. loadPoints shows a progress dialog and requests the balance. showPoints closes the dialog
 * and writes the integral value into the point view, or shows a toast. onClick sends each button
 * to its screen, and the back control finishes.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.query.ViewFinder;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.PointInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName: MyPointActivity.java
 * @Description: 我的积分
 *
 */
public class MyPointActivity extends BaseActivity implements OnClickListener {
	private ViewFinder finder;
	private App app;

	private void initViews() {
		finder = getViewFinder();
		app = (App) getApplication();
		// The request goes out before the title and buttons are bound. finder and app are already
		// set, and loadPoints needs both.
		loadPoints();
		bindRecord(finder, "我的积分", R.drawable.xml_view_record_first, 0, 0);
		finder.find(R.id.recordGoback).clicked(this);

		finder.find(R.id.dose).clicked(this);
		finder.find(R.id.exchange).clicked(this);

	}

	private void loadPoints() {
		ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String api = buildApiUrl("people/integral", params);
		params.put("user.id", app.getUserInfo().getId());
		finder.request(api, params, JSONObject.class, new MyPointCallback(this));
	}

	protected void showPoints(JSONObject result) {
		ProgressDialogUtils.dismissDialog(this);
		if (result != null) {
			BaseJsonResult jsonResult = ECJSon2BeanUtils.tojsonBaseJSonResult(
					PointInfo.class, StringUtils.toTrimmedString(result));
			// Here a result that cannot be parsed is reported as a connection failure, the same as
			// a missing response.
			if (jsonResult == null) {
				showToast("连接服务器失败，请重试");
			} else if (jsonResult.getCode() == 1) {
				PointInfo info = (PointInfo) jsonResult.getData();
				// Concatenating with "" turns the integral value into display text.
				finder.find(R.id.point).text("" + info.getIntegral());
			} else {
				showToast(jsonResult.getInfo());
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.dose:
			// The history screen is opened with no extras.
			launch(this, PointHistoryActivity.class, null);
			break;
		case R.id.exchange:
			Bundle extras = new Bundle();
			extras.putString("title", "积分规则");
			// The rules page is given as a relative path, with btnCode 0.
			extras.putString("url", "util/integral.html");
			extras.putInt("btnCode", 0);
			launch(this, WebViewActivity.class, extras);
			break;
		case R.id.recordGoback:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_cardpack);
		initViews();
	}

}
