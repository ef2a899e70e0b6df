/*
 * Lets the user pick a building within a district. loadBuildings requests base/getBuildingByDid,
 * and handleBuildList keeps the returned BuildInfo list while the ListView shows only the building
 * names. A row tap returns the matching BuildInfo as the "info" extra with RESULT_OK, and
 * btn_right closes the screen without a result.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.BuildInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChooseBuildActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {
	private a_2 helper;
	private App app;
	/**
	 * Set by handleBuildList; a row position in the ListView indexes straight into this list.
	 */
	private List<BuildInfo> buildList;

	private void initViews() {
		helper = getViewFinder();
		app=(App) getApplicationContext();
		loadBuildings();
		bindRecord(helper, "选择楼栋", R.drawable.back, 0, 0);
		helper.a(R.id.btn_right).clicked(this);
		helper.a(R.id.lv_build).itemClicked(this);
		// The list shows this text while it has no rows, including before the reply arrives.
		TextView tv = helper.a(R.id.txt_null).e();
		ListView view=helper.a(R.id.lv_build).h();
		tv.setText("没有楼栋信息");
		view.setEmptyView(tv);
	}

	// 查询楼栋信息
	private void loadBuildings() {
		// A missing extra, or one equal to 0, falls back to the user's stored district. For
		// example, with no extra and a user districtId of 12, building.did=12 is sent.
		int d_id=getIntent().getIntExtra("getDistrict_id", 0);
		if(d_id==0){
			d_id=app.getUserInfo().getDistrictId();
		}
		ProgressDialogUtils.showDialog(this, "正在查询楼栋，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("base/getBuildingByDid", params);
		params.put("building.did", d_id);
		helper.ajax(url, params, JSONObject.class, new BuildCallback());
	}

	public class BuildCallback extends AjaxCallback<JSONObject> {

		public BuildCallback() {
		}

		public void callback(String url, JSONObject json, AjaxStatus status) {
			handleBuildList(json);
		}
	}

	@SuppressWarnings("unchecked")
	protected void handleBuildList(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			String str = StringUtils.toTrimmedString(json);
			BaseJsonResult bh = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new BuildListType(this), str);
			if (bh != null) {
				if (bh.getCode() == 1) {
					buildList=(List<BuildInfo>) bh.getData();
					int num=buildList.size();
					List<String> bList=new ArrayList<String>();
					
					// Names are copied in list order, so adapter position i matches
					// buildList.get(i).
					for(int i=0;i<num;i++){
						bList.add(buildList.get(i).getName());
						
					}
					ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,bList);
					helper.a(R.id.lv_build).adapter(arrayAdapter);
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
		finish();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_build);
		initViews();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A row exists only after handleBuildList has set buildList and then the adapter, so the
		// position is in range.
		BuildInfo buildInfo=buildList.get(position);
		// The launching Intent is reused as the result and carries the chosen building back under
		// "info".
		Intent intent = getIntent();
		intent.putExtra("info", buildInfo);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
