/*
 * Shows SuggestInfo complaints in suggest_row rows: a state icon, title, type name, address and
 * time. The views are cached in a SuggestViewHolder held as the row tag.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.cq.R;
import com.sylavia.cq.model.SuggestInfo;

public class SuggestAdapter extends BaseListAdapter<SuggestInfo> {

	/**
	 * Indexed by type minus one, so only types 1 to 4 are valid.
	 */
	private String[] typeNames = new String[] { "政府办事", "社区卫生", "社区活动", "其他" };

	public SuggestAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SuggestViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new SuggestViewHolder(this);
			convertView = inflater.inflate(R.layout.suggest_row, null);

			holder.icon = (ImageView) convertView
					.findViewById(R.id.logo);
			
			holder.titleView = (TextView) convertView
					.findViewById(R.id.suggest_title);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.suggest_type);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.suggest_address);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.suggest_time);
			convertView.setTag(holder);
		} else {
			holder = (SuggestViewHolder) convertView.getTag();
		}

		SuggestInfo suggestInfo = items.get(position);
		// State 0 shows ico_certified_n and every other state shows ico_certified. Both branches
		// set an icon, so no old icon stays on a recycled row.
		if(suggestInfo.getState() == 0) {
			holder.icon.setImageResource(R.drawable.ico_certified_n);
		} else {
			holder.icon.setImageResource(R.drawable.ico_certified);
		}
		
		holder.titleView.setText(suggestInfo.getTitle());
		// Type 3 gives index 2, which is "社区活动". A type of 0, or any type above 4, throws
		// ArrayIndexOutOfBoundsException.
		holder.typeView.setText(typeNames[suggestInfo.getType()-1]);
		holder.addressView.setText(suggestInfo.getAddress());
		holder.timeView.setText(suggestInfo.getAddTime());

		return convertView;
	}
}
