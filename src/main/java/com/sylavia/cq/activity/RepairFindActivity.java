/*
 * Lets the user find repair workers either as a list or on a map, shown as two fragments in a
 * ViewPager. initPager creates both fragments, gives each the repair type from the launching
 * intent and installs RepairFindPageListener. Tab clicks and swipes both change the pager page,
 * and setTabStyle keeps the tab colours in step. Index 0 is the list and index 1 the map, matching
 * the order in which the fragments are added.
 */
package com.sylavia.cq.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;

import com.query.ViewFinder;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.PagerFragmentAdapter;
import com.sylavia.cq.fragment.RepairListFragment;
import com.sylavia.cq.fragment.RepairMapFragment;
import com.sylavia.cq.tools.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairFindActivity extends BaseActivity implements
		OnClickListener {

	ViewFinder titleBar;

	// 维修工列表碎片
	private RepairListFragment repairListFragment;

	// 维修工地图碎片
	private RepairMapFragment repairMapFragment;

	// 碎片适配器
	private PagerFragmentAdapter pagerAdapter;

	// 碎片显示容器
	private ViewPager viewPager;

	// 设置TAB样式
	private void setTabStyle(ViewFinder tab, int code) {
		// 选中状态
		if (code == 0) {
			// Code 0 marks the selected tab with the link-colour background and white text; any
			// other code gives a white background and black text.
			tab.getTextView().setBackgroundColor(
					getResources().getColor(R.color.copy_link_color));
			tab.getTextView().setTextColor(
					getResources().getColor(R.color.white));
		} else {
			tab.getTextView().setBackgroundColor(
					getResources().getColor(R.color.white));
			tab.getTextView().setTextColor(
					getResources().getColor(R.color.black));
		}

	}

	// 供页面切换监听器设置TAB样式
	static void applyTabStyle(RepairFindActivity activity, ViewFinder tab, int code) {
		// Static bridge so RepairFindPageListener, a separate class, can reach the private
		// setTabStyle.
		activity.setTabStyle(tab, code);
	}

	private void initViews() {

		titleBar = getViewFinder();
		
		// initPager finds the pager with findViewById, so onCreate must set the content view
		// before initViews runs.
		initPager();

		bindRecord(titleBar, "找维修工", R.drawable.header_background,
				0, 0);

		ViewFinder btnBack = titleBar.find(R.id.systemButtonBack);
		btnBack.setOnClickListener(this);

		ViewFinder showList = titleBar.find(R.id.show_list);
		showList.setOnClickListener(this);

		ViewFinder showMap = titleBar.find(R.id.show_map);
		showMap.setOnClickListener(this);

		this.setTabStyle(titleBar.find(R.id.show_list), 0);
		this.setTabStyle(titleBar.find(R.id.show_map), 1);

	}

	public void initPager() {

		ProgressDialogUtils.showDialog(this, "正在获取维修工信息，请稍后...", true);

		repairListFragment = new RepairListFragment();
		repairMapFragment = new RepairMapFragment();

		// 添加碎片
		List<Fragment> allFragment = new ArrayList<Fragment>();
		// The order matters: the show_list click selects index 0 and the show_map click selects
		// index 1.
		allFragment.add(repairListFragment);
		allFragment.add(repairMapFragment);

		pagerAdapter = new PagerFragmentAdapter(getFragmentManager(),
				allFragment);
		viewPager = (ViewPager) this.findViewById(R.id.allrepair_pager);
		viewPager.setAdapter(pagerAdapter);

		viewPager.setOnPageChangeListener(new RepairFindPageListener(this));

		// 读取传递的参数
		int repairType = (Integer) this.getExtra("int");

		// 设置默认加载的内容
		repairListFragment.setRepairType(repairType);
		repairMapFragment.setRepairType(repairType);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.systemButtonBack:
			finish();
			break;
		case R.id.show_list:
			this.setTabStyle(titleBar.find(R.id.show_list), 0);
			this.setTabStyle(titleBar.find(R.id.show_map), 1);

			// Both tabs are styled explicitly so that only the tab for the current page looks
			// selected.
			this.viewPager.setCurrentItem(0);
			break;
		case R.id.show_map:
			this.setTabStyle(titleBar.find(R.id.show_list), 1);
			this.setTabStyle(titleBar.find(R.id.show_map), 0);

			this.viewPager.setCurrentItem(1);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repair_find);
		initViews();
	}

}
