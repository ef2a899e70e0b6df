/*
 * Binds nearby-place rows, each showing a photo, name, description and distance. A row is reused
 * when convertView carries a NearByViewHolder tag. Otherwise a new row is inflated and tagged.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.model.NearByInfo;

public class NearByAdapter extends BaseListAdapter<NearByInfo> {
	private AQuery viewHelper;

	public NearByAdapter(Context context) {
		super(context);

		viewHelper = this.getLoader();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearByViewHolder holder;

		// Null views and untagged views both take the inflate path, so the cast only ever sees
		// views this adapter tagged.
		if (convertView != null && convertView.getTag() != null) {
			holder = (NearByViewHolder) convertView.getTag();
		} else {
			holder = new NearByViewHolder(this);

			convertView = inflater.inflate(R.layout.nearby_list_item, null);

			holder.photo = ((ImageView) convertView.findViewById(R.id.nb_photo));
			holder.name = ((TextView) convertView.findViewById(R.id.nb_name));
			holder.description = ((TextView) convertView
					.findViewById(R.id.nb_desc));
			holder.distance = ((TextView) convertView
					.findViewById(R.id.nb_distance));

			convertView.setTag(holder);
		}

		NearByInfo info = items.get(position);

		// The fallback drawable is shown when the photo can't be loaded.
		ImageOptions option = new ImageOptions();
		option.fallback = R.drawable.none;
		viewHelper.id(holder.photo).image(
				"http://api.service.example/photos/" + info.gethPhoto(), option);

		viewHelper.id(holder.name).text(info.gethName());
		viewHelper.id(holder.description).text(info.getDescription());
		// Under 1000 shows metres. Otherwise integer division truncates to whole kilometres, so
		// 999 gives "999米" and 2500 gives "2千米".
		int distance = info.getDistance();

		viewHelper.id(holder.distance).text(
				distance < 1000 ? distance + "米" : (distance / 1000) + "千米");

		return convertView;
	}
}
