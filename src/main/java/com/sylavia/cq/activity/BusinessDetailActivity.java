/*
 * Shows a business detail screen whose title and id come from intent extras. initViews reads the
 * extras before bindRecord so the title bar can use the title. It then wires the back, share, call
 * and map buttons to onClick.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;

import com.sylavia.cq.R;
import com.sylavia.cq.social.ShareHelper;

// 商家详情页
public class BusinessDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private com.a.a_2 titleBar;
	
	private String title;
	private int businessId;
	
	private void initViews() {
		titleBar = getViewFinder();

		readExtras();
		
		bindRecord(titleBar, title, R.drawable.btn_back, R.drawable.btn_share,
				0);

		titleBar.a(R.id.titlebar_btn_back).a(this);
		titleBar.a(R.id.titlebar_btn_right).a(this);
		
		titleBar.a(R.id.aunt_call).a(this);
		titleBar.a(R.id.business_see_map).a(this);
		
		
	}
	
	private void readExtras(){
		title = (String) getExtra("title");
		// The id extra must be present, because a missing value throws NullPointerException when
		// unboxed to int.
		businessId=(Integer)getExtra("id");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_btn_back:
			this.finish();
			break;
		case R.id.titlebar_btn_right:
			new ShareHelper(this);
			break;
		case R.id.aunt_call:// 拨打电话
			// Every '-' is removed from the business telephone string before the call dialog
			// opens, so 023-1234 becomes 0231234.
			this.showCallDialog(titleBar.a(R.id.detail_business_telephone).k().toString().replace("-", ""));
			break;
		case R.id.business_see_map:// 地图
			this.showToast("地图");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v_business_detail);
		initViews();
	}

}
