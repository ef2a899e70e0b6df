/*
 * Shows the message list, with rows that can be swiped open to delete or tapped to open. getView
 * builds each row, tags it with its holder and MsgInfo, and attaches the touch and delete
 * listeners. Those listeners share this adapter's open-row fields and touch positions, and they
 * call openMessage or send the delete request themselves.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.BaseActivity;
import com.sylavia.cq.model.MsgInfo;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessageAdapter extends BaseListAdapter<MsgInfo> {
	AQuery viewHelper;
	App app;

	public MessageAdapter(Context context) {
		super(context);
		viewHelper = getLoader();
		app = (App) context.getApplicationContext();
	}

	/**
	 * The content view and delete button of the row last swiped open, kept here so a touch on any
	 * row can close it and DeleteMessageCallback can hide the button.
	 */
	TextView deleteButton;
	RelativeLayout openedItem;

	/**
	 * Tells the server the message was opened, and OpenMessageCallback then shows it. The params
	 * map is filled after the URL is built and is sent with the request.
	 */
	protected void openMessage(MsgInfo info) {
		Map<String, Object> params = new HashMap<String, Object>();
		String url = ((BaseActivity) context).buildApiUrl("notice/openMessage",
				params);
		params.put("userId", app.getUserInfo().getId());
		params.put("hs_pid", info.getId());
		viewHelper.ajax(url, params, JSONObject.class, new OpenMessageCallback(
				this, info));
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so convertView is never reused and each row gets a
		// fresh holder.
		final MessageViewHolder viewHolder = new MessageViewHolder();
		convertView = inflater.inflate(R.layout.msg_list_item, null);
		viewHolder.content = ((RelativeLayout) convertView
				.findViewById(R.id.msg_content));
		viewHolder.title = ((TextView) convertView.findViewById(R.id.msg_title));
		viewHolder.source = ((TextView) convertView
				.findViewById(R.id.msg_source));
		viewHolder.time = ((TextView) convertView.findViewById(R.id.msg_time));
		viewHolder.typeIcon = ((ImageView) convertView
				.findViewById(R.id.msg_type_pic));
		viewHolder.unreadDot = ((ImageView) convertView
				.findViewById(R.id.msg_unread));
		viewHolder.delete = ((TextView) convertView.findViewById(R.id.delete));

		// MessageTouchListener reads the holder from tag_first and the message from tag_second.
		convertView.setTag(R.id.tag_first, viewHolder);

		final MsgInfo info = items.get(position);

		convertView.setTag(R.id.tag_second, info);

		if (info.getIsread() == 0) {
			viewHelper.id(viewHolder.unreadDot).visibility(View.VISIBLE);
		} else {
			viewHelper.id(viewHolder.unreadDot).visibility(View.GONE);
		}

		// MessageDeleteListener reads this id back from the button's tag as the hs_pid of the
		// delete request.
		viewHelper.id(viewHolder.delete).tag(info.getId());

		convertView.setOnTouchListener(new MessageTouchListener(this));

		// Types outside 1 to 5 leave the layout's default icon.
		switch (info.getType()) {
		case 1:
			viewHelper.id(viewHolder.typeIcon).image(R.drawable.m_notice);
			break;

		case 2:
			viewHelper.id(viewHolder.typeIcon).image(R.drawable.bulletin);
			break;

		case 3:
			viewHelper.id(viewHolder.typeIcon).image(R.drawable.life_remind);
			break;

		case 4:
			viewHelper.id(viewHolder.typeIcon).image(R.drawable.community);
			break;

		case 5:
			viewHelper.id(viewHolder.typeIcon).image(R.drawable.news);
			break;
		}

		viewHolder.title.setText(info.getTitle());
		if (!StringUtils.isEmpty(info.getSource())) {
			viewHolder.source.setText(info.getSource());
		}
		viewHolder.time.setText(info.getPush_time());

		viewHolder.delete.setOnClickListener(new MessageDeleteListener(this,
				position));

		return convertView;
	}

	/**
	 * Touch-down and touch-up x positions of the current gesture, shared by every row's listener.
	 */
	float upX;
	float downX;
}
