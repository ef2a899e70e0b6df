/*
 * Lists RepairInfo items in list_item_23 rows for one category chosen at construction, reusing
 * rows through an ItemViewHolder tag. For each row, the item's id, boxed as an Integer, is passed
 * together with a shared RepairClickListener to the action button, the photo and the title. The
 * rest of the row is filled with review and order counts, the category name, a distance label and
 * the item's level as a rating.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.model.RepairInfo;

public class RepairAdapter extends BaseListAdapter<RepairInfo> {
	/**
	 * Looked up with the 1-based categoryIndex, so 1 gives 电脑维护 and 11 gives 物资回收.
	 */
	private String[] categoryNames = { "电脑维护", "网络维护", "手机维护", "家用电器", "水电洁具", "家具厨具", "开锁换锁", "管道疏通", "房屋维修", "宠物护理", "物资回收" };

	OnClickListener clickListener = new RepairClickListener(this);
	private a_2 imageHelper = null;
	int categoryIndex = 0;

	public RepairAdapter(Context context, int categoryIndex) {
		super(context);

		this.categoryIndex = categoryIndex;
		imageHelper = getLoader();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if ((convertView != null) && (convertView.getTag() != null)) {
			holder = (ItemViewHolder) convertView.getTag();
		} else {
			holder = new ItemViewHolder(this);

			convertView = inflater.inflate(R.layout.list_item_23, null);

			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			holder.dateView = (TextView) convertView.findViewById(R.id.price);
			holder.numberView = (TextView) convertView.findViewById(R.id.area);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.actionButton = (Button) convertView.findViewById(R.id.action);

			convertView.setTag(holder);
		}

		RepairInfo item = items.get(position);

		// 注册维修事件
		imageHelper.a(holder.actionButton).a(Integer.valueOf(item.getId())).a(clickListener);

		// 设置商户展示
		ImageOptions options = new ImageOptions();
		options.fallback = R.drawable.card_avatar;
		imageHelper.a(holder.image).a("http://api.community.example/osoons/" + item.getPhoto(), options).a(Integer.valueOf(item.getId())).a(clickListener);
		imageHelper.a(holder.titleView).a(item.getUser_name()).a(Integer.valueOf(item.getId())).a(clickListener);
		imageHelper.a(holder.subtitleView).a(item.getReplycount() + "条评论");
		imageHelper.a(holder.dateView).a("已接" + item.getOrdercount() + "单");
		// categoryIndex is the same for every row, so all rows show the adapter's one category
		// name.
		imageHelper.a(holder.numberView).a(categoryNames[categoryIndex - 1]);

		// 设置距离
		int distance = item.getDistance();
		// At 1000 metres or more the value is truncated to whole kilometres, so 2500 shows as 2千米,
		// while 999 shows as 999米.
		if (distance >= 1000) {
			int distanceKm = distance / 1000;
			imageHelper.a(holder.statusView).a(distanceKm + "千米");
		} else {
			imageHelper.a(holder.statusView).a(distance + "米");
		}

		// The integer level is converted to float before it is passed for the rating bar.
		float rating = (float) item.getLevel();
		imageHelper.a(holder.ratingBar).a(rating);

		return convertView;
	}
}
