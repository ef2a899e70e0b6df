/*
 * Lists the items under one guide type in a grid, loaded from the government/bookiteminfo endpoint
 * for the type in the "guide" extra and the user's community. initViews reads the extras, starts
 * the request and binds the title bar and grid. onResponse turns the JSON reply into GoverInfo
 * items behind a fresh GovernmentAdapter, and onItemClick reads from that adapter: with a "code"
 * extra the tapped item goes back to the caller as the result, otherwise its booking page opens in
 * WebViewActivity.
 */
package com.sylavia.cq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.a.a_2;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.GovernmentAdapter;
import com.sylavia.cq.model.GoverInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GuideNextActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private a_2 viewHelper;
	private GoverInfo guideInfo;
	private GovernmentAdapter adapter;
	private String selectCode = null;

	private void initViews() {
		viewHelper = getViewFinder();
		// Both extras must be read before requestGuideData, which uses guideInfo's id, and before
		// bindRecord, which puts its type name in the title.
		guideInfo = (GoverInfo) getExtra("guide");
		// Non-null only when the caller passed a "code" extra, and onItemClick uses that to pick
		// its mode.
		selectCode = (String) getExtra("code");

		requestGuideData();

		bindRecord(viewHelper,
				"办事指南—" + guideInfo.getType_name(),
				R.drawable.title_btn_back, 0, 0);

		viewHelper.a(R.id.titleLeft).a((View.OnClickListener) this);

		viewHelper.a(R.id.government_guidenext_gridview).a(adapter);
		viewHelper.a(R.id.government_guidenext_gridview).a((AdapterView.OnItemClickListener) this);
		viewHelper.a(R.id.government_guidenext_gridview).h()
				.setEmptyView(viewHelper.a(R.id.empty_label).e());

		TextView emptyView = viewHelper
				.a(R.id.empty_label).e();
		viewHelper.a(R.id.government_guidenext_gridview).h()
				.setEmptyView(emptyView);
	}

	private void requestGuideData() {
		ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("government/bookiteminfo", params);
		App app = (App) getApplication();
		// The guide type's id selects which items the server lists.
		params.put("govBookitemInfo.tgbt_id", guideInfo.getId());
		// app.getUserInfo() must be non-null here, since its community id scopes the request.
		params.put("govBookitemInfo.t_community_info_id", app.getUserInfo()
				.getCommunityId());
		viewHelper.a(url, params, JSONObject.class,
				new GuideNextJsonCallback(this));
	}

	@SuppressWarnings("unchecked")
	protected void onResponse(JSONObject jsonObject) {
		ProgressDialogUtils.dismissDialog(this);
		if (jsonObject != null) {
			String json = StringUtils.toTrimmedString(jsonObject);
			BaseJsonResult baseJsonResult = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new GuideNextGoverTypeToken(this), json);
			// Only code 1 counts as success; any other code shows the server's info message as a
			// toast.
			if (baseJsonResult.getCode() == 1) {
				List<GoverInfo> governments = (List<GoverInfo>) baseJsonResult.getData();
				// A new adapter is built for each reply and rebound to the grid, and onItemClick
				// reads items from this field, so taps resolve against the latest list.
				adapter = new GovernmentAdapter(this);
				adapter.setItems(governments);
				viewHelper.a(R.id.government_guidenext_gridview)
						.a(adapter);
			} else {
				showToast(baseJsonResult.getInfo());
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
		setContentView(R.layout.government_guidenext);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		GoverInfo info = adapter.getItems().get(
				position);
		// Opened for picking a type: hand the choice back; otherwise show its booking page
		if (selectCode != null) {
			// The launching intent carries the result, so the caller gets its own extras back plus
			// "type" and "typeId".
			Intent intent = getIntent();
			intent.putExtra("type", info.getName());
			intent.putExtra("typeId", info.getId());
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Bundle extras = new Bundle();
			extras.putString("title", info.getName());
			extras.putString("url", info.getBookitem_url());
			// btnCode 2 and the "预约" label go to WebViewActivity together with the item's id.
			extras.putInt("btnCode",2);
			extras.putString("btnName", "预约");
			extras.putInt("id", info.getId());

			launch(this, WebViewActivity.class, extras);
		}
	}

}
