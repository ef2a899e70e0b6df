/*
 * Submits a sign-up for one activity. It reads the activity id and title from the launching
 * intent, collects name, phone, head count and remark from the form, and posts them to the sign-up
 * endpoint. The reply reaches handleRegistrationResult through RegistrationCallback. On code 1 it
 * opens SignUpResultActivity with the registration number; otherwise it shows the server's
 * message. loadExtras needs titleBar, so initViews assigns titleBar first.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.query.ViewFinder;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.SignUpInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationActivity extends BaseActivity implements
		OnClickListener {

	private ViewFinder titleBar;
	

	/** 活动ID */
	private int activityId;

	private void initViews() {
		titleBar = this.getViewFinder();
		loadExtras();

		bindRecord(titleBar, "报名", R.drawable.header_background,
				0, 0);

		ViewFinder btnBack = titleBar.find(R.id.systemButtonBack);
		btnBack.setOnClickListener(this);

		ViewFinder btnSubmit = titleBar.find(R.id.btnsubmit);
		btnSubmit.setOnClickListener(this);

	}

	/**
	 * 加载额外参数信息
	 */
	private void loadExtras() {
		// The "aid" extra must be present as an Integer; if it is missing, unboxing fails.
		activityId = (Integer) this.getExtra("aid");

		String title = (String) this.getExtra("atitle");
		ViewFinder tvTitle = titleBar.find(R.id.tvtitle);
		tvTitle.setText(title);
	}

	/**
	 * 提交报名
	 */
	private void submitRegistration() {

		App app = (App) getApplicationContext();

		String name = titleBar.find(R.id.name).getText().toString();
		String phonenumber = titleBar.find(R.id.phonenumber).getText()
				.toString();
		// The head count is sent as the raw field text, with no parsing or range check here.
		String count = titleBar.find(R.id.count).getText().toString();
		String remark = titleBar.find(R.id.remark).getText().toString();

		// This dialog cannot be cancelled and is dismissed only at the top of
		// handleRegistrationResult.
		ProgressDialogUtils.showDialog(this, "正在报名，请稍后...", false);

		String url;
		
		Map<String, Object> requestParams = new HashMap<String, Object>();
		
		url = this.buildApiUrl("event/toSignUp", requestParams);
		
		requestParams.put("eventRegInfo.userId", app.getUserInfo().getId());
		requestParams.put("eventRegInfo.t_event_info_id", activityId);
		requestParams.put("eventRegInfo.name", name);
		requestParams.put("eventRegInfo.phone", phonenumber);
		requestParams.put("eventRegInfo.peopleNum", count);
		// An empty remark is left out of the request instead of being sent as an empty string.
		if (remark != null && !"".equals(remark)) {
			requestParams.put("eventRegInfo.remark", remark);
		}

		
		titleBar.request(url, requestParams, JSONObject.class,
				new RegistrationCallback(this));

	}

	/**
	 * 显示报名信息
	 */
	protected void handleRegistrationResult(JSONObject jsonObject) {
		ProgressDialogUtils.dismissDialog(this);
		if (jsonObject != null) {
			BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(
					SignUpInfo.class, StringUtils.toTrimmedString(jsonObject));
			if (result == null) {
				return;
			}
			int code = result.getCode();
			if (code == 1) {
				SignUpInfo info = (SignUpInfo) result.getData();
				// Only the registration number is passed on to the result screen.
				launchWithExtra(this, SignUpResultActivity.class, info.getRegNo());
			} else {
				this.showToast(result.getInfo());
			}
		} else {
			this.showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btnsubmit:

			this.submitRegistration();

			break;
		case R.id.systemButtonBack:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);

		initViews();
	}

}
