/*
 * Holds the six child views of one order row, looked up once by OrderAdapter and kept as the row's
 * tag; the explicit null assignments only repeat Java's defaults.
 */
package com.sylavia.cq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 类说明： 视图持有者
 */

class OrderHolder {
    final OrderAdapter adapter;

    ImageView photoView;
    TextView nameView;
    TextView typeView;
    TextView statusView;
    TextView orderNumView;
    TextView actionView;

    OrderHolder(OrderAdapter adapter) {
        this.adapter = adapter;
        this.nameView = null;
        this.typeView = null;
        this.statusView = null;
        this.orderNumView = null;
    }
}
