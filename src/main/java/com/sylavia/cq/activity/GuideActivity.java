/*
 * Loads the list of government book-item types and opens GuideNextActivity for the tapped item.
 * With a "code" extra, the next screen is started for a result, and a returned type and typeId are
 * handed back to this screen's own caller before it closes. Without that extra, the item is passed
 * in a bundle and nothing comes back.
 */
package com.sylavia.cq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavia.cq.R;
import com.sylavia.cq.adapter.GovernmentAdapter;
import com.sylavia.cq.model.GoverInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class GuideActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	private GovernmentAdapter adapter;

	/**
	 * Read from the "code" extra in loadBookItems; null sends onItemClick down the plain launch
	 * path.
	 */
	private String typeCode = null;


     private com.a.a_2 viewFinder4;

	

	private void initViews() {
		
	      viewFinder4=getViewFinder();
		
		this.loadBookItems();

		bindRecord(viewFinder4, "办事指南", R.drawable.marker, 0, 0);
		viewFinder4.a(R.id.btn_back).a((OnClickListener) this);
		TextView emptyTipTextView=viewFinder4.a(R.id.activity_gov_empty).e();
		ListView list=viewFinder4.a(R.id.activity_gov_list).h();
		viewFinder4.a(R.id.activity_gov_list).a((OnItemClickListener) this);
		
		// The empty tip is shown while the list has no adapter or no items, for example before the
		// load finishes or after it fails.
		list.setEmptyView(emptyTipTextView);
	}

	private void loadBookItems() {
		typeCode = (String) getExtra("code");
		
		// No request parameters are added; the call sends only what buildApiUrl puts in the map.
		ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
		HashMap<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("government/bookitemType", params);
		viewFinder4.a(url, params, JSONObject.class, new GuideJsonCallback(this));
	}

	/**
	 * Code 1 builds a new adapter from the returned list; any other code shows the server message
	 * and keeps the empty tip.
	 */
	protected void onBookItemsLoaded(JSONObject returnJson) {
		ProgressDialogUtils.dismissDialog(this);
		if (returnJson != null) {
			BaseJsonResult baseJsonResult = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new GuideGoverTypeToken(this),
							StringUtils.toTrimmedString(returnJson));
			if (baseJsonResult.getCode() == 1) {
				List<GoverInfo> backData = (List<GoverInfo>) baseJsonResult
						.getData();
				adapter = new GovernmentAdapter(this);
				adapter.setItems(backData);
				viewFinder4.a(R.id.activity_gov_list).a(adapter);
			} else {
				showToast(baseJsonResult.getInfo());
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent it) {
		super.onActivityResult(requestCode, resultCode, it);
		if(resultCode==RESULT_OK){
			// Request 1 is GuideNextActivity. Its type and typeId are copied into this activity's
			// own intent, which becomes the result for the caller.
			if(requestCode==1){
				String type=it.getStringExtra("type");
				int typeId=it.getIntExtra("typeId", 0);
				Intent intent =getIntent();
				intent.putExtra("typeId", typeId);
				intent.putExtra("type", type);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.government_activity);

		initViews();
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	    // position indexes the adapter's items, so taps can only occur after a successful load has
	    // set the adapter.
	    GoverInfo gInfo = adapter.getItems().get(position);
		
	    if(typeCode!=null){
	    	Intent intent=new Intent(this,GuideNextActivity.class);
	    	intent.putExtra("code", typeCode);
	    	intent.putExtra("title", gInfo.getType_name());
	    	intent.putExtra("guide", gInfo);
			startActivityForResult(intent, 1);
	    }else{
	    	Bundle bundle=new Bundle();
	    	bundle.putSerializable("guide", gInfo);
	    	launch(this, GuideNextActivity.class, bundle);
	    }
	}
}
