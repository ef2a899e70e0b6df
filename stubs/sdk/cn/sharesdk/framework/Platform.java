// Stand-in for ShareSDK's Platform (sign-in that can't be had here): showUser() "authorizes" a fixed
// local test account on a background thread and reports it to the listener's onComplete.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public abstract class Platform {

	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	protected Platform(Context context, String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public PlatformDb getDb() {
		return db;
	}

	// account null means the current user; the local test account is e.g. "local-QQ-user" / "QQ用户",
	// with the token "local-QQ-token"
	public void showUser(String account) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				db.authorize("local-" + name + "-user", name + "用户", "local-" + name + "-token");
				HashMap<String, Object> info = new HashMap<String, Object>();
				info.put("nickname", db.getUserName());
				PlatformActionListener l = listener;
				if (l != null) {
					l.onComplete(Platform.this, ACTION_USER_INFOR, info);
				}
			}
		}, "sharesdk-stub").start();
	}
}
