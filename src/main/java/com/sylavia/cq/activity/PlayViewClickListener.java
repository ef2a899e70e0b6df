/*
 * Opens WebViewActivity for the clicked slide of PropertyActivity's playViews, with a Bundle
 * holding a fixed "details" title, the slide's news URL, button code 3 and share text of the slide
 * title followed by the static-HTML service URL.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;

import com.sylavia.cq.model.PlayViewInfo;
import com.sylavia.cq.view.slidingview.ItemClickListener;

class PlayViewClickListener implements ItemClickListener {

	PropertyActivity activity;
	
	PlayViewClickListener(PropertyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(int position) {
		// position must be a valid index into playViews, and the item must be a PlayViewInfo.
		final PlayViewInfo info = (PlayViewInfo) activity.playViews.get(position);
		Bundle b = new Bundle();
		b.putString("title", "详情");
		b.putString("url", info.getNews_url());
		b.putInt("btnCode", 3);
		b.putString("shareText", info.getTitle()+"http://api.portal.example/service/StaticHtml/"+info.getNews_url());
		activity.launch(activity, WebViewActivity.class, b);
		

	}
	
}
