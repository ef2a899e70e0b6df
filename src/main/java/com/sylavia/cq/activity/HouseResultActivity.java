/*
 * Shows the text passed under the string extra below a fixed title, and closes itself when the
 * back button or button1 is tapped.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;

import com.query.ViewFinder;
import com.sylavia.cq.R;

public class HouseResultActivity extends BaseActivity implements View.OnClickListener {
	private ViewFinder finder;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.houseresult);
		initViews();
	}
	
	private void initViews() {
		finder = getViewFinder();
		
		String text = (String) getExtra("string");
		
		bindRecord(finder,"发布结果",R.drawable.positting_needs,0,0);	
		finder.find(R.id.houseResultText).setText(text);
		finder.find(R.id.ibtn_back).setOnClickListener(this);
		finder.find(R.id.button1).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Both registered buttons end here, so no id check is needed.
		finish();
	}
}
