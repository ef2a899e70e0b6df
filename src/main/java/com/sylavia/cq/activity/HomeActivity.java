/*
 * Hosts the five main fragments in a ViewPager whose page order follows the bottom RadioGroup
 * buttons, with a listener on each of the two, then asks the server for the latest app version.
 * onResponse parses the reply into appInfo and shows a dialog when the server's code is higher
 * than getVersionCode. handleMessage later opens appInfo's update link on message 0, so it does
 * nothing until onResponse has stored appInfo.
 */
package com.sylavia.cq.activity;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.sylavia.cq.R;
import com.sylavia.cq.adapter.PagerFragmentAdapter;
import com.sylavia.cq.fragment.GovernmentFragment;
import com.sylavia.cq.fragment.HomeFragment;
import com.sylavia.cq.fragment.LifeFragment;
import com.sylavia.cq.fragment.RepairFragment;
import com.sylavia.cq.fragment.UserCenterFragment;
import com.sylavia.cq.model.AppInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.StringUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面：首页、生活、政务、维修、我的五个页面，由底部菜单或滑动切换
 */
public class HomeActivity extends BaseActivity {
	ViewPager viewPager;
	RadioGroup menuRadioGroup;
	private AppInfo appInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// page order follows the buttons of menuRadioGroup
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new HomeFragment());
		fragments.add(new LifeFragment());
		fragments.add(new GovernmentFragment());
		fragments.add(new RepairFragment());
		fragments.add(new UserCenterFragment());

		viewPager = (ViewPager) findViewById(R.id.home_pager);
		viewPager.setAdapter(new PagerFragmentAdapter(getFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new HomePageChangeListener(this));

		menuRadioGroup = (RadioGroup) findViewById(R.id.main_menu);
		menuRadioGroup.setOnCheckedChangeListener(new HomeCheckedChangeListener(this));

		// 检查新版本
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("people/appVersion", params);
		params.put("type", 0);
		getViewFinder().ajax(url, params, JSONObject.class, new HomeJsonCallback(this));
	}

	/**
	 * Offers the update when the server's version code is greater than the installed one; says
	 * nothing otherwise.
	 */
	void onResponse(JSONObject json) {
		if (json == null) {
			return;
		}
		BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(AppInfo.class,
				StringUtils.toTrimmedString(json));
		if (result != null && result.getCode() == 1 && result.getData() != null) {
			// Kept on any successful reply, not only a newer one, so handleMessage can read the
			// update link later.
			appInfo = (AppInfo) result.getData();
			if (appInfo.getCode() > getVersionCode(this)) {
				// Each plus sign in info becomes a line break: "fix a+add b" is shown as two lines
				// under the name.
				showMessageDialog(appInfo.getName() + "\n" + appInfo.getInfo().replace("+", "\n"), 101);
			}
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// ACTION_VIEW on the update link lets the system choose an app to open it.
		if (msg.what == 0 && appInfo != null) {
			// 更新
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.getUpdateurl())));
		}
	}
}
