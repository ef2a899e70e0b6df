/*
 * Adds a hidden header row and a hidden footer row to a ListView and drives them from touch and
 * click. A drag that ends more than PULL_DISTANCE pixels below its start, while position 0 is on
 * screen, calls refresh, which shows the header and tells the listener. A footer tap calls
 * loadMore. The refreshing and loading flags block repeat calls until the owner calls stopRefresh
 * or stopLoadMore, so one of these must follow each finished load.
 */
package com.sylavia.cq.view.listPull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView that refreshes when pulled down at its top and loads more from its footer.
 */
public class XListView extends ListView implements View.OnClickListener {
	/**
	 * Raw screen pixels, because both ends of the drag come from getRawY; no density scaling is
	 * applied.
	 */
	private static final int PULL_DISTANCE = 80;

	private XListViewListener listener;
	private TextView headerView;
	private TextView footerView;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = false;
	private boolean refreshing = false;
	private boolean loading = false;
	private String refreshTime = null;
	/**
	 * -1 means no press has been recorded. ACTION_UP resets it, so a release without a recorded
	 * press never refreshes.
	 */
	private float downY = -1;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setVisibility(View.GONE);
		// The header is not selectable but still takes adapter position 0, which is why
		// getFirstVisiblePosition() == 0 means the list is at its top.
		addHeaderView(headerView, null, false);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, 20, 0, 20);
		footerView.setText("查看更多");
		footerView.setOnClickListener(this);
		footerView.setVisibility(View.GONE);
		addFooterView(footerView, null, false);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	public void stopRefresh() {
		refreshing = false;
		headerView.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		loading = false;
		footerView.setText("查看更多");
	}

	public void refresh() {
		if (refreshing || listener == null) {
			return;
		}
		refreshing = true;
		headerView.setText(refreshTime == null ? "正在刷新..." : "正在刷新... 上次更新：" + refreshTime);
		headerView.setVisibility(View.VISIBLE);
		listener.onRefresh();
	}

	public void loadMore() {
		if (loading || !pullLoadEnable || listener == null) {
			return;
		}
		loading = true;
		footerView.setText("正在加载...");
		listener.onLoadMore();
	}

	@Override
	public void onClick(View v) {
		loadMore();
	}

	/** Notes where the finger went down even when a row takes the touch. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getRawY();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// Example: a press at y 300 and a release at 400 is a 100-pixel pull, more than 80, so
			// the list refreshes if it is at its top.
			if (pullRefreshEnable && downY >= 0 && getFirstVisiblePosition() == 0
					&& ev.getRawY() - downY > PULL_DISTANCE) {
				refresh();
			}
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
