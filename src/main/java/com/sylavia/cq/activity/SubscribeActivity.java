/*
 * Runs the booking screen for a government service. The project name and id come from the
 * launching intent or from GuideActivity, which is started with request code 1 and read back in
 * onActivityResult. The date picker is dialog id 5, which pairs showDialog(5) with the matching
 * case in onCreateDialog. submitBooking checks the form in a fixed order and posts the booking
 * with a SubscribeCallback. onBookResponse closes the progress dialog and on code 1 opens
 * SubResultActivity with the project name and the booking number.
 */
package com.sylavia.cq.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.GoverInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.view.date.DateSlider;
import com.sylavia.cq.view.date.DateTimeSlider;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 预约办事页面
 */
@SuppressWarnings("deprecation")
public class SubscribeActivity extends BaseActivity implements OnClickListener{
	
	private App app;
	com.a.a_2 viewFinder5;
	/**
	 * Stays 0 when the intent carries no typeId; it is replaced whenever the project picker
	 * returns a result.
	 */
	private int bookItemId;
	private String projectType = null;
	/**
	 * Package-visible and never assigned inside this class; submitBooking refuses to send while it
	 * is empty or still holds the placeholder text.
	 */
	String bookDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscribe);
		initViews();
	}
	/**
	 * 初始化页面
	 */
	private void initViews(){
		viewFinder5 = getViewFinder();
		app = (App) getApplication();
		// Runs before the label update below so that projectType is already read from the intent
		// when it is checked.
		loadProjectType();
		bindRecord(viewFinder5 ,"办件预约", R.drawable.bg_header, R.drawable.ic_sub_record, 0);
		viewFinder5.a(R.id.titleBackBtn).a(this);
		viewFinder5.a(R.id.titleBtn).a(this);
		viewFinder5.a(R.id.subDate).a(this);
		viewFinder5.a(R.id.subProjectName).a(this);
		viewFinder5.a(R.id.subBtn).a(this);
		// Without a type extra the label keeps its layout text; submitBooking then rejects it if
		// it is empty or equals 选择项目.
		if (projectType != null) {
			viewFinder5.a(R.id.subProjectTypeName).a(projectType);
		}
	}

	/**
	 * 加载办事项目名称
	 */
	@SuppressWarnings("unchecked")
	private void loadProjectType() {
		projectType = (String) getExtra("type");
		bookItemId = getIntent().getIntExtra("typeId", 0);
	}

	/**
	 * 提交预约信息
	 */
	private void submitBooking() {
		// 获取页面用户填写信息
		String name = viewFinder5.a(R.id.subName).k().toString().trim();// 姓名
		String idCard = viewFinder5.a(R.id.subIdCard).k().toString().trim();// 身份证
		String phone = viewFinder5.a(R.id.subPhone).k().toString().trim();// 手机号
		String project = viewFinder5.a(R.id.subProjectTypeName).k().toString().trim();// 办事项目名称
		// 判断用户信息是否填写完整、正确
		if (StringUtils.isEmpty(name)) {
			showToast("姓名不可为空！");
		} else if (!StringUtils.isIdCard(idCard)) {
			showToast("身份证号码格式不正确！");
		} else if (!StringUtils.isPhone(phone)) {
			showToast("手机号格式不正确！");
		} else if (StringUtils.isEmpty(bookDate) || bookDate.equals("请选择预约时间")) {
			showToast("请选择日期！");
		} else if (StringUtils.isEmpty(project) || project.equals("选择项目")) {
			showToast("请选择预约项目！");
		} else {
			ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
			// 定义网络请求参数，向服务器提交预约信息
			Map<String, Object> params = new HashMap<String, Object>();
			String apiPath = "government/bookinfo";// 提交预约信息的方法路径
			final String apiUrl = buildApiUrl(apiPath, params);
			params.put("govBookInfo.bookName", name);// 姓名
			params.put("govBookInfo.sid", idCard);// 身份证号
			params.put("govBookInfo.telephone", phone);// 手机号
			params.put("bookDate", bookDate);// 预约日期
			params.put("govBookInfo.t_gov_bookitem_info_id", bookItemId);// 预约办事项目id
			// app.getUserInfo() is dereferenced twice here, so a user must already be set on App
			// before a booking can be sent.
			params.put("govBookInfo.userId", app.getUserInfo().getId());// 用户id
			params.put("govBookInfo.t_community_info_id", app.getUserInfo().getCommunityId());// 社区
			// 向服务器发送预约请求
			viewFinder5.a(apiUrl, params, JSONObject.class, new SubscribeCallback(this));
		}
	}

	/**
	 * 当服务器返回数据
	 */
	protected void onBookResponse(JSONObject json) {
		// Dismissed before any branch, so the dialog closes on success, on an error code and on a
		// failed connection alike.
		ProgressDialogUtils.dismissDialog(SubscribeActivity.this);// 消失对话框
		if (json != null) {// 判断请求是否成功
			// 得到返回结果
			BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(
					GoverInfo.class, StringUtils.toTrimmedString(json));
			// An unparseable body gets the same message as a null response.
			if (result == null) {
				showToast("连接服务器失败，请重试");
			} else if (result.getCode() == 1) {// 判断是否预约成功
				GoverInfo g = (GoverInfo) result.getData();
				// 定义跳转数据
				Bundle args = new Bundle();
				args.putString("project", projectType);
				args.putString("bookNo", g.getBookNo());
				launch(SubscribeActivity.this, SubResultActivity.class, args);// 跳转
			} else {
				showToast(result.getInfo());// 返回消息提示
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The slider starts at the current date and time.
		Calendar c = Calendar.getInstance();
		Dialog dialog = null;
		switch (id) {
		// Only id 5 builds a dialog; any other id returns null.
		case 5:
			dialog = new DateTimeSlider(this, dateSetListener, c);
			break;
		}
		return dialog;
	}

	// 预约日期日历
	private DateSlider.OnDateSetListener dateSetListener = new SubscribeDateSetListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the GuideActivity launch in onClick; data is read without a null
		// check, so a RESULT_OK reply must carry an Intent.
		if (resultCode == RESULT_OK && requestCode == 1) {
			bookItemId = data.getIntExtra("typeId", 0);
			projectType = data.getStringExtra("type");
			viewFinder5.a(R.id.subProjectTypeName).a(projectType);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.titleBackBtn:// 返回键
			finish();
			break;
		case R.id.subDate:// 预约日期按钮
			showDialog(5);
			break;
		case R.id.titleBtn:// 预约记录按钮
			launch(SubscribeActivity.this, SubRecordActivity.class, null);
			break;
		case R.id.subProjectName:// 选择预约项目按钮
			intent = new Intent(this, GuideActivity.class);
			// The code extra 选择项目 is the same text that submitBooking treats as no project chosen.
			intent.putExtra("code", "选择项目");
			startActivityForResult(intent, 1);
			break;
		case R.id.subBtn:// 提交预约按钮
			submitBooking();
			break;
		}
	}
}
