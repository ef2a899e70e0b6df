/*
 * Feeds a fixed list of fragments to a pager, one page per list entry, in list order.
 */
package com.sylavia.cq.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
	List<Fragment> fragments;

	public PagerFragmentAdapter(FragmentManager fragmentManager,
			List<Fragment> fragments) {
		super(fragmentManager);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// Unlike getCount, this does not guard against a null list.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return fragments != null ? fragments.size() : 0;
	}

}
