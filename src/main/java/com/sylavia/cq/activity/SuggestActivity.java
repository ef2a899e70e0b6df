/*
 * Shows one complaint or suggestion together with any reply. The record id comes from the extra
 * named int. loadSuggest posts it with the user id to advice/opinionMessage through a
 * SuggestCallback, and onSuggestResponse parses the body into a SuggestInfo. bindSuggest then
 * fills the header image, the text fields, the category and, when one exists, the reply panel. The
 * title button opens the user's submission list.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.SuggestInfo;
import com.sylavia.cq.model.SuggestMsgInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 建议详情页面
 */
@SuppressWarnings("unused")
public class SuggestActivity extends BaseActivity implements OnClickListener {
	
	private com.a.a_2 viewFinder6;
	private App app;
	private SuggestInfo suggestInfo;
	/**
	 * Indexed by type minus one, so type 1 shows 政府办事 and type 3 shows index 2, 社区活动.
	 */
	private String[] categoryNames = {"政府办事","社区卫生","社区活动","其他"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggest);
		initViews();
	}
	/**
	 * 初始化页面
	 */
	private void initViews(){
		viewFinder6 = getViewFinder();
		app = (App) getApplication();
		bindRecord(viewFinder6, "投诉建议详情", R.drawable.bg_header, R.drawable.sug_detail, 0);
		viewFinder6.a(R.id.titleBackBtn).a(this);// 返回按钮
		viewFinder6.a(R.id.titleBtn).a(this);// 投诉/建议列表按钮
		loadSuggest();
	}

	/**
	 * 加载投诉/建议信息
	 */
	@SuppressWarnings("unchecked")
	private void loadSuggest(){
		// Unboxed straight to int, so the screen must be launched with an integer under the key
		// int.
		int id = (Integer) getExtra("int");
		ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
		// 定义网络请求参数，向服务器提交请求消息
		Map<String, Object> params = new HashMap<String, Object>();
		final String apiPath = "advice/opinionMessage";// 请求地址
		final String apiUrl = this.buildApiUrl(apiPath, params);
		params.put("userId", app.getUserInfo().getId());// 用户id
		params.put("id", id);// 请求消息id
		// 向服务器提交请求
		viewFinder6.a(apiUrl, params, JSONObject.class, 
				new SuggestCallback(SuggestActivity.this));
	}

	/**
	 * 当服务器返回数据
	 */
	protected void onSuggestResponse(JSONObject json) {
		// Dismissed first so that every outcome below closes the progress dialog.
		ProgressDialogUtils.dismissDialog(SuggestActivity.this);// 消失对话框
		if (json != null) {// 判断请求是否成功
			// 得到返回结果
			BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(
					SuggestInfo.class, StringUtils.toTrimmedString(json));
			if(result.getCode() == 1){// 判断是否返回请求信息
				// 得到请求信息
				suggestInfo = (SuggestInfo) result.getData();
				bindSuggest();
			}else{
				showToast(result.getInfo());// 消息提示
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	/**
	 * 绑定页面
	 */
	private void bindSuggest(){
		// 定义图片加载参数
		ImageOptions options = new ImageOptions();
		// The fallback drawable is shown by AQuery when the image cannot be loaded.
		options.fallback = R.drawable.grey_dark;
		// The image address is a fixed base followed by the current user's IMSI value, not a value
		// taken from the suggestion itself.
		viewFinder6.a(R.id.sudImage).a("http://api.village.example/smart_village_interface/" + app.getUserInfo().getImsi(), options);
		viewFinder6.a(R.id.sudTitle).a(suggestInfo.getTitle());// 标题
		viewFinder6.a(R.id.sudDate).a(suggestInfo.getAddTime());// 发布时间
		viewFinder6.a(R.id.sudCategory).a(categoryNames[suggestInfo.getType() - 1]);// 建议类型
		viewFinder6.a(R.id.sudContent).a(suggestInfo.getContent());// 内容
		// 判断是否有回复消息
		SuggestMsgInfo info = suggestInfo.getMessage();
		// With no reply the panel keeps the visibility given by the layout; this code never hides
		// it again.
		if(info != null){
			viewFinder6.a(R.id.replyPanel).d(View.VISIBLE);// 显示回复内容部分
			viewFinder6.a(R.id.sudRepUser).a(info.getUsername());// 回复人姓名
			viewFinder6.a(R.id.sudRepDate).a(info.getMessage_date());// 回复时间
			viewFinder6.a(R.id.sudRepContent).a(info.getMessage_content());// 回复人内容
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleBackBtn:// 返回按钮
			finish();
			break;
		case R.id.titleBtn:// 我建议的列表按钮
			launch(SuggestActivity.this, SuggestListActivity.class, null);
			break;
		}
	}
}
