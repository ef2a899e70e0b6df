// Stand-in for ShareSDK's ShareSDK entry point: nothing to initialise; knows only the QQ platform.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	// null for a platform name it does not know, as the real SDK does
	public static Platform getPlatform(Context context, String name) {
		if (QQ.NAME.equals(name)) {
			return new QQ(context);
		}
		return null;
	}
}
