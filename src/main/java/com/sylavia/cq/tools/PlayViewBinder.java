/*
 * Fills a sliding play view with one inflated item per PlayViewInfo. Each item's logo image is
 * requested from a URL built from the info's logo, and its title text is set. Once every item is
 * added, playback starts. Nothing happens when context is null. With an empty list the view is
 * cleared, and the dots bar gets its gravity and background, but playback is not started.
 */
package com.sylavia.cq.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.model.PlayViewInfo;
import com.sylavia.cq.view.slidingview.AbSlidingPlayView;

import java.util.List;

public class PlayViewBinder {
	/**
	 * Static, and replaced by a new instance on each call that has a context.
	 */
	private static com.a.a_2 imageLoader;

	public static void fillPlayView(Context context,
			List<PlayViewInfo> playViews, AbSlidingPlayView playView) {
		// 可以设置图片网络路径或者设置图片本地资源ID
		if (context != null) {
			imageLoader = new com.a.a_2(context);
			ImageOptions imageOptions = new ImageOptions();
			// The stub drawable is shown when a logo cannot be loaded.
			imageOptions.fallback = R.drawable.ic_stub;
			// Existing pages are removed first, so repeated calls replace the items rather than
			// add to them.
			playView.removeAllViews();
			// 设置Navigation类型为点类型，并且设置默认未点击和点击时的背景
			playView.setNavHorizontalGravity(Gravity.RIGHT);
			playView.setNavLayoutBackground(R.drawable.ad_dot_bar);

			if (playViews.size() > 0) {
				for (int i = 0; i < playViews.size(); i++) {
					PlayViewInfo info = playViews.get(i);
					View view = LayoutInflater.from(context).inflate(
							R.layout.listview_item_playview, null);
					ImageView logo = (ImageView) view
							.findViewById(R.id.listview_item_playview_image_logo);
					TextView title = (TextView) view
							.findViewById(R.id.listview_item_playview_state_title);

					imageLoader.a(logo).a(
							"http://api.example/media/"
									+ info.getLogo(), imageOptions);
					imageLoader.a(title).a(info.getTitle());
					playView.addView(view);
				}
				// Playback is started only after at least one page has been added.
				playView.startPlay();
			}
		}
	}
}
