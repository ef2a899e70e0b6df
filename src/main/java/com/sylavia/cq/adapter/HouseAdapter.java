/*
 * Renders HouseInfo items into second_house_row rows: the first photo, a title joined from three
 * names, a price, the layout, the area and a status label. listType decides which status the row
 * shows. All values reach the views through the loader from the hosting BaseActivity.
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
import com.sylavia.cq.model.HouseInfo;

public class HouseAdapter extends BaseListAdapter<HouseInfo> {

	private a_2 loader4;
	/**
	 * 0 shows the rent or sale label; any other value shows the review state.
	 */
	private int listType;

	public HouseAdapter(Context context, int listType) {
		super(context);

		this.loader4 = getLoader();
		this.listType = listType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HouseViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new HouseViewHolder(this);
			convertView = inflater.inflate(R.layout.second_house_row, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.second_row_image);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.second_row_title);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.second_row_price);
			holder.rentalView = (TextView) convertView
					.findViewById(R.id.second_row_layers);
			holder.areaView = (TextView) convertView
					.findViewById(R.id.second_row_area);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.second_row_status);
			convertView.setTag(holder);
		} else {
			holder = (HouseViewHolder) convertView.getTag();
		}

		// housePhoto is split on commas and only the first entry is joined to the base URL. A null
		// housePhoto throws on split.
		HouseInfo item = items.get(position);

		// 显示项目图片
		String[] photoUrl = item.getHousePhoto().split(",");

		ImageOptions options = new ImageOptions();
		options.fallback = R.drawable.bg;

		loader4.a(holder.image).a(
				"http://api.community.example/smart_village_interface/" + photoUrl[0], options);

		// 标题
		loader4.a(holder.titleView).a(
				item.getdName() + "-" + item.getbName() + "-" + item.getuName());
		// 售价
		int price = item.getPrice();
		// Type 0 shows the price as monthly rent. Other types divide it by 10000.0, so 1250000
		// becomes "125.0万元".
		loader4.a(holder.priceView).a(
				item.getType() == 0 ? price + "元/月" : price / 10000.0 + "万元");
		// 户型
		loader4.a(holder.rentalView).a(item.getRental());
		// 面积
		loader4.a(holder.areaView).a(item.getSquare()+"");

		if (listType == 0) {
			loader4.a(holder.statusView)
					.a(item.getType() == 0 ? "租" : "售");
		} else {
			// State 1 shows the review result, where passType 0 means not passed; any other state
			// shows "未审核".
			if (item.getState() == 1) {
				loader4.a(holder.statusView)
						.a(item.getPassType() == 0 ? "未通过" : "审核通过");
			} else {
				loader4.a(holder.statusView).a("未审核");
			}

		}

		return convertView;
	}
}
