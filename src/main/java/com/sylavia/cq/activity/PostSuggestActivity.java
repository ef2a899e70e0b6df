/*
 * Lets the user submit an opinion or suggestion addressed to their district, street or community.
 * initViews fills the three location radio buttons from the App's user info and wires the buttons.
 * The category button opens a popup list whose selection sets selectedCategory. submitSuggestion
 * checks the title and content, builds the request parameters and sends them with
 * PostSuggestCallback; the result reaches handleResponse, which closes the screen on success. The
 * title bar's right button opens SuggestListActivity.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发帖子-提交意见和建议 页面
 *
 */
public class PostSuggestActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private a_2 titleBar;
	private PopupWindow popupWindow;
	/**
	 * Category labels in popup order; each label's index plus one is the type code sent as
	 * opinion.type.
	 */
	private String[] categories = { "政府办事", "社区卫生", "社区活动", "其它" };
	/**
	 * The default of 1 matches the first label until the user picks another.
	 */
	private int selectedCategory = 1;
	private App app;
	private void initViews() {
		titleBar = getViewFinder();
		app = (App) PostSuggestActivity.this.getApplication();
		initUserInfo();
		bindRecord(titleBar, "提交意见和建议", R.drawable.arrow_back, R.drawable.mine_history_btn, 0);
		titleBar.id(R.id.back_previous_btn).clicked(PostSuggestActivity.this);
		titleBar.id(R.id.button_favourite).clicked(PostSuggestActivity.this);
		titleBar.id(R.id.btn_commit).clicked(PostSuggestActivity.this);
		titleBar.id(R.id.btn_spinner).clicked(PostSuggestActivity.this);
	}

	/** 初始化用户地址信息 */
	private void initUserInfo() {
		UserInfo info = app.getUserInfo();
		titleBar.id(R.id.rb_district).text(info.getRegion_name());
		titleBar.id(R.id.rb_street).text(info.getStreet_name());
		titleBar.id(R.id.rb_community).text(info.getCommunity_name());
	}

	/** 显示选择类别的弹出窗口 */
	private void showCategoryPopup() {
		View root = LayoutInflater.from(this).inflate(R.layout.spinner_dialog, null);
		ListView listView = (ListView) root.findViewById(R.id.lv_spinner);
		((TextView)root.findViewById(R.id.tv_spinner_title)).setText("请选择类别");
		// 设置listview的选项
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, categories));
		// 指定listview的Item单击时的监听器
		listView.setOnItemClickListener(PostSuggestActivity.this);
		// A new popup is created each time the list opens and is stored so that onItemClick can
		// dismiss it.
		popupWindow = new PopupWindow(root, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 让popupWindow获取焦点
		popupWindow.setFocusable(true);
		// 触摸PopupWindow以外的区域时，关闭PopupWindow
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set so that the outside-touch setting above takes effect.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 显示PopupWindow,锚点为btn_spinner
		popupWindow.showAsDropDown(titleBar.id(R.id.btn_spinner).getView());
	}

	/** 提交意见和建议 */
	private void submitSuggestion() {
		String title = titleBar.id(R.id.et_title).getText().toString();
		String content = titleBar.id(R.id.et_suggestContent).getText().toString();
		// The title is checked before the content; only the first empty field gets the toast and
		// focus, and nothing is sent.
		if(StringUtils.isEmpty(title)){
			showToast("标题不能为空！");
			titleBar.id(R.id.et_title).getEditText().requestFocus();
		}else if(StringUtils.isEmpty(content)){
			showToast("内容不能为空！");
			titleBar.id(R.id.et_suggestContent).getEditText().requestFocus();
		}else{
			ProgressDialogUtils.showDialog(this, "正在提交，请稍后...", true);
			Map<String, Object> params = new HashMap<String, Object>();
			String url = buildApiUrl("advice/push", params);
			UserInfo user = app.getUserInfo();
			// The checked radio button decides which one of the three location ids is sent, and
			// the other two go as 0. For example, choosing the street sends regionId 0, the user's
			// streetId and community_id 0. If no button is checked, none of the three keys is
			// added.
			int rg = ((RadioGroup)titleBar.id(R.id.rg_selectLocale).getView()).getCheckedRadioButtonId();
			switch (rg) {
			case R.id.rb_district:
				params.put("opinion.regionId", user.getRegionId());
				params.put("opinion.streetId", 0);
				params.put("opinion.community_id", 0);
				break;
			case R.id.rb_street:
				params.put("opinion.regionId", 0);
				params.put("opinion.streetId", user.getStreetId());
				params.put("opinion.community_id", 0);
				break;
			case R.id.rb_community:
				params.put("opinion.regionId", 0);
				params.put("opinion.streetId", 0);
				params.put("opinion.community_id", user.getCommunityId());
				break;
			}
			params.put("opinion.userId", user.getId());//用户id
			params.put("opinion.type", selectedCategory);//意见类型
			params.put("opinion.title", title);//标题
			params.put("opinion.content", content);//内容
			titleBar.ajax(url, params, JSONObject.class, new PostSuggestCallback(this));
		}
	}

	protected void handleResponse(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			BaseJsonResult baseResult = ECJSon2BeanUtils.tojsonBaseJSonResult(Void.class, StringUtils.toTrimmedString(json));
			// Code 1 means accepted: the toast shows and the screen closes. Any other code shows
			// the server's info text and leaves the form filled.
			if (baseResult.getCode() == 1) {
				showToast("提交成功，请耐心等待回复。");
				finish();
			} else {
				showToast(baseResult.getInfo());
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_previous_btn:
			finish();
			break;
		case R.id.button_favourite://意见列表
			launch(this,SuggestListActivity.class,null);
			break;
		case R.id.btn_commit:
			submitSuggestion();
			break;
		case R.id.btn_spinner:
			showCategoryPopup();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_suggest);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		titleBar.id(R.id.btn_spinner).text(categories[position]);
		// Positions are zero-based, so picking "社区卫生" at position 1 sets the type to 2.
		selectedCategory = position + 1;
		// This dismisses the popup created by showCategoryPopup; item clicks come only from that
		// popup's list.
		popupWindow.dismiss();
	}
}
