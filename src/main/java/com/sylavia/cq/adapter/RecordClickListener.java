/*
 * Opens WebViewActivity for the clicked booking record. A Bundle carries the title, the url,
 * button code 2, a button name and the record's item id.
 */
package com.sylavia.cq.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylavia.cq.activity.WebViewActivity;
import com.sylavia.cq.model.RecordInfo;

class RecordClickListener implements View.OnClickListener {
	final RecordAdapter owner;

	RecordClickListener(RecordAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Reads the tag set by RecordAdapter.getView; a view without a RecordInfo tag throws here.
		RecordInfo record = (RecordInfo) v.getTag();

		Bundle bundle = new Bundle();
		bundle.putString("title", record.getBookitem_name());// 客户端中的标题
		bundle.putString("url", record.getUrl());// 网址
		bundle.putInt("btnCode", 2);
		bundle.putString("btnName", "预约");
		bundle.putInt("id", record.getBookitem_id());
		
		Intent intent = new Intent(owner.context, WebViewActivity.class);
		intent.putExtras(bundle);
		// Starts the activity from the adapter's context.
		owner.context.startActivity(intent);
	}

}
