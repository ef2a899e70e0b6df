// The app's short name for android-query's AjaxCallback: the library's callback is handed on to a(url, object, status).
package com.a.b;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

public class c<T> extends AjaxCallback<T> {

	@Override
	public void callback(String url, T object, AjaxStatus status) {
		a(url, object, new d(status));
	}

	public void a(String url, T object, d status) {
	}
}
