/*
 * Binds neighbourhood posts to list rows, showing source, title, date, browse count and comment
 * count as text. A row is reused when convertView carries a NeighborsViewHolder tag. Otherwise a
 * new row is inflated and its views are looked up once.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.BaseActivity;
import com.sylavia.cq.model.NeighborsInfo;

public class NeighborsAdapter extends BaseListAdapter<NeighborsInfo> {
	private AQuery viewHelper;

	public NeighborsAdapter(Context context) {
		super(context);

		// The AQuery comes from the activity, so the context passed in must be a BaseActivity or
		// the cast throws.
		viewHelper = ((BaseActivity) context).getViewFinder();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NeighborsViewHolder holder;
		
		// Null views and untagged views are inflated afresh, so the cast in the else branch only
		// sees views this adapter tagged.
		if(convertView == null || convertView.getTag() == null) {
			holder = new NeighborsViewHolder(this);
			
			convertView = inflater.inflate(R.layout.neighbors_list_item, null);
			
			holder.icon = ((ImageView) convertView.findViewById(R.id.neighbors_pic));
			holder.source = ((TextView) convertView.findViewById(R.id.neighbors_source));
			holder.title = ((TextView) convertView.findViewById(R.id.neighbors_title));
			holder.date = ((TextView) convertView.findViewById(R.id.neighbors_date));
			holder.browse = ((TextView) convertView.findViewById(R.id.neighbors_browse));
			holder.comment = ((TextView) convertView.findViewById(R.id.neighbors_comment));
			
			convertView.setTag(holder);
		} else {
			holder = (NeighborsViewHolder) convertView.getTag();
		}

		// Every call rewrites all five text fields, so a reused row shows nothing left over from
		// its previous item.
		NeighborsInfo info = items.get(position);

		viewHelper.id(holder.source).text(info.getSource());
		viewHelper.id(holder.title).text(info.getTitle());
		viewHelper.id(holder.date).text(info.getDate());
		viewHelper.id(holder.browse).text(info.getBrowse());
		viewHelper.id(holder.comment).text(info.getComment());

		return convertView;
	}
}
