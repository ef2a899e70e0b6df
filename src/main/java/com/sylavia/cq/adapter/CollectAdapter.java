/*
 * Lists CollectInfo entries by title in collect_row rows. Recycled rows are reused through a
 * CollectViewHolder kept in the view's tag.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavia.cq.R;
import com.sylavia.cq.model.CollectInfo;

public class CollectAdapter extends BaseListAdapter<CollectInfo> {

	public CollectAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectViewHolder holder;
		// A recycled view without a tag is treated like no view, so a fresh row is inflated.
		if (convertView == null || convertView.getTag() == null) {
			holder = new CollectViewHolder(this);
			convertView = inflater.inflate(R.layout.collect_row, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.collect_title);
			convertView.setTag(holder);
		} else {
			holder = (CollectViewHolder) convertView.getTag();
		}
		
		// The position must be below getCount, or get throws.
		CollectInfo item = items.get(position);
		
		holder.titleView.setText(item.getTitle());

		return convertView;
	}
}
