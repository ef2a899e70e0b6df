/*
 * Handles a click on an order's action view by reading the OrderInfo from the view's tag and
 * passing it to MyOrderActivity.reassignRepair; both casts throw ClassCastException if the tag or
 * the adapter's context is of another type.
 */
package com.sylavia.cq.adapter;

import android.view.View;

import com.sylavia.cq.activity.MyOrderActivity;
import com.sylavia.cq.model.OrderInfo;

/**
 * 类说明： 事件处理
 */

class OrderClickListener implements View.OnClickListener {
    final OrderAdapter adapter;

    OrderClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        OrderInfo item = (OrderInfo) v.getTag();
        ((MyOrderActivity) adapter.context).reassignRepair(item);
    }

}
