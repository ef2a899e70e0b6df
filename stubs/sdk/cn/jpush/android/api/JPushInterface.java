// Stand-in for the JPush SDK's JPushInterface (a push service that can't be had here): no server;
// setTags always succeeds and posts gotResult(0, null, tags) to the main looper.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JPushInterface {

	private static volatile boolean stopped;
	private static final Map<Integer, BasicPushNotificationBuilder> builders =
			new HashMap<Integer, BasicPushNotificationBuilder>();

	// activity lifecycle reports; nothing to count here
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void resumePush(Context context) {
		stopped = false;
	}

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}

	public static synchronized void setPushNotificationBuilder(Integer id,
			BasicPushNotificationBuilder builder) {
		builders.put(id, builder);
	}

	public static void setTags(Context context, final Set<String> tags,
			final TagAliasCallback callback) {
		if (callback == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.gotResult(0, null, tags);
			}
		});
	}
}
