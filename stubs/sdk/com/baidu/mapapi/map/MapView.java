// Stand-in for the Baidu map SDK's MapView (a renderer that can't be had here): an empty
// FrameLayout that owns a BaiduMap. It draws no tiles; a shown View info window is added as a child.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		super(context);
	}

	// used when inflated from a layout
	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	// lifecycle calls forwarded by the Activity or Fragment; nothing to pause or free here
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
