/*
 * Shows the registration number passed in the "string" extra, and the back button or the confirm
 * button closes the screen.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;

import com.query.ViewFinder;
import com.sylavia.cq.R;

public class SignUpResultActivity extends BaseActivity implements
		View.OnClickListener {
	private ViewFinder viewFinder;

	private void initViews() {
		viewFinder = getViewFinder();

		bindRecord(viewFinder, "报名结果", R.drawable.ic_back, 0, 0);
		viewFinder.$(R.id.btn_left).clicked(this);
		viewFinder.$(R.id.btn_sign_up_code).clicked(this);

		String regNo = (String) getExtra("string");
		viewFinder.$(R.id.tv_code).text(regNo);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sign_up_result);
		initViews();
	}
}
