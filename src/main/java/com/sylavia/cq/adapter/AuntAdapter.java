/*
 * Builds list rows for domestic-service workers (阿姨) from AuntInfo items, reusing inflated
 * list_item_1 rows through an ItemHolder kept as the view tag. For each position, getView fills in
 * the photo, name, fee scale, a joined list of service names, the company and a distance label,
 * all through the helper that the constructor takes from getLoader. The service list comes from
 * the item's pipe-separated, 1-based type ids, looked up in serviceNames.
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
import com.sylavia.cq.model.AuntInfo;

/**
 * 类说明：阿姨
 */

public class AuntAdapter extends BaseListAdapter<AuntInfo> {
	private a_2 imageHelper = null;
	/**
	 * Looked up by service type id minus one, so id 1 is 保洁 and id 8 is 育儿; the order must match
	 * the ids found in hs_stid.
	 */
	private String[] serviceNames = { "保洁", "钟点工", "保姆", "月嫂", "老年护理", "病人护理", "催乳", "育儿" };

	public AuntAdapter(Context context) {
		super(context);

		imageHelper = getLoader();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// A recycled row is only reused when it carries a holder tag; otherwise a fresh row is
		// inflated and its child views are looked up once.
		if ((convertView != null) && (convertView.getTag() != null)) {
			holder = (ItemHolder) convertView.getTag();
		} else {
			holder = new ItemHolder(this);

			convertView = inflater.inflate(R.layout.list_item_1, null);

			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.areaView = (TextView) convertView.findViewById(R.id.area);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);

			convertView.setTag(holder);
		}

		AuntInfo item = items.get(position);

		String photoUrl = "http://api.community.example/smart_village_interface/" + item.getPhoto();
		ImageOptions options = new ImageOptions();
		options.fallback = R.drawable.card_avatar;
		imageHelper.a(holder.image).a(photoUrl, options);
		imageHelper.a(holder.nameView).a(item.getAuntie_name());
		imageHelper.a(holder.subtitleView).a(item.getFee_scale());

		// split takes a regex, so the bar is escaped to split on a literal '|'; for "1|4" the loop
		// builds 保洁、月嫂, and a piece that is not a number makes parseInt throw
		// NumberFormatException.
		String[] hs_stids = item.getHs_stid().split("\\|");
		int len = hs_stids.length;
		int idx = 0;
		String services = "";
		for (int i = 0; i < len; ++i) {
			idx = Integer.parseInt(hs_stids[i]);
			if (i == 0) {
				services = serviceNames[idx - 1];
			} else {
				services += "、" + serviceNames[idx - 1];
			}
		}

		imageHelper.a(holder.priceView).a(services);
		imageHelper.a(holder.areaView).a("来自：" + item.getCompany());
		// Below 1000 the raw metres are shown; otherwise integer division truncates, so 2500
		// becomes 2千米.
		int distance = item.getDistance();
		imageHelper.a(holder.statusView).a((distance < 1000) ? (distance + "米") : ((distance / 1000) + "千米"));

		return convertView;
	}

}
