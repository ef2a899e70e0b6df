/*
 * Registers a new user account. submitRegistration validates the name, password and phone in that
 * order and posts them to baseuser/registered with a UserRegCallback. On code 1,
 * onRegisterResponse saves the name and password in shared preferences and sets the returned user
 * on App. It then opens ChooseAddrActivity and closes this screen.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.SharedPrefsUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户注册页面
 */
@SuppressWarnings("unused")
public class UserRegActivity extends BaseActivity implements OnClickListener {

	private com.a.a_2 viewFinder9;
	private App app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regiest);
		initViews();
	}
	/**
	 * 初始化页面
	 */
	private void initViews(){
		prepareData();
		viewFinder9 = getViewFinder();
		app = (App) getApplication();
		bindRecord(viewFinder9 ,"注册", R.drawable.bg_header, 0, 0);
		viewFinder9.a(R.id.titleBackBtn).a(this);
		viewFinder9.a(R.id.regBtn).a(this);
		
	}
	/**
	 * 准备初始化数据
	 */
	private void prepareData(){
	}
	/**
	 * 提交注册信息
	 */
	private void submitRegistration(){
		String phone ;
		String pwd;
		String name;
		name = viewFinder9.a(R.id.regName).k().toString().trim().toString();
		pwd = viewFinder9.a(R.id.regPwd).k().toString().trim().toString();
		phone = viewFinder9.a(R.id.regPhone).k().toString().trim();// 手机号码
		
		if (StringUtils.isEmpty(name)) {
			showToast("用户名不可用空！");
		} else if (!(!StringUtils.isEmpty(pwd) && pwd.length() >= 6)) {
			showToast("密码不可少于六位！");
		} else if (!StringUtils.isPhone(phone)) {
			showToast("手机号码格式不正确！");
		} else {
			// 进行网络访问进行用户注册
			ProgressDialogUtils.showDialog(this, "正在注册，请稍后...", true);
			Map<String, Object> params = new HashMap<String, Object>();
			String apiPath = "baseuser/registered";
			// The progress dialog is shown only once validation passes, so failed checks never
			// leave a dialog open.
			final String apiUrl = this.buildApiUrl(apiPath, params);
			params.put("user.username", name);// 用户名
			params.put("user.userPwd", pwd);
			params.put("user.phone", phone);
			viewFinder9.a(apiUrl, params, JSONObject.class, 
					new UserRegCallback(this));
		}
	}
	/**
	 * 当注册请求返回
	 */
	protected void onRegisterResponse(JSONObject json){
		ProgressDialogUtils.dismissDialog(this);
		if(json != null){
			BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(
					UserInfo.class, StringUtils.toTrimmedString(json));
			// result is read without a null check, unlike the null-body branch below.
			if(result.getCode() == 1){
				UserInfo u = (UserInfo) result.getData();
				// Name and password are read again from the input fields at response time, not
				// taken from the values that were sent.
				String name = viewFinder9.a(R.id.regName).k().toString().trim();
				String pwd = viewFinder9.a(R.id.regPwd).k().toString().trim();
				// Stored under the keys zhsquserName and zhsqpassword, which other screens must
				// read under the same names.
				SharedPrefsUtils.putPref(this, "zhsquserName", name);
				SharedPrefsUtils.putPref(this, "zhsqpassword", pwd);
				app.setUser(u);
				showToast("注册成功！");
				launch(UserRegActivity.this, ChooseAddrActivity.class, null);
				// Finishing after the launch removes the registration screen from the back stack.
				finish();
			}else{
				showToast(result.getInfo());
			}
		}else{
			showToast("连接服务器失败，请重试");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleBackBtn:
			finish();
			break;
		case R.id.regBtn:
			submitRegistration();
			break;
		}
	}

}
