/*
 * Shows QuarterInfo items as name and district in list_item_21 rows, reusing rows through a
 * QuarterHolder stored as the view tag. Its helper comes from getViewFinder on the BaseActivity
 * passed in, so the context must be a BaseActivity or the constructor's cast throws.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a.a_2;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.BaseActivity;
import com.sylavia.cq.model.QuarterInfo;

public class QuarterAdapter extends BaseListAdapter<QuarterInfo> {
	private a_2 imageHelper = null;

	public QuarterAdapter(Context context) {
		super(context);

		imageHelper = ((BaseActivity) context).getViewFinder();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuarterHolder holder;

		if ((convertView != null) && (convertView.getTag() != null)) {
			holder = (QuarterHolder) convertView.getTag();
		} else {
			holder = new QuarterHolder(this);

			convertView = inflater.inflate(R.layout.list_item_21, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.districtView = (TextView) convertView.findViewById(R.id.district);

			convertView.setTag(holder);
		}

		QuarterInfo item = items.get(position);
		imageHelper.a(holder.nameView).a(item.getName());
		imageHelper.a(holder.districtView).a(item.getDistrict());

		return convertView;
	}

}
