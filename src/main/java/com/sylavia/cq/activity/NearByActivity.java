/*
 * Nearby-merchants menu that sends each category button to a listing screen. Six of the buttons
 * open NearByListActivity with an integer extra, the house button opens AuntActivity, and the back
 * control finishes. Every button shares the one click listener, which uses a switch on the view
 * id.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.query.ViewFinder;
import com.sylavia.cq.R;

/**
 * @ClassName: NearByActivity.java
 * @Description: 周边商家
 *
 */
public class NearByActivity extends BaseActivity implements OnClickListener {
	private ViewFinder finder;

	private void initViews() {
		finder = getViewFinder();
		bindRecord(finder, "周边商家", R.drawable.xml_view_record_first, 0, 0);
		placeholder();
		finder.find(R.id.recordGoback).clicked(this);

		finder.find(R.id.house).clicked(this);
		finder.find(R.id.vegitable).clicked(this);
		finder.find(R.id.laundry).clicked(this);
		finder.find(R.id.community).clicked(this);
		finder.find(R.id.repair).clicked(this);
		finder.find(R.id.recyle).clicked(this);
		finder.find(R.id.maternAndInfantService).clicked(this);
	}

	private void placeholder() {
	}

	@Override
	public void onClick(View view) {
		// Category numbers by button: vegitable 1, community 2, maternAndInfantService 3, laundry
		// 4, repair 5, recyle 6. house is the only button that opens AuntActivity.
		switch (view.getId()) {
		case R.id.recordGoback:
			finish();
			break;
		case R.id.vegitable:
			launchWithExtra(this, NearByListActivity.class, 1);
			break;
		case R.id.community:
			launchWithExtra(this, NearByListActivity.class, 2);
			break;
		case R.id.maternAndInfantService:
			launchWithExtra(this, NearByListActivity.class, 3);
			break;
		case R.id.house:
			launch(this, AuntActivity.class, null);
			break;
		case R.id.laundry:
			launchWithExtra(this, NearByListActivity.class, 4);
			break;
		case R.id.repair:
			launchWithExtra(this, NearByListActivity.class, 5);
			break;
		case R.id.recyle:
			launchWithExtra(this, NearByListActivity.class, 6);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby);
		initViews();
	}
}
