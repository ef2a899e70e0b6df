/*
 * Login screen offering account/password login, QQ login through ShareSDK, and a link to
 * registration. onCreate inflates the layout, and initViews wires the three buttons to onClick,
 * which dispatches by view id. Account login first stores the entered name and password in shared
 * preferences under the keys that MainActivity.autoLogin later reads, then hands them to
 * LoginPresenter. QQ login registers LoginPlatformListener on the QQ platform before asking it for
 * the user.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.social.LoginPresenter;
import com.sylavia.cq.tools.SharedPrefsUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private App app;
	a_2 views;

	Handler platformHandler = new LoginPlatformHandler(this);

	private long lastBackPressTime = 0;

	private void initViews() {
		prepare();
		this.app = ((App) getApplication());
		this.views = getViewFinder();
		// ShareSDK is initialised here, before any click can reach loginWithQq and call
		// ShareSDK.getPlatform.
		ShareSDK.initSDK(this);
		bindRecord(views, "请登录", 0, 0, 0);
		views.id(R.id.btnRegister).clicked(this);
		views.id(R.id.btnLogin).clicked(this);
		views.id(R.id.btnQQlogin).clicked(this);
	}

	private void prepare() {

	}

	private void loginWithQq() {

		Platform platform = ShareSDK.getPlatform(this, QQ.NAME);
		// The listener has to be set before showUser so the platform's result reaches
		// LoginPlatformListener.
		platform.setPlatformActionListener(new LoginPlatformListener(this));
		platform.showUser(null);
	}

	private void loginWithAccount() {

		String userName = views.id(R.id.zhsquserName).getEditable().toString();
		String password = views.id(R.id.zhsqpassword).getEditable().toString();

		// Saving happens before the request, so the values stay stored even when the login itself
		// then fails.
		SharedPrefsUtils.putPref(this, "zhsquserName", userName);
		SharedPrefsUtils.putPref(this, "zhsqpassword", password);

		LoginPresenter presenter = new LoginPresenter(this);
		presenter.login(userName, password);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLogin:
			loginWithAccount();
			break;
		case R.id.btnRegister:
			launch(this, UserRegActivity.class, null);
			break;
		case R.id.btnQQlogin:
			loginWithQq();
			break;
		default:
			break;
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
	}

	// A second back press within two seconds exits the app.
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			long currentTime = System.currentTimeMillis();
			// lastBackPressTime starts at 0, so the first press always passes this test and shows
			// the toast; e.g. presses at t and t+1500 ms exit, while a second press at t+2500 ms
			// shows the toast again and restarts the window.
			if (currentTime - this.lastBackPressTime > 2000L) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				this.lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// Returning true consumes the back key, so the default back handling never runs for
			// it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
