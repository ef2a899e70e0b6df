/*
 * Lists surveys in list_item_29 rows, reusing rows through a QuestionListHolder tag, and sets the
 * views directly rather than through a helper. Each row shows an icon chosen by the survey state,
 * the title, the region name and a participant count.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.cq.R;
import com.sylavia.cq.model.QuestionListInfo;

/**
 * 类说明： 调查问卷列表
 */

public class QuestionListAdapter extends BaseListAdapter<QuestionListInfo> {

	public QuestionListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionListHolder holder;
		if (convertView != null && convertView.getTag() != null) {
			holder = (QuestionListHolder) convertView.getTag();
		} else {
			holder = new QuestionListHolder(this);
			convertView = inflater.inflate(R.layout.list_item_29, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.regionView = (TextView) convertView.findViewById(R.id.user_name);
			holder.countView = (TextView) convertView.findViewById(R.id.address);
			convertView.setTag(holder);
		}

		QuestionListInfo item = items.get(position);

		// State 0 gets the new-survey icon; every other state gets the history icon.
		if (0 == item.getState()) {
			holder.imageView.setImageResource(R.drawable.icon_ask_new);
		} else {
			holder.imageView.setImageResource(R.drawable.icon_ask_history);
		}

		holder.titleView.setText(item.getTitle());
		holder.regionView.setText(item.getRegionName());
		// The count gets a suffix, so 12 participants reads 12人参与; region and count go into the
		// layout views with ids user_name and address.
		holder.countView.setText(item.getSurveyUserCount() + "人参与");
		return convertView;
	}
}
