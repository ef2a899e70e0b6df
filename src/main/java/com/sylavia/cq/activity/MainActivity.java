/*
 * Startup screen that shows a swipeable guide on the first launch and a welcome view on later
 * launches, both handing off through MainHandler. The first-launch flag lives in the preference
 * file "zhsqfirstFile" and is cleared as soon as the guide is built. Guide pages are plain
 * ImageViews fed to MainPagerAdapter; reaching the last page reveals the enter button, whose click
 * posts a delayed message to the same handler. autoLogin uses the credentials LoginActivity saved
 * and either requests a login or goes straight to HomeActivity.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.social.LoginPresenter;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.SharedPrefsUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
		View.OnClickListener {

	private AQuery views;
	private App app;
	private List<View> guideViews = null;
	/**
	 * One guide page per drawable, in this order; adding an entry adds a page and moves the enter
	 * button to the new last page.
	 */
	private static final int[] guideImages = new int[] {
			R.drawable.cloud_main_guide1, R.drawable.cloud_main_guide2,
			R.drawable.cloud_main_guide3 };

	private Handler startupHandler = new MainHandler(this);

	private void showWelcome() {
		this.views.id(R.id.llPrj).visibility(0);
		Message msg = new Message();
		msg.what = 1;
		// Message code 1 reaches MainHandler after 1000 ms, while the welcome view stays visible
		// (0 is View.VISIBLE).
		startupHandler.sendMessageDelayed(msg, 1000);
	}

	private void goHome() {
		launch(this, HomeActivity.class, null);
		// finish removes this screen, so back from HomeActivity does not return to it.
		finish();
	}

	final void autoLogin() {
		LoginPresenter presenter = new LoginPresenter(this);
		String username = (String) SharedPrefsUtils.getPref(this,
				"zhsquserName", "");
		String password = (String) SharedPrefsUtils.getPref(this,
				"zhsqpassword", "");
		// Both saved values must be non-empty; a missing preference falls back to its default,
		// counts as empty, and sends the user home without a login request.
		if ((!StringUtils.isEmpty(username)) && (!StringUtils.isEmpty(password))) {
			presenter.requestLogin(username, password);
		} else {
			goHome();
		}

	}

	private void initGuide() {
		ViewPager pager = (ViewPager) findViewById(R.id.vpGuide);
		this.views.id(R.id.btnGuideIn).clicked(this);
		this.guideViews = new ArrayList<View>();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		int length = guideImages.length;
		for (int i = 0; i < length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(params);
			imageView.setBackgroundResource(guideImages[i]);
			this.guideViews.add(imageView);
		}
		pager.setAdapter(new MainPagerAdapter(this, this.guideViews));
		pager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageSelected(int position) {
		// With three guide images the last position is 2; only there does the button become
		// visible, and every other page hides it with 8 (View.GONE).
		if (position == this.guideViews.size() - 1) {
			this.views.id(R.id.btnGuideIn).visibility(0);
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.cloud_anim_scale_fade_repet);
			// -1 is Animation.INFINITE, so the scale-fade keeps repeating while the last page is
			// shown.
			animation.setRepeatCount(-1);
			this.views.id(R.id.btnGuideIn).animate(animation);
		} else {
			this.views.id(R.id.btnGuideIn).visibility(8);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	public void onClick(View v) {
		// The dialog is not cancelable, and message code 2 reaches MainHandler one second later.
		ProgressDialogUtils.showDialog(this, "正在启动，请稍候...", false);
		Message msg = new Message();
		msg.what = 2;
		startupHandler.sendMessageDelayed(msg, 1000);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		this.views = getViewFinder();
		this.app = ((App) getApplication());
		super.startLocation();
		// The guide pages are shown only on the first launch.
		boolean isFirst = ((Boolean) SharedPrefsUtils.getPref(this, 0,
				"zhsqfirstFile", "isFirst", Boolean.valueOf(true)))
				.booleanValue();
		if (isFirst) {
			initGuide();
			// The flag is written right after building the guide, so the next launch shows the
			// welcome view even if the user leaves this guide early.
			SharedPrefsUtils.savePref(this, 0, "zhsqfirstFile", "isFirst",
					Boolean.valueOf(false));
		} else {
			showWelcome();
		}
	}
}
