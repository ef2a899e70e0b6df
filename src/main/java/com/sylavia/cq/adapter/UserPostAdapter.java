/*
 * Shows UserPostInfo items in list_item_7 rows, reusing rows through a UserPostHolder tag. Each
 * row gets the poster's avatar, name, identity label, content and address, and only position 0 may
 * also carry a picture. The adapter itself is the avatar's click listener, and its onClick opens
 * OtherUserInfoActivity. The helper comes from the BaseActivity passed to the constructor, whose
 * cast throws for any other context.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.BaseActivity;
import com.sylavia.cq.activity.OtherUserInfoActivity;
import com.sylavia.cq.model.UserPostInfo;

public class UserPostAdapter extends BaseListAdapter<UserPostInfo> implements OnClickListener {

	private a_2 imageHelper =null;
	
	public UserPostAdapter( Context context) {
		super(context);
		imageHelper = ((BaseActivity) context).getViewFinder();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserPostHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new UserPostHolder(this);
			convertView = inflater.inflate(R.layout.list_item_7, null);
			holder.headView = (ImageView) convertView
					.findViewById(R.id.s_head);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.s_photo);
			holder.userNameView = (TextView) convertView
					.findViewById(R.id.s_user_name);
			holder.identityView = (TextView) convertView
					.findViewById(R.id.s_user_identity);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.s_content);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.s_address_button);
			convertView.setTag(holder);
		} else {
			holder = (UserPostHolder) convertView.getTag();
		}

		UserPostInfo item = items.get(position);
		ImageOptions options = new ImageOptions();
		// The launcher icon is the fallback for both the avatar and the post picture, which share
		// these options.
		options.fallback = R.drawable.ic_launcher;
		imageHelper.a(holder.headView).a(
				item.getHeadUrl(), options);
		imageHelper.a(holder.headView).a((OnClickListener) this);

		// Only the first post can show a picture, and only when its image URL is neither null nor
		// empty; a reused row starts hidden.
		imageHelper.a(holder.imageView).d(View.GONE);
		if (position == 0) {
			if (item.getImgUrl() != null
					&& !item.getImgUrl().equals("")) {
				imageHelper.a(holder.imageView).d(
						View.VISIBLE);
				imageHelper.a(holder.imageView).a(
						item.getImgUrl(), options);
			}

		}

		imageHelper.a(holder.userNameView).a(
				item.getUserName());
		// Identity 0 is labelled 楼主; any other value n is shown as n楼, so 3 becomes 3楼.
		if (item.getIdentity() == 0) {
			imageHelper.a(holder.identityView).a(
					"楼主");
		} else {
			imageHelper.a(holder.identityView).a(
					item.getIdentity() + "楼");
		}
		imageHelper.a(holder.contentView).a(
				item.getContent());

		imageHelper.a(holder.addressView).a(
				item.getAddress());

		return convertView;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Class<?> cls = null;
		// Only the s_head id selects a target class; the intent carries no extras, so
		// OtherUserInfoActivity is not told which post's user was tapped.
		switch(v.getId()){
		case R.id.s_head:
			cls = OtherUserInfoActivity.class;
			break;
		}
		intent.setClass(context, cls);
		context.startActivity(intent);
		
	}

}
