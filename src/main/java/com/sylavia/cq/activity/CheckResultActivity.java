/*
 * Shows one RecordInfo taken from the launching extras under "record", as CheckActivity sends it.
 * Each text field falls back to a placeholder when its value is empty, and the numeric state
 * becomes a status label.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.androidquery.AQuery;
import com.sylavia.cq.R;
import com.sylavia.cq.model.RecordInfo;
import com.sylavia.cq.tools.StringUtils;

public class CheckResultActivity extends BaseActivity implements
		OnClickListener {
	private a_2 helper;
	private RecordInfo record;

	private void initViews() {
		helper = getViewFinder();
		// fillData reads every field from record, so the launching screen must supply it under
		// this key.
		record = (RecordInfo) getExtra("record");
		fillData();
		bindRecord(helper, "办件查询结果", R.drawable.back, 0, 0);
		helper.a(R.id.btn_right).clicked(this);

	}

	private void fillData() {
		if (!StringUtils.isEmpty(record.getBookitem_name())) {
			helper.a(R.id.tv_titleName).a(record.getBookitem_name());
		} else {
			helper.a(R.id.tv_titleName).a("暂无");
		}
		if (!StringUtils.isEmpty(record.getBookDate())) {
			helper.a(R.id.tv_bookDate).a(record.getBookDate());
		} else {
			helper.a(R.id.tv_bookDate).a("暂无");
		}
		if (!StringUtils.isEmpty(record.getBookName())) {
			helper.a(R.id.tv_bookName).a(record.getBookName());
		} else {
			helper.a(R.id.tv_bookName).a("暂无");
		}
		if (!StringUtils.isEmpty(record.getBookNo())) {
			helper.a(R.id.tv_bookNo).a(record.getBookNo());
		} else {
			helper.a(R.id.tv_bookNo).a("暂无");
		}
		if (!StringUtils.isEmpty(record.getCommunity_phone())) {
			helper.a(R.id.tv_communityPhone).a(record.getCommunity_phone());
		} else {
			helper.a(R.id.tv_communityPhone).a("暂无");
		}
		 // State 0 to 3 maps to submitted, accepted, in progress and completed; any other value
		 // leaves tv_state as the layout set it.
		 switch (record.getStateValue()) {
		case 0:
			helper.a(R.id.tv_state).a("预约申请已提交");
			break;
		case 1:
			helper.a(R.id.tv_state).a("预约申请已接受");
			break;
		case 2:
			helper.a(R.id.tv_state).a("办理中");
			break;
		case 3:
			helper.a(R.id.tv_state).a("已完成");
			break;
		default:
			break;
		}
		// These two fields are never filled from the record and always show the placeholder.
		helper.a(R.id.tv_reason).a("暂无");
		helper.a(R.id.tv_other).a("暂无");
	}

	@Override
	public void onClick(View v) {
			// Only btn_right is registered with this listener, so any click closes the screen
			// without an id check.
			finish();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checkresult);
		initViews();
	}

}
