// Stand-in for ShareSDK's OnekeyShare (the share dialog): keeps what is set, and show() posts a
// completed share (to QQ) to the main looper; like the share page, it takes the callback set at show().
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import java.util.HashMap;

public class OnekeyShare {

	// the shared content, keyed by setter name; passed to onComplete as its result map
	private final HashMap<String, Object> params = new HashMap<String, Object>();
	private PlatformActionListener callback;

	public void disableSSOWhenAuthorize() {
		params.put("disableSSO", Boolean.TRUE);
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setImagePath(String imagePath) {
		params.put("imagePath", imagePath);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void setVenueName(String venueName) {
		params.put("venueName", venueName);
	}

	public void setSiteUrl(String siteUrl) {
		params.put("siteUrl", siteUrl);
	}

	public void setSilent(boolean silent) {
		params.put("silent", Boolean.valueOf(silent));
	}

	public void setEditPageBackground(View background) {
		params.put("editPageBackground", background);
	}

	public void setDialogMode() {
		params.put("dialogMode", Boolean.TRUE);
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(final Context context) {
		final PlatformActionListener callback = this.callback;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					Platform platform = ShareSDK.getPlatform(context, QQ.NAME);
					callback.onComplete(platform, Platform.ACTION_SHARE,
							new HashMap<String, Object>(params));
				}
			}
		});
	}
}
