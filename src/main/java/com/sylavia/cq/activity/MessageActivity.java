/*
 * Notification list with pull-to-refresh and load-more paging. initViews builds an empty adapter,
 * shows a progress dialog and requests the first page. MessageListCallback passes each reply to
 * handleMessages, which appends the page to the adapter and advances the page counter. onRefresh
 * replaces the list and adapter and starts again from page 1. Both the header button and the back
 * key send a separate newMessage request through ResultReturnCallback.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.MessageAdapter;
import com.sylavia.cq.model.MsgInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.view.listPull.XListView;
import com.sylavia.cq.view.listPull.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageActivity extends BaseActivity implements View.OnClickListener,
		XListViewListener {

	XListView listView;
	private a_2 views;
	private MessageAdapter adapter;
	private List<MsgInfo> messages;
	/**
	 * Next page to request; it advances only after a successful reply, so a failed load asks for
	 * the same page on the next onLoadMore.
	 */
	private int page = 1;
	private App app;

	private void initViews() {
		this.views = getViewFinder();
		this.app = ((App) getApplicationContext());
		bindRecord(this.views, "通知中心", R.drawable.left_black, 0, 0);
		this.views.id(R.id.ibSearch).clicked(this);
		this.listView = (XListView) this.views.id(R.id.xlvContent).getView();

		this.listView.setPullLoadEnable(true);
		this.listView.setXListViewListener(this);
		TextView textView = this.views.id(R.id.green_ph).getTextView();
		textView.setText("暂无通知！");
		// The list shows this text view whenever the adapter is empty.
		this.listView.setEmptyView(textView);
		this.messages = new ArrayList();
		this.adapter = new MessageAdapter(this);
		this.adapter.setItems(this.messages);
		this.listView.setAdapter(this.adapter);
		ProgressDialogUtils.showDialog(this, "正在获取通知，请稍后...", true);
		loadMessages();
	}

	private void loadMessages() {
		Map params = new HashMap();
		String url = buildApiUrl("notice/messageList", params);
		// A logged-in user is required here, since getId is called on the result of getUserInfo.
		params.put("userId", this.app.getUserInfo().getId());
		params.put("page", Integer.valueOf(this.page));
		this.views.ajax(url, params, JSONObject.class,
				new MessageListCallback(this));
	}

	private void loadNewMessages() {
		Map params = new HashMap();
		String url = buildApiUrl("notice/newMessage", params);
		params.put("userId", this.app.getUserInfo().getId());
		this.views.ajax(url, params, JSONObject.class,
				new ResultReturnCallback(this));
	}

	public void onRefresh() {
		// A fresh adapter is installed instead of clearing the old one, so the items of previous
		// pages disappear at once.
		this.messages = new ArrayList();
		this.adapter = new MessageAdapter(this);
		this.adapter.setItems(this.messages);
		this.listView.setAdapter(this.adapter);
		this.page = 1;
		loadMessages();
	}

	protected void handleMessages(JSONObject paramJSONObject) {
		ProgressDialogUtils.dismissDialog(this);
		if (paramJSONObject == null) {
			showToast("连接服务器失败，请重试");
			return;
		}
		BaseJsonResult result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(
				new MessageListType(this), StringUtils
						.toTrimmedString(paramJSONObject));
		if (result == null) {
			return;
		}
		if (result.getCode() != 1) {
			showToast(result.getInfo());
			return;
		}
		// The field now holds only the latest page, while the adapter keeps every page added so
		// far; e.g. after pages 1 and 2, messages holds page 2 and page is 3.
		this.messages = ((List) result.getData());
		this.adapter.addItems(this.messages);
		this.page += 1;
	}

	public void onLoadMore() {
		loadMessages();
	}

	public void onClick(View v) {
		loadNewMessages();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initViews();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			loadNewMessages();
			// super is not called, so back does not finish the activity here; it only sends the
			// newMessage request.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
