/*
 * Lists point (积分) records in list_item_13 rows, reusing rows through a PointHolder tag. The
 * helper comes from the BaseActivity the adapter is built with, so the context must be a
 * BaseActivity or the constructor's cast throws. Each getView picks one of two background colors
 * by position parity, then fills in the item, the points and the time.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a_2;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.BaseActivity;
import com.sylavia.cq.model.PointInfo;

/**
 * 积分记录列表
 */
public class PointAdapter extends BaseListAdapter<PointInfo> {
	private a_2 imageHelper;

	public PointAdapter(Context context) {
		super(context);
		this.imageHelper = ((BaseActivity)context).getViewFinder();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PointHolder holder;
		if (convertView == null||convertView.getTag() ==null) {
			holder = new PointHolder(this);
			convertView = inflater.inflate(R.layout.list_item_13, null);
			holder.itemView = (TextView) convertView.findViewById(R.id.item);
			holder.pointView = (TextView) convertView.findViewById(R.id.score);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.backgroundView = (RelativeLayout)convertView.findViewById(R.id.point_item_background);
			convertView.setTag(holder);
		} else {
			holder = (PointHolder) convertView.getTag();
		}
	     // Recomputed on every call, reused rows included: positions 0, 2 and 4 take
	     // sys_message_background1, while 1, 3 and 5 take sys_message_background2.
	     if(position%2 ==0) 
	     { 
	    	 imageHelper.a(holder.backgroundView).f(context.getResources().getColor(R.color.sys_message_background1));
	     }else 
	     { 
	    	 imageHelper.a(holder.backgroundView).f(context.getResources().getColor(R.color.sys_message_background2));
	      } 
		
		 PointInfo pointInfo = items.get(position);
		// A point value of 5 is shown as +5.
		imageHelper.a(holder.pointView).a("+"+pointInfo.getPoint());
		 imageHelper.a(holder.itemView).a(pointInfo.getItem());
		 imageHelper.a(holder.timeView).a(pointInfo.getCreatetime());
		
		return convertView;
	}
}
