/*
 * Lists ThinkingInfo posts in thinking_row rows and lets users vote them up or down. A click on a
 * row's good or bad layout raises that count locally, refreshes the list and sends the vote while
 * a progress dialog is shown. VoteCallback hands the reply to handleVoteResponse, which closes the
 * dialog and reports failures with a toast. The context must be a BaseActivity.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.BaseActivity;
import com.sylavia.cq.model.ThinkingInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ThinkingAdapter extends BaseListAdapter<ThinkingInfo> implements
		View.OnClickListener {

	/**
	 * Taken from the activity in the constructor and used both to bind row views and to send the
	 * vote request.
	 */
	private a_2 loader2;

	public ThinkingAdapter(Context context) {
		super(context);

		BaseActivity activity = (BaseActivity) context;
		loader2 = activity.getViewFinder();
	}

	/**
	 * The progress dialog opened here stays up until handleVoteResponse closes it. The id sent as
	 * ow_id is read from the item at this position when the call is made.
	 */
	private void submitVote(int action, int position) {
		ProgressDialogUtils.showDialog(context, "正在操作，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String url = ((BaseActivity) context).buildApiUrl("wish/payup", params);
		params.put("action", action); // 1 就为踩 0为赞
		params.put("ow_id", items.get(position).getId());

		loader2.a(url, params, JSONObject.class, new VoteCallback(this));
	}

	/**
	 * A null reply shows a generic retry toast. Otherwise the reply is parsed, and any code other
	 * than 1 shows the server's info text. Code 1, or a null parse result, shows nothing.
	 */
	protected void handleVoteResponse(JSONObject response) {
		ProgressDialogUtils.dismissDialog(context);
		if (response != null) {
			BaseJsonResult result = ECJSon2BeanUtils
					.tojsonBaseJSonResult(Void.class, StringUtils.toTrimmedString(response));

			if (result != null && result.getCode() != 1) {
				((BaseActivity) context).showToast(result.getInfo());
			}
		} else {
			((BaseActivity) context).showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThinkingViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new ThinkingViewHolder(this);
			convertView = inflater.inflate(R.layout.thinking_row, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.thinking_image);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.thinking_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.thinking_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.thinking_time);
			holder.auditView = (TextView) convertView
					.findViewById(R.id.thinking_audit);
			holder.goodCountView = (TextView) convertView
					.findViewById(R.id.thinking_good_count);
			holder.badCountView = (TextView) convertView
					.findViewById(R.id.thinking_bad_count);
			holder.goodLayout = (RelativeLayout) convertView
					.findViewById(R.id.thinking_good_layout);
			holder.badLayout = (RelativeLayout) convertView
					.findViewById(R.id.thinking_bad_layout);
			convertView.setTag(holder);
		} else {
			holder = (ThinkingViewHolder) convertView.getTag();
		}
		ThinkingInfo thinkingInfo = items.get(position);

		ImageOptions options = new ImageOptions();
		options.fallback = R.drawable.bg;

		loader2.a(holder.image).a(
				"http://api.community.example/smart_village_interface/" + thinkingInfo.getLogo(), options);
		loader2.a(holder.titleView).a(thinkingInfo.getTitle());
		loader2.a(holder.contentView).a(thinkingInfo.getContent());
		loader2.a(holder.timeView).a(thinkingInfo.getTime());

		String audit = thinkingInfo.getAudit_result();
		loader2.a(holder.auditView).a(
				StringUtils.isBlank(audit) ? "暂无回复" : audit);

		loader2.a(holder.goodCountView).a(
				thinkingInfo.getGood_count() + ""); /* 赞 */
		loader2.a(holder.badCountView).a(
				thinkingInfo.getBad_count() + ""); /* 踩 */

		// onClick reads each layout's tag as an Integer row position, so the position is passed in
		// again on every call, including for recycled rows.
		loader2.a(holder.goodLayout).a((View.OnClickListener) this);
		loader2.a(holder.goodLayout).a(Integer.valueOf(position));

		loader2.a(holder.badLayout).a((View.OnClickListener) this);
		loader2.a(holder.badLayout).a(Integer.valueOf(position));

		return convertView;
	}

	@Override
	public void onClick(View view) {
		// A missing tag throws when it is unboxed here.
		int position = (Integer) view.getTag();
		ThinkingInfo tk = items.get(position);
		switch (view.getId()) {
		// For example, good_count 4 shows 5 at once, and then vote action 0 is sent with that
		// item's id. handleVoteResponse leaves the count as it is, even if the server rejects the
		// vote.
		case R.id.thinking_good_layout: /* 赞 */
			tk.setGood_count(tk.getGood_count() + 1);
			// Removing and re-adding the same object at the same index leaves the list unchanged;
			// notifyDataSetChanged is what redraws the new count.
			items.remove(position);
			items.add(position, tk);
			notifyDataSetChanged();
			submitVote(0, position);
			break;
		case R.id.thinking_bad_layout: /* 踩 */
			tk.setBad_count(tk.getBad_count() + 1);
			items.remove(position);
			items.add(position, tk);
			notifyDataSetChanged();
			submitVote(1, position);
			break;
		}
	}
}
