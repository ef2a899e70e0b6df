// Stand-in for the JPush SDK's BasicPushNotificationBuilder: how push notifications look and sound.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

	// Notification.DEFAULT_* flags, e.g. DEFAULT_SOUND
	public int notificationDefaults;

	public BasicPushNotificationBuilder(Context context) {
	}
}
