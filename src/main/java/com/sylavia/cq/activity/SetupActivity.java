/*
 * Shows the settings screen and applies its changes: the push and notification-sound switches,
 * cache clearing, the version check, feedback, about and the phone line. loadSettings reads the
 * saved switch states, the cache size and the version name before initViews binds them to the
 * views. A switch change is applied to JPush at once and saved under the same keys that
 * loadSettings reads. The version check replies through onVersionResult, which keeps the AppInfo
 * that handleMessage later uses to open the download link.
 */
package com.sylavia.cq.activity;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.query.ViewFinder;
import com.sylavia.cq.R;
import com.sylavia.cq.model.AppInfo;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.FileUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.SharedPrefsUtils;
import com.sylavia.cq.tools.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置界面
 * 
 */
public class SetupActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	private ViewFinder viewFinder;

	private boolean pushEnabled;
	private boolean bellEnabled;
	private String cachePath;
	private String cacheSize;
	private String versionName;

	private AppInfo appInfo;

	private void initViews() {
		// Must come first, since the switches, the cache label and the version label below show
		// the values it fills in.
		loadSettings();

		viewFinder = getViewFinder();

		bindRecord(viewFinder, "设置", R.drawable.ic_back, 0, 0);
		viewFinder.$(R.id.btn_left).clicked(this);

		viewFinder.$(R.id.version_tv).text("当前版本：" + versionName);
		viewFinder.$(R.id.push_toggle_btn).checked(pushEnabled).getCompoundButton()
				.setOnCheckedChangeListener(this);
		viewFinder.$(R.id.sound_toggle_btn).checked(bellEnabled).getCompoundButton()
				.setOnCheckedChangeListener(this);

		viewFinder.$(R.id.layout_feedback).clicked(this);
		viewFinder.$(R.id.layout_clear).clicked(this);
		viewFinder.$(R.id.cache_tv).text(cacheSize);

		viewFinder.$(R.id.layout_check).clicked(this);
		viewFinder.$(R.id.layout_tel).clicked(this);

		viewFinder.$(R.id.layout_about).clicked(this);
	}

	private void loadSettings() {
		// Both switches default to on when nothing has been saved yet.
		pushEnabled = (Boolean) SharedPrefsUtils.getPref(this,
				android.content.Context.MODE_PRIVATE, "zhsqFile", "isPush",
				true);
		bellEnabled = (Boolean) SharedPrefsUtils.getPref(this,
				android.content.Context.MODE_PRIVATE, "zhsqFile", "isBell",
				true);

		// The cache is the ZHSQCache folder at the root of external storage. Its size is shown
		// exactly as the string FileUtils returns. A missing folder is made first, as FileUtils
		// would create a plain file in its place.
		File sdRoot = Environment.getExternalStorageDirectory();
		File cacheFolder = new File(sdRoot, "ZHSQCache");
		cacheFolder.mkdirs();
		cachePath = cacheFolder.getPath();
		cacheSize = FileUtils.getSize(cachePath);

		versionName = getVersionName(this);
	}

	/**
	 * 检查更新版本
	 */
	private void checkVersion() {
		// Shows no progress dialog, so the only feedback is the toast or dialog from
		// onVersionResult.
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("people/appVersion", params);

		params.put("type", 0);

		viewFinder.ajax(url, params, JSONObject.class, new SetupCallback(this));
	}

	/**
	 * 清除缓存
	 */
	private void clearCache() {
		// The label is reset to "0B" only when deletion succeeds; on failure it keeps the old size
		// and tells the user which folder to delete.
		ProgressDialogUtils.showDialog(this, "正在清除缓存，请稍后...", true);
		try {
			FileUtils.deleteFile(cachePath, false);
			viewFinder.$(R.id.cache_tv).text("0B");
			ProgressDialogUtils.dismissDialog(this);
		} catch (IOException e) {
			e.printStackTrace();
			ProgressDialogUtils.dismissDialog(this);
			showToast("清除缓存失败，请手动删除文件ZHSQCache");
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int type = (Integer) msg.obj;
		switch (msg.what) {
		// Depends on appInfo having been set by an earlier onVersionResult. It opens the update
		// URL with a VIEW intent and then ends the whole process, not just this screen.
		case 0: // 更新
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(appInfo.getUpdateurl());
			intent.setData(content_url);
			startActivity(intent);

			finish();
			System.exit(0);
			break;
		}
	}

	protected void onVersionResult(JSONObject json) {
		if (json != null) {
			BaseJsonResult jsonResult = ECJSon2BeanUtils.tojsonBaseJSonResult(
					AppInfo.class, StringUtils.toTrimmedString(json));

			// A code other than 1 shows nothing at all.
			if (jsonResult.getCode() == 1) {
				appInfo = (AppInfo) jsonResult.getData();

				int code = getVersionCode(this);
				// Offers the update only when the server's version code is strictly greater than
				// the installed one.
				if (appInfo.getCode() > code) {
					String info = appInfo.getInfo();
					// The server separates lines with "+", for example "Fixes+Speedups" shows as
					// two lines.
					info = info.replace("+", "\n");

					showMessageDialog(appInfo.getName() + "\n" + info, 101);
				} else {
					showToast("当前已是最新版本！");
				}
			}

		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		String key = "";
		// Only the two switches are registered, so key is always set before it is saved.
		switch (buttonView.getId()) {
		case R.id.push_toggle_btn: // 推送
			key = "isPush";
			if (isChecked) {
				JPushInterface.resumePush(this.getApplicationContext()); // 开启推送
			} else {
				JPushInterface.stopPush(this.getApplicationContext()); // 关闭推送
			}
			break;
		case R.id.sound_toggle_btn: // 铃声
			key = "isBell";
			BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
					this);

			if (isChecked) {
				builder.notificationDefaults = Notification.DEFAULT_SOUND;
				// Both branches register builder id 1, so turning sound off replaces the
				// sound-enabled builder rather than removing it.
				JPushInterface.setPushNotificationBuilder(1, builder);
			} else {
				builder.notificationDefaults = 0;
				JPushInterface.setPushNotificationBuilder(1, builder);
			}
			break;
		}
		SharedPrefsUtils.savePref(this, android.content.Context.MODE_PRIVATE,
				"zhsqFile", key, isChecked);
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = null;
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.layout_check: // 版本更新
			checkVersion();
			break;
		case R.id.layout_clear: // 缓存清理
			clearCache();
			break;
		case R.id.layout_feedback: // 用户反馈
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		case R.id.layout_about:
			bundle = new Bundle();
			bundle.putString("title", "关于我们");
			bundle.putString("url", "util/about.html");
			bundle.putInt("btnCode", 0);

			launch(this, WebViewActivity.class, bundle);
			break;
		case R.id.layout_tel:
			// Dashes are removed before dialing, for example "023-1234" becomes "0231234".
			String number = viewFinder.$(R.id.tel_tv).getText().toString()
					.replace("-", "");
			showCallDialog(number);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setup);
		initViews();
	}
}
