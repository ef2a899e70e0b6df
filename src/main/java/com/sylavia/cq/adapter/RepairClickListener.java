/*
 * Routes a click on a repair row. The view with id action opens ChooseResultActivity, and any
 * other view opens RepairDetailActivity. Both receive the order id from the view tag and the
 * owner's categoryIndex as type.
 */
package com.sylavia.cq.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylavia.cq.R;
import com.sylavia.cq.activity.ChooseResultActivity;
import com.sylavia.cq.activity.RepairDetailActivity;

class RepairClickListener implements View.OnClickListener {

	final RepairAdapter owner;

	RepairClickListener(RepairAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a non-null Integer, because unboxing null throws NullPointerException.
		int order = (Integer) v.getTag();
		if (v.getId() == R.id.action) {
			Intent intent = new Intent(owner.context,
					ChooseResultActivity.class);
			intent.putExtra("id", order);
			intent.putExtra("type", owner.categoryIndex);
			owner.context.startActivity(intent);
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("id", order);
			bundle.putInt("type", owner.categoryIndex);

			Intent intent = new Intent(owner.context, RepairDetailActivity.class);
			intent.putExtras(bundle);
			owner.context.startActivity(intent);

		}
	}
}
