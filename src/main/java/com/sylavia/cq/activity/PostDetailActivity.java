/*
 * Shows a post thread and a reply box. initViews first builds the adapter in initData from three
 * posts created in memory, then wires the title bar, the list, the input's focus and the send
 * button. When the input gains focus a cancel button appears. Sending shows a success toast and
 * runs clearInput, which moves focus away, hides the keyboard and empties the box. Tapping any
 * reply opens OtherUserInfoActivity.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.UserPostAdapter;
import com.sylavia.cq.model.UserPostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情页面
 *
 */
public class PostDetailActivity extends BaseActivity implements
		View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener {
	private a_2 titleBar;
	private UserPostAdapter adapter;
	private int selectedPosition = -1;

	private void initViews() {
		// initData must run before the adapter is attached below; otherwise the list view would
		// receive a null adapter.
		initData();
		titleBar = getViewFinder();
		bindRecord(titleBar, "浏览帖子", R.drawable.arrow_back, R.drawable.ic_favorite_full, R.drawable.share);
		titleBar.id(R.id.back_previous_btn)
				.clicked(PostDetailActivity.this);
		titleBar.id(R.id.button_favourite).clicked(PostDetailActivity.this);
		titleBar.id(R.id.postDetailLv).adapter(adapter);
		titleBar.id(R.id.postDetailLv).itemClicked(PostDetailActivity.this);
		titleBar.id(R.id.et_postContent).getEditText().setOnFocusChangeListener(this); 
		titleBar.id(R.id.btn_sendReply).clicked(PostDetailActivity.this);
	}

	private void initData() {
		// The three posts get identity values 0, 1 and 2 in order, and no server is contacted.
		List<UserPostInfo> userPostInfos = new ArrayList<UserPostInfo>();
		UserPostInfo postInfo = new UserPostInfo();
		postInfo.setHeadUrl("www.baidu.com");
		postInfo.setUserName("吕布");
		postInfo.setContent("你一个下等兵，这里没你说话的份，滚开");
		postInfo.setIdentity(0);
		postInfo.setAddress("罗马假日小区");
		postInfo.setImgUrl("www.baidu.com");
		userPostInfos.add(postInfo);
		UserPostInfo postInfo2 = new UserPostInfo();
		postInfo2.setHeadUrl("www.baidu.com");
		postInfo2.setUserName("张飞");
		postInfo2.setContent("你再说一句试试");
		postInfo2.setIdentity(1);
		postInfo2.setAddress("罗马假日小区");
		postInfo2.setImgUrl("www.baidu.com");
		userPostInfos.add(postInfo2);
		UserPostInfo postInfo3 = new UserPostInfo();
		postInfo3.setHeadUrl("www.baidu.com");
		postInfo3.setUserName("吕布");
		postInfo3.setContent("你咬我啊");
		postInfo3.setIdentity(2);
		postInfo3.setAddress("罗马假日小区");
		postInfo3.setImgUrl("www.baidu.com");
		userPostInfos.add(postInfo3);
		adapter = new UserPostAdapter(this);
		adapter.setItems(userPostInfos);
	}

	/** 发表回复 */
	private void publishPost() {
		// No request is sent; the toast appears and the input is reset whatever was typed.
		showToast("发表成功");
		clearInput();
	}

	/** 清除输入框 */
	private void clearInput() {
		// 把关注点从EditText里转移到一个没有任何View元素上
		RelativeLayout layout = (RelativeLayout) titleBar.id(
				R.id.relative_postDetail).getView();
		// The layout is made focusable so that requestFocus can pull focus off the EditText;
		// without this the input would keep focus.
		layout.setFocusable(true);
		layout.setFocusableInTouchMode(true);
		layout.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(
				InputMethodManager.HIDE_IMPLICIT_ONLY,
				0);
		// The cancel button is hidden here because onFocusChange only ever shows it and never
		// hides it.
		titleBar.id(R.id.btn_cancelReply).visibility(View.GONE);
		// 清空文本框
		titleBar.id(R.id.et_postContent).text("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancelReply:
			// Cancel only empties the box; focus, the keyboard and the cancel button stay as they
			// are, unlike in clearInput.
			titleBar.id(R.id.et_postContent).text("");
			break;
		case R.id.back_previous_btn:
			finish();
			break;
		case R.id.btn_sendReply:
			publishPost();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_detail);
		initViews();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// 当输入框获得焦点时，显示取消按钮
		if (hasFocus) {
			titleBar.id(R.id.btn_cancelReply)
					.visibility(View.VISIBLE);
			// The click listener is registered again on every focus gain and routes to the
			// btn_cancelReply case of onClick.
			titleBar.id(R.id.btn_cancelReply).clicked(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserPostInfo item = (UserPostInfo) parent.getItemAtPosition(position);
		// The intent carries no extras, so every row opens the same screen with its fixed title.
		Intent intent = new Intent(PostDetailActivity.this, OtherUserInfoActivity.class);
		startActivity(intent);
	}
}
