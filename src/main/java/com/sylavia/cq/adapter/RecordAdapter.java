/*
 * Shows RecordInfo booking records in record_row rows with name, date, booker, number, address,
 * phone and a state label. Each row's action view carries its record as the tag. One shared
 * RecordClickListener reads that tag back on click.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavia.cq.R;
import com.sylavia.cq.model.RecordInfo;

public class RecordAdapter extends BaseListAdapter<RecordInfo> {

	/**
	 * One listener serves every row and tells rows apart only by the tag set in getView.
	 */
	View.OnClickListener itemClickListener = new RecordClickListener(this);

	public RecordAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new RecordViewHolder(this);
			convertView = inflater.inflate(R.layout.record_row, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.record_name);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.record_date);
			holder.bookNameView = (TextView) convertView
					.findViewById(R.id.record_book_name);
			holder.numberView = (TextView) convertView
					.findViewById(R.id.record_number);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.record_address);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.record_phone);
			holder.actionView = (TextView) convertView
					.findViewById(R.id.right_action);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.record_status);
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}

		RecordInfo item = items.get(position);

		holder.nameView.setText(item.getBookitem_name());
		holder.dateView.setText(item.getBookDate());
		holder.bookNameView.setText(item.getBookName());
		holder.numberView.setText(item.getBookNo());
		holder.addressView.setText(item.getCommunity_address());
		holder.phoneView.setText(item.getCommunity_phone());

		// The tag must be a RecordInfo, because RecordClickListener casts it straight back. A
		// recycled row gets its tag overwritten here.
		holder.actionView.setTag(item);
		holder.actionView.setOnClickListener(itemClickListener);

		String stateName = "";
		// States 0 to 3 map to submitted, accepted, in progress and done; for example, state 2
		// shows "办理中". Any other value keeps the empty label, which clears the text of a recycled
		// row.
		switch (item.getStateValue()) {
		case 0:
			stateName = "预约申请已提交";
			break;
		case 1:
			stateName = "预约申请已接受";
			break;
		case 2:
			stateName = "办理中";
			break;
		case 3:
			stateName = "完成";
			break;
		}
		holder.stateView.setText(stateName);

		return convertView;
	}

}
