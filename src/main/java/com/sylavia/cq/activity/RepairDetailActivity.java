/*
 * Shows one repair worker's profile and the latest comments about them. initViews starts the
 * detail request from the "id" extra. handleRepairDetailResult then stores the worker, starts
 * RepairPhotoTask on a new thread, requests the first page of comments and fills the profile
 * views. handleCommentsResult fills up to two comment panels, left and right, or shows a
 * no-comment notice when the list is empty or the request fails. The buttons lead to sharing,
 * choosing this worker, all comments and a price notice page, and they pass on the repairId and
 * repairType read when loading.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.query.ViewFinder;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.R;
import com.sylavia.cq.model.CommentInfo;
import com.sylavia.cq.model.RepairInfo;
import com.sylavia.cq.social.ShareHelper;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RepairDetailActivity extends BaseActivity implements
		OnClickListener {
	private ViewFinder titleBar;

	/** 维修工ID */
	private int repairId;

	/** 维修类型ID */
	private int repairType;

	/** 维修工评论信息 */
	private List<CommentInfo> comments;

	/**
	 * Null until the detail request succeeds; the share button checks it before using it.
	 */
	RepairInfo repairInfo;

	String shareTitle;

	private void initViews() {

		titleBar = getViewFinder();

		// Besides sending the request, loadRepairDetail also sets repairId and repairType, which
		// the button handlers pass to other screens.
		loadRepairDetail();

		bindRecord(titleBar, "维修工详情", R.drawable.header_background,
				R.drawable.share, 0);

		ViewFinder btnBack = titleBar.find(R.id.systemButtonBack);
		btnBack.setOnClickListener(this);

		ViewFinder btnShare = titleBar.find(R.id.systemButtonRight);
		btnShare.setOnClickListener(this);

		ViewFinder btnSelect = titleBar.find(R.id.btnselectrepairworker);
		btnSelect.setOnClickListener(this);

		ViewFinder showMoreComment = titleBar.find(R.id.showmorecomment);
		showMoreComment.setOnClickListener(this);

		ViewFinder showRepairPriceNotice = titleBar
				.find(R.id.showrepairpricenotice);
		showRepairPriceNotice.setOnClickListener(this);

	}

	/**
	 * 显示维修工基本信息
	 */
	private void showRepairInfo(RepairInfo info) {

		ImageOptions options = new ImageOptions();
		// If the photo cannot be loaded, the fallback header image is shown instead.
		options.fallback = R.drawable.self_header_bg;

		ViewFinder user_photo = titleBar.find(R.id.user_photo);
		// The photo value is appended to a fixed files base address to build the image address.
		user_photo.loadImage("http://api.community.example/files/" + info.getPhoto(), options);

		ViewFinder user_name = titleBar.find(R.id.user_name);
		user_name.setText(info.getUser_name());

		ViewFinder type_name = titleBar.find(R.id.rate_gray);
		type_name.setText(info.getType_name());

		ViewFinder level = titleBar.find(R.id.rating);
		level.setRating((float) info.getLevel());

		ViewFinder team = titleBar.find(R.id.team);
		team.setText(info.getTeam());

		ViewFinder good = titleBar.find(R.id.isgood);
		good.setText(info.getIsgood());

		ViewFinder common = titleBar.find(R.id.iscommon);
		common.setText(info.getIscommon());

		ViewFinder bad = titleBar.find(R.id.isbad);
		bad.setText(info.getIsbad());

	}

	/**
	 * 读取维修工基本信息
	 */
	private void loadRepairDetail() {

		// Both extras must be present as Integers; a missing one fails on unboxing before any
		// request is sent.
		repairId = (Integer) this.getExtra("id");
		repairType = (Integer) this.getExtra("type");

		ProgressDialogUtils.showDialog(this, "正在查询详情，请稍后...", true);

		String url;
		Map<String, Object> params = new HashMap<String, Object>();

		url = this.buildApiUrl("repair/repairinfoDetail", params);

		params.put("repair.id", repairId);

		titleBar.request(url, params, JSONObject.class,
				new RepairDetailCallback(this));

	}

	/**
	 * 读取用户评论数据
	 */
	private void loadComments() {

		// The detail and comment requests show the same kind of dialog, and each handler dismisses
		// it first.
		ProgressDialogUtils.showDialog(this, "正在获取评论，请稍后...", true);

		String url;
		Map<String, Object> requestParams = new HashMap<String, Object>();

		url = this.buildApiUrl("repair/orderReplyList", requestParams);

		requestParams.put("repair.id", repairId);
		// Only page 1 is requested, because this screen shows at most two comments; the full list
		// opens in MoreCommentActivity.
		requestParams.put("page", 1);

		titleBar.request(url, requestParams, JSONObject.class,
				new RepairDetailReplyCallback(this));
	}

	/**
	 * 显示评论信息
	 */
	private void showComments() {

		// The caller calls this only when the list has at least one entry; the first comment fills
		// the left panel.
		CommentInfo info = comments.get(0);
		ViewFinder nameLeft = titleBar.find(R.id.name_left);
		nameLeft.setText(info.getNickname());
		ViewFinder contentLeft = titleBar.find(R.id.content_left);
		contentLeft.setText(info.getContent());
		ViewFinder ratinLeft = titleBar.find(R.id.rating_comment_left);
		ratinLeft.setRating((float) info.getOrder_level());
		ViewFinder timeLeft = titleBar.find(R.id.time_left);
		timeLeft.setText(info.getReply_date());

		// With exactly one comment the right panel is hidden. With three or more, only the first
		// two are shown.
		if (comments.size() > 1) {
			CommentInfo info2 = comments.get(1);
			ViewFinder nameRight = titleBar.find(R.id.name_right);
			nameRight.setText(info2.getNickname());
			ViewFinder contentRight = titleBar.find(R.id.content_right);
			contentRight.setText(info2.getContent());
			ViewFinder ratingRight = titleBar.find(R.id.rating_comment_right);
			ratingRight.setRating((float) info2.getOrder_level());
			ViewFinder timeRight = titleBar.find(R.id.time_right);
			timeRight.setText(info2.getReply_date());
		} else {
			// 隐藏第二栏评论
			ViewFinder commentRight = titleBar.find(R.id.comment_right);

			commentRight.setVisibility(View.GONE);
		}

	}

	/**
	 * 显示维修工的基本信息
	 */
	protected void handleRepairDetailResult(JSONObject jsonObject) {

		ProgressDialogUtils.dismissDialog(this);

		if (jsonObject != null) {
			BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(
					RepairInfo.class, StringUtils.toTrimmedString(jsonObject));
			if (result == null) {
				return;
			}
			int code = result.getCode();
			if (code == 1) {
				repairInfo = (RepairInfo) result.getData();

				// RepairPhotoTask is given this activity and runs on its own thread, started
				// before the comments request and the profile display.
				new Thread(new RepairPhotoTask(this)).start();

				// 请求评论信息
				this.loadComments();

				// 显示基本信息
				showRepairInfo(repairInfo);
			} else {
				this.showToast(result.getInfo());
			}
		} else {
			this.showToast("连接服务器失败，请重试");
		}
	}

	/**
	 * 加载评论信息
	 */
	@SuppressWarnings("unchecked")
	protected void handleCommentsResult(JSONObject jsonObject) {

		ProgressDialogUtils.dismissDialog(this);

		if (jsonObject != null) {
			BaseJsonResult result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(
					new RepairCommentListType(this),
					StringUtils.toTrimmedString(jsonObject));
			if (result == null) {
				return;
			}
			int code = result.getCode();
			if (code == 1) {
				this.comments = (List<CommentInfo>) result.getData();
				// An empty list hides the more-comments link and the right panel and shows the
				// no-comment notice.
				if (this.comments.size() > 0) {

					// 显示评论信息
					this.showComments();
				} else {
					// 显示无评论提示
					ViewFinder commentMore = titleBar.find(R.id.comment_more);
					commentMore.setVisibility(View.GONE);
					ViewFinder noComment = titleBar.find(R.id.no_comment);
					noComment.setVisibility(View.VISIBLE);
					ViewFinder commentRightTwo = titleBar
							.find(R.id.comment_right);
					commentRightTwo.setVisibility(View.GONE);
				}
			} else {
				// A non-1 code, like a null reply, leads to the same views as an empty list, plus
				// a toast.
				showToast("获取评论失败");

				// 显示无评论提示
				ViewFinder commentMore = titleBar.find(R.id.comment_more);
				commentMore.setVisibility(View.GONE);
				ViewFinder noComment = titleBar.find(R.id.no_comment);
				noComment.setVisibility(View.VISIBLE);
				ViewFinder commentRightTwo = titleBar.find(R.id.comment_right);
				commentRightTwo.setVisibility(View.GONE);
			}
		} else {

			showToast("获取评论失败");

			// 显示无评论提示
			ViewFinder commentMore = titleBar.find(R.id.comment_more);
			commentMore.setVisibility(View.GONE);
			ViewFinder noComment = titleBar.find(R.id.no_comment);
			noComment.setVisibility(View.VISIBLE);
			ViewFinder commentRightTwo = titleBar.find(R.id.comment_right);
			commentRightTwo.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.systemButtonBack:
			finish();
			break;
		case R.id.systemButtonRight:

			// Nothing to share until the worker's details have arrived.
			if (repairInfo == null) {
				break;
			}
			ShareHelper shareHelper = new ShareHelper(this);

			shareHelper.share(repairInfo.getType_name() + ":"
					+ repairInfo.getUser_name(), shareTitle,
					"http://api.community.example/files/" + repairInfo.getPhoto(),
					"http://www.community.example/");

			break;
		case R.id.btnselectrepairworker:
			// 传递参数
			Bundle param = new Bundle();
			// ChooseResultActivity receives the same id and type this screen was opened with.
			param.putInt("id", repairId);
			param.putInt("type", repairType);

			// 页面跳转
			launch(this, ChooseResultActivity.class, param);
			break;
		case R.id.showmorecomment:

			// Only the worker id is passed to the comments screen.
			this.launchWithExtra(this, MoreCommentActivity.class, repairId);

			break;
		case R.id.showrepairpricenotice:

			// 传递参数
			Bundle bundle = new Bundle();
			bundle.putString("title", "维修工价格");
			bundle.putString("url", "util/repairprice.html");
			// The title and relative page path go to WebViewActivity as extras, with btnCode set
			// to 0.
			bundle.putInt("btnCode", 0);

			this.launch(this, WebViewActivity.class, bundle);

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_repair_detail);
		
		initViews();

	}

}
