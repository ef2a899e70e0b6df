// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: makes icons without rendering them.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId, null);
	}

	// the real SDK draws the view into a bitmap; here the view itself is kept
	public static BitmapDescriptor fromView(View view) {
		return new BitmapDescriptor(0, view);
	}
}
