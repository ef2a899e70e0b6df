// The app's short name for android-query's ImageOptions; its field f is the fallback drawable.
package com.a.b;

import com.androidquery.callback.ImageOptions;

public class f extends ImageOptions {
	public int f;
}
