/*
 * Pager adapter over a fixed list of views, one per page. It adds a page's view to the pager when
 * the page is created and removes it when the page is destroyed.
 */
package com.sylavia.cq.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/** ViewPager的适配器 */
public class MainPagerAdapter extends PagerAdapter {

	final MainActivity activity;

	private List<View> views;

	public MainPagerAdapter(MainActivity activity, List<View> views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		// The page view itself is the key object, so isViewFromObject can compare by identity.
		return views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of failing.
		return views != null ? views.size() : 0;
	}
}
