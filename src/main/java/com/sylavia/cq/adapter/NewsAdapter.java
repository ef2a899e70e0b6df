/*
 * Renders news rows from NewsInfo items into list_item_4, reusing rows through a NewsHolder stored
 * as the view tag. The logoMode given to the constructor decides, on every getView call, which
 * fixed base address the item's logo path is appended to. Title and summary are passed through
 * unchanged.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.model.NewsInfo;

/**
 * 类说明：新闻列表
 */

public class NewsAdapter extends BaseListAdapter<NewsInfo> {
	private a_2 imageHelper = null;
	private int logoMode = 0; // 0-小区内部新闻 1-重庆新闻网新闻

	public NewsAdapter(Context context, int logoMode) {
		super(context);

		this.logoMode = logoMode;
		imageHelper = getLoader();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsHolder holder;
		if ((convertView != null) && (convertView.getTag() != null)) {
			holder = (NewsHolder) convertView.getTag();
		} else {
			holder = new NewsHolder(this);

			convertView = inflater.inflate(R.layout.list_item_4, null);

			holder.logoView = (ImageView) convertView.findViewById(R.id.logo);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.summaryView = (TextView) convertView.findViewById(R.id.summary);

			convertView.setTag(holder);
		}

		NewsInfo item = items.get(position);

		// app_photo is supplied as the fallback image for every row.
		ImageOptions options = new ImageOptions();
		options.fallback = R.drawable.app_photo;

		String logoPath = item.getLogo();
		String logoUrl = "";
		// Only 0 selects the first base address; any other mode, not just 1, selects the second.
		if (0 == logoMode) {
			logoUrl = "http://api.community.example/osoons/" + logoPath;
		} else {
			logoUrl = "http://app.cqnews.net/cqnews/" + logoPath;
		}

		imageHelper.a(holder.logoView).a(logoUrl, options);
		imageHelper.a(holder.titleView).a(item.getTitle());
		imageHelper.a(holder.summaryView).a(item.getSummary());

		return convertView;
	}

}
