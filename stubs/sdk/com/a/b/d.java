// The app's short name for android-query's AjaxStatus, as handed to com.a.b.c callbacks.
package com.a.b;

import com.androidquery.callback.AjaxStatus;

public class d {
	public final AjaxStatus status;

	public d(AjaxStatus status) {
		this.status = status;
	}
}
