/*
 * Opens WebViewActivity when a HomeFragment banner is tapped. The position indexes
 * owner.playViews, and that entry's news path and title fill the bundle. The activity is started
 * through the owner with its context3.
 */
package com.sylavia.cq.fragment;

import android.os.Bundle;

import com.sylavia.cq.activity.WebViewActivity;
import com.sylavia.cq.model.PlayViewInfo;
import com.sylavia.cq.view.slidingview.ItemClickListener;

class PlayItemClickListener implements ItemClickListener {
    final HomeFragment owner;

    PlayItemClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into owner.playViews, and the entry there is cast to
        // PlayViewInfo.
        PlayViewInfo info = (PlayViewInfo) owner.playViews.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", "详情");
        bundle.putString("url", info.getNews_url());
        bundle.putInt("btnCode", 3);
        // The share text is the title followed directly by a fixed base address and the news path,
        // with no separator between them.
        bundle.putString("shareText", info.getTitle()+"http://api.service.example/osoons/StaticHtml/"+info.getNews_url());
        owner.startActivityWithBundle(owner.context3, WebViewActivity.class, bundle);
    }

}
