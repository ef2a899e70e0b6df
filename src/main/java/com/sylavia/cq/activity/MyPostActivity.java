/*
 * Shows a list of posts and opens the tapped post's detail screen. The four posts are built in
 * code by fillSampleData, which also creates the adapter that initViews attaches to the list. An
 * empty view with a "no information" message is set on the list. Back finishes the screen.
 */
package com.sylavia.cq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.query.ViewFinder;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.NeighborsAdapter;
import com.sylavia.cq.model.NeighborsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyPostActivity.java
 * @Description: 我的帖子
 *
 */
public class MyPostActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener {
	private ViewFinder finder;
	private NeighborsAdapter adapter;

	private void initViews() {
		// Must run first, because it creates the adapter that the following lines attach. Without
		// it the list would receive a null adapter.
		fillSampleData();
		finder = getViewFinder();
		bindRecord(finder, "我的帖子", R.drawable.xml_view_record_first, 0, 0);
		finder.find(R.id.recordGoback).clicked((OnClickListener) this);
		finder.find(R.id.giftList).adapter(adapter);
		finder.find(R.id.giftList).itemClicked((OnItemClickListener) this);
		TextView nodata = finder.find(R.id.text).getTextView();
		// The same giftList view is fetched as a ListView so that the empty text can be set on it.
		ListView listView = finder.find(R.id.giftList).getListView();
		nodata.setText("没有信息");
		listView.setEmptyView(nodata);
	}

	/**
	 * Builds four posts with fixed text, dates and counts, all with isShow 0. The fourth post has
	 * no source set, unlike the other three.
	 */
	private void fillSampleData() {
		List<NeighborsInfo> list = new ArrayList<NeighborsInfo>();
		NeighborsInfo userInfo = new NeighborsInfo();
		userInfo.setImgUrl("www.baidu.com");
		userInfo.setUserName("吕布");
		userInfo.setTitle("你一个下等兵，这里没你说话的份，滚开");
		userInfo.setDate("5分钟前");
		userInfo.setBrowse("88888");
		userInfo.setComment("888");
		userInfo.setSource("社区大杂烩");
		userInfo.setIsShow(0);
		list.add(userInfo);

		NeighborsInfo userInfo2 = new NeighborsInfo();
		userInfo2.setImgUrl("www.baidu.com");
		userInfo2.setUserName("张飞");
		userInfo2.setTitle("我靠，我一个人就能把你打趴下！");
		userInfo2.setDate("13分钟前");
		userInfo2.setBrowse("88888");
		userInfo2.setComment("888");
		userInfo2.setIsShow(0);
		userInfo2.setSource("社区大杂烩");
		list.add(userInfo2);

		NeighborsInfo userInfo3 = new NeighborsInfo();
		userInfo3.setImgUrl("www.baidu.com");
		userInfo3.setUserName("吕布");
		userInfo3.setTitle("来战，刘关张一起上我都不怕，还怕你一个？");
		userInfo3.setDate("45分钟前");
		userInfo3.setBrowse("88888");
		userInfo3.setComment("888");
		userInfo3.setSource("社区大杂烩");
		userInfo3.setIsShow(0);
		list.add(userInfo3);

		NeighborsInfo userInfo4 = new NeighborsInfo();
		userInfo4.setImgUrl("www.baidu.com");
		userInfo4.setUserName("赵云");
		userInfo4.setTitle("我要单挑吕布！");
		userInfo4.setDate("1个小时前");
		userInfo4.setBrowse("88888");
		userInfo4.setComment("888");
		userInfo4.setIsShow(0);
		list.add(userInfo4);

		// The adapter is created here rather than in initViews, which is why the call order there
		// matters.
		adapter = new NeighborsAdapter(this);
		adapter.setItems(list);
	}

	@Override
	public void onClick(View mView) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_list);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		NeighborsInfo info = (NeighborsInfo) parent.getItemAtPosition(pos);
		Intent intent = new Intent(this, PostDetailActivity.class);
		// The whole NeighborsInfo is passed as the "info" extra, not just an id.
		intent.putExtra("info", info);
		startActivity(intent);
	}
}
