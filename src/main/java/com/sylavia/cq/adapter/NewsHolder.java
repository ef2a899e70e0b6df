/*
 * Caches the three child views of one news row so a recycled row skips findViewById; NewsAdapter
 * creates one per inflated row and stores it as the tag.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 类说明： 视图持有者
 */

class NewsHolder {
    final NewsAdapter adapter;

    ImageView logoView;
    TextView titleView;
    TextView summaryView;

    NewsHolder(NewsAdapter adapter) {
        this.adapter = adapter;
        this.titleView = null;
        this.summaryView = null;
    }
}
