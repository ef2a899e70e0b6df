/*
 * Caches the icon and three text views of one survey row for QuestionListAdapter; the holder is
 * created together with its row and kept as the row's tag.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 类说明： 视图持有者
 */

class QuestionListHolder {
    final QuestionListAdapter adapter;

    ImageView imageView;
    TextView titleView;
    TextView regionView;
    TextView countView;

    QuestionListHolder(QuestionListAdapter adapter) {
        this.adapter = adapter;
        this.imageView = null;
        this.titleView = null;
        this.regionView = null;
        this.countView = null;
    }
}
