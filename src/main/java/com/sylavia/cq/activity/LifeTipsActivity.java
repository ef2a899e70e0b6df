/*
 * Shows one life tip passed under the info extra. Its static HTML page loads in a WebView, and a
 * separate thread is started for the logo. Page 1 of the tip list is requested, and its dates are
 * bound to the tab views in the container. Favorite state comes back through handleMessage and
 * feeds the praise button. The share button builds its text from the tip's title, summary and page
 * address.
 */
package com.sylavia.cq.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.query.ViewFinder;
import com.sylavia.cq.R;
import com.sylavia.cq.model.LiveTipInfo;
import com.sylavia.cq.social.FavoriteManager;
import com.sylavia.cq.social.ShareHelper;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LifeTipsActivity extends BaseActivity implements View.OnClickListener {
	ViewFinder finder;
	WebView webView;//加载html的webView
	List<View> tipViews;//tip容器
	private ViewGroup tipContainer;
	int tipId = 0;//tipId
	/**
	 * 0 shows the praise icon and 1 shows praise_half. It is set from handleMessage and passed to
	 * toggleFavorite.
	 */
	private int praiseState = 0;//是否收藏标志
	FavoriteManager praiseHelper;//读写favo状态
	
	LiveTipInfo tip;//生活小提示实体
	
	String tipTitle;//tip标题
	Bitmap tipLogo;//tip图标
	
	private List<LiveTipInfo> tipList;//tip列表
	
	/**
	 * View点击回调函数
	 */
	View.OnClickListener itemClickListener = new  LifeTipsItemClickListener(this);
	
	private void initViews() {
		finder = getViewFinder();

		bindRecord(finder, "生活小提示", R.drawable.positting_needs,
				R.drawable.praise, R.drawable.share);

		finder.find(R.id.ibtn_back).setOnClickListener(this);
		finder.find(R.id.ibtn_praise).setOnClickListener(this);
		finder.find(R.id.ibtn_share).setOnClickListener(this);

		tipContainer = (ViewGroup) findViewById(R.id.housePosttingScroller);
		webView = (WebView) findViewById(R.id.webView1);

		loadTip();
	}

	/**
	 * 加载界面数据
	 */
	private void loadTip() {
		// The tip must arrive as the info extra; its id keys both the favorite check and the later
		// toggle.
		praiseHelper = new FavoriteManager(this);
		tip = (LiveTipInfo) getExtra("info");
		tipId = tip.getId();

		// The same 2 is passed to toggleFavorite on click, so keep both calls equal.
		praiseHelper.checkFavorite(finder, tipId, 2);

		// The date list, the logo thread and the page load are all started here without waiting on
		// one another.
		loadDates();
		new Thread(new LifeTipsLogoRunnable(this)).start();
		
		//加载网页
		loadUrlInView(webView, buildStaticHtmlUrl(tip.getLivenews_url()));

	}

	private void loadDates() {
		// The dialog can be cancelled; onDatesLoaded dismisses it when the list reply is handled.
		ProgressDialogUtils.showDialog(this,
				"正在获取日期，请稍后...", true);

		Map<String, Object> params = new HashMap<String, Object>();
		String apiUrl = buildApiUrl("live/liveslist", params);
		// Only page 1 is requested, and bindDateTabs shows no more dates than there are tab views.
		params.put("page", 1);

		finder.requestJson(apiUrl, params, JSONObject.class,
				new LifeTipsJsonCallback(LifeTipsActivity.this));
	}

	/**
	 * Binds one tab per existing child view while tipList has entries; tabs beyond the list stay
	 * empty. Each tab carries its LiveTipInfo as its tag for itemClickListener.
	 * The first tab starts highlighted.
	 */
	private void bindDateTabs() {
		tipViews = new ArrayList<View>();
		// With 7 tab views and 3 tips, for example, 3 tabs are bound and 4 keep their layout text.
		int count = Math.min(tipContainer.getChildCount(), tipList.size());

		for (int i = 0; i < count; i++) {
			
			LiveTipInfo tip = tipList.get(i);
			TextView tipTab = (TextView) tipContainer.getChildAt(i);
			tipTab.setTag(tip);
			tipTab.setText(tip.getTitledate());
			tipViews.add(tipTab);
			
			if (i == 0) {
				tipTab.setBackgroundColor(getResources().getColor(R.color.courseBackgroundIndent));
			}
			tipViews.get(i).setOnClickListener(itemClickListener);
		}
	}
	
	/**
	 * 处理message
	 */
	@Override
	public void handleMessage(Message msg) {
		// what values other than 0 and 1 reach only the superclass handler.
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			praiseState = 0;
			finder.find(R.id.ibtn_praise).setImageResource(
					R.drawable.praise);
			break;
		case 1:
			praiseState = 1;
			finder.find(R.id.ibtn_praise).setImageResource(
					R.drawable.praise_half);
			break;
		}
	}
	
	/**
	 * 请求date列表完成时的回调函数
	 * @param result
	 */
	protected void onDatesLoaded(JSONObject result) {
		ProgressDialogUtils.dismissDialog(LifeTipsActivity.this);
		
		if (result != null) {
			
			// The type token tells the parser the element type of the data list.
			BaseJsonResult response = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new LifeTipsTypeToken(this),StringUtils.toTrimmedString(result));

			if (response != null) {
				if (response.getCode() == 1) {
					// tipList is replaced as a whole, and the tabs are bound again from index 0.
					tipList = (List<LiveTipInfo>) response.getData();
					bindDateTabs();
				}else {

					showToast("获取日期失败");
				}
			}
		} else {
			// A null reply and a code other than 1 give the same toast.
			showToast("获取日期失败");
		}
	}

	/**
	 * 在WebView中加载url
	 */
	public boolean loadUrlInView(WebView view, String url) {
		// loadUrl only starts loading, so true is returned whatever the load's outcome.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.ibtn_back:
			finish();
			break;

		case R.id.ibtn_praise:
			// Before any favorite message has arrived, praiseState is still 0.
			toggleFavorite(finder, praiseState, praiseHelper, tipId, 2);
			break;

		case R.id.ibtn_share:
			ShareHelper mShareHelper = new ShareHelper(this);
			// The share text joins title, summary and the static page address built from the tip's
			// page name, and that page name is also passed as the last argument.
			mShareHelper.share(tip.getTitle()+tip.getSummary()+"http://api.community.example/app/StaticHtml/"+tip.getLivenews_url(), null, null, tip.getLivenews_url());
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lifetips);
		initViews();
	}
}
