/*
 * Handles a tap on a life-tip entry. The tag holds the tip's LiveTipInfo, which becomes the
 * activity's current tip. The tap then checks its favourite state, highlights only this entry and
 * loads the tip's static page in the web view.
 */
package com.sylavia.cq.activity;

import android.view.View;

import com.sylavia.cq.R;
import com.sylavia.cq.model.LiveTipInfo;

class LifeTipsItemClickListener implements View.OnClickListener {
	
	final LifeTipsActivity activity;
	
	LifeTipsItemClickListener(LifeTipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The cast needs each entry's tag to hold its LiveTipInfo.
		activity.tip = (LiveTipInfo) view.getTag();
		activity.tipId = activity.tip.getId();
		activity.praiseHelper.checkFavorite(activity.finder, activity.tipId, 2);
		int viewCount = activity.tipViews.size();
		// Every entry goes back to white first, so only the tapped one stays orange.
		for (int i = 0; i < viewCount; i++) {
			activity.tipViews.get(i).setBackgroundColor(
					activity.getResources().getColor(R.color.white));
		}
		view.setBackgroundColor(activity.getResources().getColor(R.color.main_orange));
		activity.loadUrlInView(activity.webView, activity.buildStaticHtmlUrl(activity.tip
				.getLivenews_url()));
	}

}
