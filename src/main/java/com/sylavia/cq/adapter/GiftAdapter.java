/*
 * Fills gift_row rows from GiftInfo items: an image path joined to a fixed base URL, plus name,
 * address, time and a state label. Views are cached in a GiftViewHolder kept as the row tag, and
 * every value passes through the loader taken from the hosting BaseActivity.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.model.GiftInfo;

public class GiftAdapter extends BaseListAdapter<GiftInfo> {

	/**
	 * Set once in the constructor through getLoader, so the context must be a BaseActivity.
	 */
	private a_2 loader3;

	public GiftAdapter(Context context) {
		super(context);

		loader3 = getLoader();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new GiftViewHolder(this);
			convertView = inflater.inflate(R.layout.gift_row, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.gift_event_img);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.gift_event_name);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.gift_event_address);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.gift_event_date);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.gift_event_status);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}

		GiftInfo item = items.get(position);

		// 显示项目图片
		ImageOptions options = new ImageOptions();
		// The default drawable is set as the fallback on the options passed along with the URL.
		options.fallback = R.drawable.icon_default;

		loader3.a(holder.image).a(
				"http://api.community.example/portal/" + item.getEvent_img(), options);

		// 项目名称
		loader3.a(holder.nameView).a(item.getName());
		// 项目地址
		loader3.a(holder.addressView).a(item.getDetailAddress());
		// 项目时间
		loader3.a(holder.dateView).a(item.getEventDatetime());
		// 项目状态
		String stateName = null;
		// Only states 0, 1 and 2 have labels; for example, state 1 gives "进行中". Any other value
		// leaves stateName null, which is passed on as it is.
		switch (item.getEventStateValue()) {
		case 0:
			stateName = "报名中";
			break;
		case 1:
			stateName = "进行中";
			break;
		case 2:
			stateName = "已结束";
			break;
		}
		loader3.a(holder.stateView).a(stateName);

		return convertView;
	}
}
