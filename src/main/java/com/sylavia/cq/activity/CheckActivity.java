/*
 * Lets the user look up a booking by sid or by booking number. A click on btn_search reads both
 * fields and sends one of them to government/searchBookinfo, and CheckResultCallback hands the
 * JSON reply to onSearchResult. A successful reply with at least one RecordInfo opens
 * CheckResultActivity with the first record in a Bundle under "record"; every other outcome ends
 * in a toast. The progress dialog shown before the request is closed at the top of onSearchResult,
 * so a null reply closes it too.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.R;
import com.sylavia.cq.model.RecordInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CheckActivity extends BaseActivity implements OnClickListener{
	private a_2 helper;

	private void initViews() {
		helper =getViewFinder();
		setupData();
		bindRecord(helper, "办件查询", R.drawable.back, 0, 0);
		helper.a(R.id.btn_right).clicked(this);
		helper.a(R.id.btn_search).clicked(this);
	}

	private void setupData() {
		
	}
	// 查询请求预约信息
		private void search() {
			// Both values are trimmed before the emptiness check below, which asks for input only
			// when both fields are empty.
			String sid = helper.a(R.id.et_sid).k().toString().trim();
			String bookNo = helper.a(R.id.et_bookNo).k().toString().trim();
			if(StringUtils.isEmpty(sid)&&StringUtils.isEmpty(bookNo)){
				showToast("请输入身份证号码或者预约号查询！");
			}else{
				ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
				Map<String, Object> params = new HashMap<String, Object>();
				String url = buildApiUrl("government/searchBookinfo",
						params);
				// When both fields are filled, only sid is sent; bookNo goes out just when sid is
				// empty.
				if(!StringUtils.isEmpty(sid)){
					params.put("govBookInfo.sid", sid);
				}else{
					params.put("govBookInfo.bookNo", bookNo);	
				}
				helper.ajax(url, params, JSONObject.class,
						new CheckResultCallback());
			}
			
		}

public 	 class CheckResultCallback extends AjaxCallback<JSONObject> {
		public void callback(String url, JSONObject json, AjaxStatus status) {
			onSearchResult(json);
		}
	}	
			@SuppressWarnings("unchecked")
			protected void onSearchResult(JSONObject json) {
				ProgressDialogUtils.dismissDialog(this);
				if (json != null) {
					Log.i("tag", "json----->"+json.toString());
					String str=StringUtils.toTrimmedString(json);
					BaseJsonResult bh = ECJSon2BeanUtils
							.tojsonArrayBaseJSonResult(new CheckRecordListType(this), str);
					// Code 1 marks success; any other code shows the server's info text as a
					// toast.
					if (bh.getCode() == 1) {
						List<RecordInfo> listInfo=(List<RecordInfo>) bh.getData();
						// Only the first record is passed on, even when several come back; an
						// empty list shows a toast and stays on this screen.
						if(listInfo.size()>0){
							Bundle bundle = new Bundle();
							bundle.putSerializable("record", listInfo.get(0));
							launch(this, CheckResultActivity.class, bundle);
						}else{
							showToast("号码有误，请检查后提交！");
						}
						
					} else {
						showToast(bh.getInfo());
					}
				} else {
					showToast("连接服务器失败，请重试");
				}
			}
	@Override
	public void onClick(View v) {
		// btn_right closes the screen, btn_search starts the query, and any other id is ignored.
		switch (v.getId()) {
		case R.id.btn_search:
			search();
			break;
		case R.id.btn_right:
			finish();
			break;
		default:
			break;
		}
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check);
		initViews();
	}

}
