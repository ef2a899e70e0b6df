package com.sylavia.cq.view.listPull;

/**
 * Told by XListView when the list is pulled down (refresh) or its footer asks for more.
 */
public interface XListViewListener {
	public void onRefresh();

	public void onLoadMore();
}
