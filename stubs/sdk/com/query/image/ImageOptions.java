// android-query's ImageOptions under the view finder's name; loadingImage is the fallback drawable.
package com.query.image;

public class ImageOptions extends com.androidquery.callback.ImageOptions {
	public int loadingImage;
}
