/*
 * Renders orders into list_item_5 rows, reusing rows through an OrderHolder tag. getView maps the
 * numeric order status, together with the reply state for finished orders, to a Chinese status
 * label and a color resource, and decides per status what the action view receives. Only status 3
 * hands the row's OrderInfo and the shared OrderClickListener to the action view, and that
 * listener passes the order on to MyOrderActivity.reassignRepair.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.model.OrderInfo;

/**
 * 类说明：订单
 */

public class OrderAdapter extends BaseListAdapter<OrderInfo> {
    private a_2 imageHelper = null;

    public OrderAdapter(Context context) {
        super(context);

        imageHelper = getLoader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderHolder holder;
        if ((convertView != null) && (convertView.getTag() != null)) {
            holder = (OrderHolder) convertView.getTag();
        } else {
            holder = new OrderHolder(this);

            convertView = inflater.inflate(R.layout.list_item_5, null);

            holder.photoView = (ImageView) convertView.findViewById(R.id.photo);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.typeView = (TextView) convertView.findViewById(R.id.type);
            holder.statusView = (TextView) convertView.findViewById(R.id.status);
            holder.orderNumView = (TextView) convertView.findViewById(R.id.order_num);
            holder.actionView = (TextView) convertView.findViewById(R.id.action);

            convertView.setTag(holder);
        }

        OrderInfo item = items.get(position);

        ImageOptions options = new ImageOptions();
        options.fallback = R.drawable.card_avatar;
        imageHelper.a(holder.photoView).a("http://api.community.example/osoons/" + item.getPhoto(), options);
        imageHelper.a(holder.nameView).a(item.getUser_name());
        imageHelper.a(holder.typeView).a(item.getType_name());

        // state stays empty for a status outside 0 to 4, and in that case no call is made for the
        // status color or the action view.
        String state = "";
        int orderState = item.getStatus();
        int replyState = item.getReply_state();
        switch (orderState) {
            case 0:
                state = "未接单";
                imageHelper.a(holder.statusView).b(context.getResources().getColor(R.color.red));
                // Every branch except 3 passes View.GONE for the action view; doing it in each
                // branch matters because a reused row may last have shown a status 3 order.
                imageHelper.a(holder.actionView).d(View.GONE);
                break;
            case 1:
                state = "已接单未完成";
                imageHelper.a(holder.statusView).b(context.getResources().getColor(R.color.green));
                imageHelper.a(holder.actionView).d(View.GONE);
                break;
            case 2:
                imageHelper.a(holder.statusView).b(context.getResources().getColor(R.color.gray));
                imageHelper.a(holder.actionView).d(View.GONE);
                // For status 2, reply_state 0 means not yet rated (待评价); any other value is shown
                // as rated.
                if (replyState == 0) {
                    state = "已完成，待评价";
                } else {
                    state = "已完成，已评价";
                }
                break;
            case 3:
                state = "15分钟未响应";
                imageHelper.a(holder.statusView).b(context.getResources().getColor(R.color.red));
                // Status 3 is the only case that gives the current item and clickListener to the
                // action view; OrderClickListener expects the clicked view's tag to be this
                // OrderInfo.
                imageHelper.a(holder.actionView).d(View.VISIBLE);
                imageHelper.a(holder.actionView).a(item);
                imageHelper.a(holder.actionView).a(clickListener);
                break;
            case 4:
                state = "已关闭";
                imageHelper.a(holder.statusView).b(context.getResources().getColor(R.color.red));
                imageHelper.a(holder.actionView).d(View.GONE);
                break;
        }

        imageHelper.a(holder.statusView).a(state);
        imageHelper.a(holder.orderNumView).a(item.getOrder_num());

        return convertView;
    }

    // 事件响应
    OnClickListener clickListener = new OrderClickListener(this);
}
