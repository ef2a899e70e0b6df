/*
 * Shows a community search screen. When the "isFirstLogin" extra is true the back button is
 * hidden; otherwise it finishes the activity. Clicking choosed_remind fills the list with two
 * fixed entries through a new QuarterAdapter.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;

import com.a.a_2;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.QuarterAdapter;
import com.sylavia.cq.model.QuarterInfo;

import java.util.ArrayList;
import java.util.List;

public class QuarterChooseActivity extends BaseActivity implements
		View.OnClickListener {
	private a_2 views;
	private boolean firstLogin;

	private void initViews() {
		readFirstLogin();
		views = getViewFinder();
		bindRecord(views, "搜索小区", R.drawable.calendatr, 0, 0);
		if (firstLogin) {
			views.a(R.id.tv_record_back).d(View.GONE);
		} else {
			views.a(R.id.tv_record_back).a(this);
		}
		views.a(R.id.choosed_remind).a(this);
	}

	private void readFirstLogin() {
		// The extra must be present as a Boolean, because a null would fail when it is unboxed.
		firstLogin = (Boolean) getExtra("isFirstLogin");
	}

	private QuarterAdapter adapter;

	/**
	 * Each click builds a new list and adapter, replacing the previous ones rather than adding to
	 * them.
	 */
	private void loadQuarters() {
		List<QuarterInfo> quarters = new ArrayList<QuarterInfo>();
		QuarterInfo quarter = new QuarterInfo();
		quarter.setName("春城澜山");
		quarter.setDistrict("渝北区");
		quarters.add(quarter);
		QuarterInfo quarter2 = new QuarterInfo();
		quarter2.setName("世纪春城");
		quarter2.setDistrict("南岸区");
		quarters.add(quarter2);
		adapter = new QuarterAdapter(this);
		adapter.setItems(quarters);
		views.a(R.id.lv_quarters).a(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_record_back:
			finish();
			break;
		case R.id.choosed_remind:
			loadQuarters();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_squares);
		initViews();
	}
}
