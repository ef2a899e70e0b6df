/*
 * Collects a free-text opinion and submits it together with the stored user's id and their region,
 * street and community ids. The server reply's info message is shown in either case, and only a
 * code of 1 also closes the screen. A null reply shows a connection error.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements OnClickListener {

	private App app;

	private EditText  contentEdit;

	private com.a.a_2 viewFinder3;

	private void initViews() {

		viewFinder3=getViewFinder();
		app = (App) getApplication();
		bindRecord(viewFinder3, "意见反馈", R.drawable.marker, 0, 0);
        viewFinder3.a(R.id.btn_back).a(this);
        viewFinder3.a(R.id.button1).a(this);
		// The keyboard opens as soon as the screen is built, which is why back hides it.
		contentEdit = viewFinder3.a(R.id.editText1).f();
		showKeyboard(contentEdit);
	}

	private void submitOpinion() {
		// The content is sent exactly as typed, without trimming.
		String content = contentEdit.getText().toString();

		if (StringUtils.isEmpty(content)) {
			showToast("意见不可为空！");
		} else {
			ProgressDialogUtils.showDialog(FeedbackActivity.this,
					"正在提交，请稍后...", true);
			Map<String, Object> params = new HashMap<String, Object>();
			// The map goes to buildApiUrl before the opinion entries are added, and that same map
			// is then sent with the request.
			String url = buildApiUrl("people/commitSystemOpinion", params);

			params.put("systemOpinion.userId", app.getUserInfo().getId());
			params.put("systemOpinion.regionId", app.getUserInfo().getRegionId());
			params.put("systemOpinion.streetId", app.getUserInfo().getStreetId());
			params.put("systemOpinion.community_id", app.getUserInfo()
					.getCommunityId());
			params.put("systemOpinion.content", content);
			viewFinder3.a(url, params, JSONObject.class,
					new FeedbackJsonCallback(this));
		}
	}
  /**
   * 提交业务
   * @param json
   */
	protected void onSubmitResult(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);

		if (json != null) {
			Log.i("tag", "json----->" + json.toString());
			BaseJsonResult bsJR = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(
							new FeedbackGoverTypeToken(this),
							com.sylavia.cq.tools.StringUtils.toTrimmedString(json));
			// Both branches show the server's info message; only code 1 also closes the screen.
			if (bsJR.getCode() == 1) {
				showToast(bsJR.getInfo());
				finish();
			} else {
				showToast(bsJR.getInfo());
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
    	case R.id.btn_back: 
		   // Hides the keyboard opened in initViews before leaving.
		   hideKeyboard();
		   finish();
		   break;
	case R.id.button1:
		submitOpinion();
		break;
	}

}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.feedback_activity);

		initViews();
		
	}
}
