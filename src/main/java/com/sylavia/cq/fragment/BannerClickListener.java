/*
 * Opens WebViewActivity for the banner item at the clicked position in owner.playViewList. It
 * passes the item's title, news URL, btnCode 3 and a share text.
 */
package com.sylavia.cq.fragment;

import android.os.Bundle;

import com.sylavia.cq.activity.WebViewActivity;
import com.sylavia.cq.model.PlayViewInfo;
import com.sylavia.cq.view.slidingview.ItemClickListener;

class BannerClickListener implements ItemClickListener {
    final LifeFragment owner;

    BannerClickListener(LifeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into playViewList, otherwise get throws.
        PlayViewInfo info = (PlayViewInfo) this.owner.playViewList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", "详情");
        bundle.putString("url", info.getNews_url());
        bundle.putInt("btnCode", 3);
        // The title is joined directly to the static-page base address and the news path, with no
        // separator between them.
        bundle.putString("shareText", info.getTitle() + "http://api.community-app.example/osoons/StaticHtml/"
                + info.getNews_url());
        this.owner.startActivityWithBundle(this.owner.context4, WebViewActivity.class, bundle);
    }
}
