package com.sylavia.cq.view.slidingview;

/**
 * Told which page of an AbSlidingPlayView was tapped.
 */
public interface ItemClickListener {
	public void onItemClick(int position);
}
