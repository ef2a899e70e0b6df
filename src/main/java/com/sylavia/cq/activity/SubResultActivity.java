/*
 * Confirms a submitted appointment by showing the project name and booking number from the
 * "project" and "bookNo" extras; either button closes it.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;

import com.query.ViewFinder;
import com.sylavia.cq.R;

/**
 * 发布预约结果
 * 
 */
public class SubResultActivity extends BaseActivity implements View.OnClickListener {
	private ViewFinder viewFinder;

	private String projectName;
	private String bookNo;

	private void initViews() {
		viewFinder = getViewFinder();
		// Reads the extras before the text views below are filled from them.
		loadExtras();
		bindRecord(viewFinder, "发布结果", R.drawable.ic_back, 0, 0);
		viewFinder.$(R.id.btn_left).clicked(this);
		viewFinder.$(R.id.btn_confirm).clicked(this);

		viewFinder.$(R.id.subject_tv).text(projectName);
		viewFinder.$(R.id.order_no_tv).text(bookNo);
	}

	private void loadExtras() {
		projectName = (String) getExtra("project");
		bookNo = (String) getExtra("bookNo");
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_success);
		initViews();
	}
}
