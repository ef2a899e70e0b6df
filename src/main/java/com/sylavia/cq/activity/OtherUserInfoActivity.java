/*
 * Shows a user info screen whose title bar carries a fixed name and a back button; onCreate sets
 * the layout, then initView fills the title and wires the back click to finish.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.view.View;

import com.androidquery.AQuery;
import com.sylavia.cq.R;

/**
 * 帖子回复者用户信息页面
 *
 */
public class OtherUserInfoActivity extends BaseActivity implements View.OnClickListener {
	String title;
	private a_2 titleBar;

	private void initView() {
		// initData must run first so that title is already set when it is passed to bindRecord.
		initData();
		titleBar = getViewFinder();
		bindRecord(titleBar, title, R.drawable.arrow_back, 0, 0);
		titleBar.id(R.id.back_previous_btn)
				.clicked(OtherUserInfoActivity.this);
	}

	private void initData() {
		title = "一米阳光";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_previous_btn:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_user_info);
		initView();
	}
}
