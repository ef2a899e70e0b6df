/*
 * Renders CommentInfo rows in comment_row: nickname, content, reply date and a rating bar. The
 * views are cached in a CommentViewHolder stored as the row's tag.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylavia.cq.R;
import com.sylavia.cq.model.CommentInfo;

public class CommentAdapter extends BaseListAdapter<CommentInfo> {
	public CommentAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// findViewById runs only when a row is first inflated; later calls read the cached holder.
		// The null parent leaves the new row detached.
		if (convertView == null || convertView.getTag() == null) {
			holder = new CommentViewHolder(this);
			convertView = inflater.inflate(R.layout.comment_row, null);
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.comment_nickname);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.comment_content);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.comment_date);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.comment_ratingbar);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		CommentInfo item = items.get(position);
		holder.nicknameView.setText(item.getNickname());
		holder.contentView.setText(item.getContent());
		holder.dateView.setText(item.getReply_date());
		// The order level is passed straight to the bar as its star rating.
		holder.ratingBar.setRating(item.getOrder_level());

		return convertView;
	}
}
