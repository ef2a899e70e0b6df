/*
 * Paged list of all replies to one repair order, whose id arrives in the "int" extra. initViews
 * sets up the list and adapter and loads page 1. MoreCommentCallback passes each reply to
 * handleComments, which appends the items and advances the page. Pull-to-refresh rebuilds the
 * adapter and restarts at page 1, load-more requests the current page, and the header button
 * closes the screen.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.view.View;

import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.CommentAdapter;
import com.sylavia.cq.model.CommentInfo;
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

public class MoreCommentActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener {

	XListView listView;
	private a_2 views;
	private CommentAdapter adapter;
	private List<CommentInfo> comments;
	private int page = 1;
	private App app;
	/**
	 * Set once in initViews and sent as repair.id with every page request.
	 */
	private int repairId;

	private void initViews() {
		this.views = getViewFinder();
		bindRecord(this.views, "所有评论", R.drawable.left_black, 0, 0);
		// The extra must be present, since the Integer is unboxed.
		this.repairId = ((Integer) getExtra("int")).intValue();
		this.views.id(R.id.ibSearch).clicked(this);
		this.app = ((App) getApplicationContext());
		this.listView = (XListView) this.views.id(R.id.xlvContent).getView();
		this.listView.setPullLoadEnable(true);
		this.listView.setXListViewListener(this);
		this.comments = new ArrayList();
		this.adapter = new CommentAdapter(this);
		this.adapter.setItems(this.comments);
		this.listView.setAdapter(this.adapter);
		ProgressDialogUtils.showDialog(this, "正在获取评论，请稍后...", true);
		loadComments();
	}

	private void loadComments() {
		Map params = new HashMap();
		String url = buildApiUrl("repair/orderReplyList", params);
		params.put("repair.id", Integer.valueOf(this.repairId));
		params.put("page", Integer.valueOf(this.page));
		this.views.ajax(url, params, JSONObject.class,
				new MoreCommentCallback(this));
	}

	public void onRefresh() {
		this.comments = new ArrayList();
		this.adapter = new CommentAdapter(this);
		this.adapter.setItems(this.comments);
		this.listView.setAdapter(this.adapter);
		// The page is reset after the adapter swap and before the request, so the reply lands in
		// the new adapter as page 1.
		this.page = 1;
		loadComments();
	}

	protected void handleComments(JSONObject paramJSONObject) {
		ProgressDialogUtils.dismissDialog(this);
		if (paramJSONObject == null) {
			showToast("连接服务器失败，请重试");
			return;
		}
		BaseJsonResult result = ECJSon2BeanUtils
				.tojsonArrayBaseJSonResult(
						new CommentListType(this), StringUtils
								.toTrimmedString(paramJSONObject));
		if (result == null) {
			return;
		}
		if (result.getCode() != 1) {
			showToast(result.getInfo());
			return;
		}
		// Only the latest page stays in this field, while the adapter accumulates; e.g. after two
		// successful loads page is 3.
		this.comments = ((List) result.getData());
		this.adapter.addItems(this.comments);
		this.page += 1;
	}

	public void onLoadMore() {
		loadComments();
	}

	public void onClick(View v) {
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the notification screen's layout, which supplies xlvContent and the ibSearch
		// header button.
		setContentView(R.layout.activity_message);
		initViews();
	}
}
