/*
 * Lists PlaceInfo items in place_row rows showing district and region names. Both text views are
 * cached in a PlaceViewHolder stored as the row's tag.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavia.cq.R;
import com.sylavia.cq.model.PlaceInfo;

public class PlaceAdapter extends BaseListAdapter<PlaceInfo> {

	public PlaceAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaceViewHolder holder;
		// A null convertView, or one with no tag, leads to a fresh inflate and lookup. Any other
		// view's tag is cast back to PlaceViewHolder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new PlaceViewHolder(this);
			convertView = inflater.inflate(R.layout.place_row, null);
			holder.districtView = (TextView) convertView
					.findViewById(R.id.district);
			holder.regionView = (TextView) convertView.findViewById(R.id.region);
			convertView.setTag(holder);
		} else {
			holder = (PlaceViewHolder) convertView.getTag();
		}
		
		PlaceInfo item = items.get(position);
		holder.districtView.setText(item.getDistrict_name());
		holder.regionView.setText(item.getRegion_name());

		return convertView;
	}
}
