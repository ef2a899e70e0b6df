/*
 * Lists GoverInfo items in the collect_row layout, with one title each.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavia.cq.R;
import com.sylavia.cq.model.GoverInfo;
import com.sylavia.cq.tools.StringUtils;

public class GovernmentAdapter extends BaseListAdapter<GoverInfo> {
	public GovernmentAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call and does not use convertView or a holder.
		convertView = inflater.inflate(R.layout.collect_row, null);

		GoverInfo item = items.get(position);
		TextView nameView = (TextView) convertView
				.findViewById(R.id.collect_title);
		// Shows type_name unless StringUtils finds it blank; in that case it falls back to name.
		nameView.setText(StringUtils.isBlank(item.getType_name()) ? item
				.getName() : item.getType_name());
		
		return convertView;
	}
}
