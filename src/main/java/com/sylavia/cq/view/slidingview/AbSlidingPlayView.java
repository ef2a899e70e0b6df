/*
 * Shows one page at a time from the views passed to addView, with a row of dot TextViews marking
 * the current page. pages and the dots in navLayout are kept index for index, and show makes only
 * the chosen page visible and lights its dot. startPlay schedules playNext on a main-looper
 * handler, which moves on one page every PLAY_INTERVAL milliseconds and reschedules itself.
 * removeAllViews cancels playNext and empties both lists. A tap on a page reports its index to
 * each listener that is set.
 */
package com.sylavia.cq.view.slidingview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：addView加入的每个view是一页，startPlay()开始自动播放，点击当前页回调页码
 */
public class AbSlidingPlayView extends FrameLayout {
	private static final int PLAY_INTERVAL = 5000;

	private final List<View> pages = new ArrayList<View>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private FrameLayout pageLayout;
	private LinearLayout navLayout;
	private int current = 0;
	private ItemClickListener itemClickListener;
	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {
		public void onClick(int position);
	}

	private final Runnable playNext = new Runnable() {
		@Override
		public void run() {
			// With one page or none the runnable stops rescheduling, so playback stays stopped
			// until startPlay is called again, even if pages are added later.
			if (pages.size() > 1) {
				// Wraps around: with 3 pages, current 2 moves to (2 + 1) % 3 = 0.
				show((current + 1) % pages.size());
				handler.postDelayed(this, PLAY_INTERVAL);
			}
		}
	};

	public AbSlidingPlayView(Context context) {
		super(context);
		init(context);
	}

	public AbSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		pageLayout = new FrameLayout(context);
		super.addView(pageLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		navLayout = new LinearLayout(context);
		navLayout.setGravity(Gravity.CENTER);
		super.addView(navLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM));
	}

	@Override
	public void addView(View page) {
		// Captured before the add, so the first page reports 0, and each page's listener keeps its
		// own index.
		final int position = pages.size();
		pages.add(page);
		page.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position);
				}
				if (onItemClickListener != null) {
					onItemClickListener.onClick(position);
				}
			}
		});
		pageLayout.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		TextView dot = new TextView(getContext());
		dot.setText("●");
		dot.setPadding(4, 0, 4, 0);
		navLayout.addView(dot);
		// Shows the current page again, so a newly added page stays hidden unless it is the only
		// one.
		show(current);
	}

	@Override
	public void removeAllViews() {
		handler.removeCallbacks(playNext);
		pages.clear();
		pageLayout.removeAllViews();
		navLayout.removeAllViews();
		// pageLayout and navLayout stay attached, so the view can be filled again after clearing.
		current = 0;
	}

	private void show(int position) {
		current = position;
		for (int i = 0; i < pages.size(); i++) {
			pages.get(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
			((TextView) navLayout.getChildAt(i)).setTextColor(i == position ? 0xFFFFFFFF : 0xFF888888);
		}
	}

	public void setNavHorizontalGravity(int gravity) {
		navLayout.setGravity(gravity | Gravity.CENTER_VERTICAL);
	}

	public void setNavLayoutBackground(int resId) {
		navLayout.setBackgroundResource(resId);
	}

	/**
	 * 开始自动播放
	 */
	public void startPlay() {
		// Removing first means repeated startPlay calls leave a single pending runnable.
		handler.removeCallbacks(playNext);
		handler.postDelayed(playNext, PLAY_INTERVAL);
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}
}
