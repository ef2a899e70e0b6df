/*
 * Gson type token for Collection<OrderInfo>; the subclass keeps the generic type readable at
 * runtime.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.OrderInfo;

import java.util.Collection;

class OrderListType extends TypeToken<Collection<OrderInfo>> {
	
	MyOrderActivity activity;

	OrderListType(MyOrderActivity activity) {
		this.activity = activity;
	}
}
