/*
 * Shows a web page in a WebView and sets up the title bar and bottom button from intent extras.
 * btnCode chooses the layout: 0 shows the title only; 1 shows sharing data and a sign-up button; 2
 * shows favorite, share and booking buttons; 3 shows a share button. handleMessage records
 * shareState, which onClick passes on to toggleFavorite. loadButtons must run first because it
 * computes pageUrl, which initViews then loads.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;

import com.sylavia.cq.R;
import com.sylavia.cq.social.FavoriteManager;
import com.sylavia.cq.social.ShareHelper;

@SuppressWarnings("unused")
public class WebViewActivity extends BaseActivity implements OnClickListener{
	
	private com.a.a_2 viewFinder10;
	/**
	 * Changed only by handleMessage for message codes 0 and 1; it is handed to toggleFavorite when
	 * the favorite button is pressed.
	 */
	private int shareState = 0;
	private int btnCode;
	private String btnName;
	/**
	 * Assigned only when btnCode is 2; the booking and favorite actions read it from here.
	 */
	private int typeId = 0;
	private int extraFlag = 0;
	private int articleId = 0;
	private String articleTitle;
	private FavoriteManager favoriteManager;
	String pageUrl;
	String pageTitle;
	String shareText;
	String imgUrl = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initViews();
	}

	private void initViews(){
		viewFinder10 = getViewFinder();
		loadButtons();
		viewFinder10.a(R.id.titleBackBtn).a(this);// 返回按钮
		// 加载页面
		this.loadUrlInView(viewFinder10.a(R.id.webView).j(), pageUrl);
	}
	
	private void loadButtons(){
		favoriteManager = new FavoriteManager(this);
		pageTitle = (String) getExtra("title");
		int code = getIntent().getIntExtra("code", 0);
		pageUrl = (String) getExtra("url");
		
		// With code 0 the url extra is a relative page name, so a.html becomes the static-page
		// base followed by a.html; any other code uses the url exactly as given.
		pageUrl = (code == 0) ? "http://api.village.example/site/StaticHtml/" + 
				pageUrl : pageUrl;
		
		// Unboxed without a null check, so every launch of this screen must carry an integer
		// btnCode.
		btnCode = (Integer) getExtra("btnCode");
		btnName = (String) getExtra("btnName");
		switch (btnCode) {
		case 0:
			bindRecord(viewFinder10, pageTitle, R.drawable.bg_header, 0, 0);
			break;
		case 1:
			bindRecord(viewFinder10, pageTitle, R.drawable.bg_header, R.drawable.sign, 0);
			shareText = (String) getExtra("shareText");
			imgUrl = (String) getExtra("imgUrl");
			viewFinder10.a(R.id.titleBtn).a(new WebViewCollectListener(this));// 收藏按钮
			viewFinder10.a(R.id.webPostBtn).a(btnName).d(0);
			// Only the label 立即报名 wires the bottom button to onClick and reads the article id and
			// title; any other label leaves it unwired and greys its text.
			if("立即报名".equals(btnName)){
				articleId = (Integer) getExtra("aid");
				articleTitle = (String) getExtra("atitle");
				viewFinder10.a(R.id.webPostBtn).a(this);
			}else{
				viewFinder10.a(R.id.webPostBtn).f(getResources().getColor(
						R.color.font_grey));
			}
			break;
		case 2:
			bindRecord(viewFinder10, pageTitle, R.drawable.bg_header, 
					R.drawable.announce, R.drawable.sign);
			viewFinder10.a(R.id.editBtn1).a(new WebViewOrderListener(this));
			typeId = (Integer) getExtra("id");
			// Uses the same typeId and trailing argument 1 that onClick later passes to
			// toggleFavorite.
			favoriteManager.checkFavorite(viewFinder10,typeId,1);
			viewFinder10.a(R.id.titleBackBtn).a(this);// 返回按钮
			viewFinder10.a(R.id.titleBtn).a(this);// 收藏按钮
			viewFinder10.a(R.id.webPostBtn).a(btnName).d(0).a(this);
			break;
		case 3:
			bindRecord(viewFinder10, pageTitle, R.drawable.bg_header, 
					R.drawable.sign, 0);
			shareText = (String) getExtra("shareText");
			imgUrl = (String) getExtra("imgUrl");
			viewFinder10.a(R.id.titleBackBtn).a(this);// 返回按钮
			viewFinder10.a(R.id.titleBtn).a(new WebViewShareListener(this));
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Message codes other than 0 and 1 are ignored, so neither the state nor the icon changes.
		switch (msg.what) {
		case 0:
			shareState = 0;
			viewFinder10.a(R.id.titleBtn).c(R.drawable.announce);
			break;
		case 1:
			shareState = 1;
			viewFinder10.a(R.id.titleBtn).c(R.drawable.ad_dconfirm);
			break;
		}
	}
	// 加载页面
	public boolean loadUrlInView(WebView view, String url) {   
		// Always returns true, whatever happens to the load.
		view.loadUrl(url);   
	    return true;  
	}
	
	@Override
	public void onClick(View v) {
		Bundle args;
		switch (v.getId()) {
		case R.id.titleBackBtn:
			finish();
			break;
		case R.id.titleBtn:
			// The branch depends on btnCode, not on which icon is showing.
			if(btnCode == 1){
				ShareHelper s = new ShareHelper(WebViewActivity.this);
				s.share(articleTitle, null, null, pageUrl);
			}else{				
				toggleFavorite(viewFinder10, shareState, favoriteManager, typeId, 1);
			}
			break;
		case R.id.editBtn1:
			ShareHelper s = new ShareHelper(WebViewActivity.this);
			s.share(pageTitle, null, null, pageUrl);
			break;
		case R.id.webPostBtn:// 报名/预约按钮
			// btnCode 1 opens the sign-up screen with the article id and title. btnCode 2 opens
			// SubscribeActivity with typeId and type, the keys its loadProjectType reads. Other
			// codes do nothing.
			switch (btnCode) {
			case 1:
				args = new Bundle();
				args.putInt("aid", articleId);
				args.putString("atitle", articleTitle);
				launch(WebViewActivity.this, RegistrationActivity.class, args);
				break;
			case 2:
				args = new Bundle();
				args.putInt("typeId", typeId);
				args.putString("type", pageTitle);
				launch(WebViewActivity.this, SubscribeActivity.class, args);// 跳转
				break;
			}
			break;
		}
	}
}
