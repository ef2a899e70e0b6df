// The app's short name for its view finder: android-query's AQuery through com.query.ViewFinder;
// the chained calls return a_2.
package com.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.ImageOptions;
import com.query.ViewFinder;

import java.util.Map;

public class a_2 extends ViewFinder {

	public a_2(Activity activity) {
		super(activity);
	}

	public a_2(View root) {
		super(root);
	}

	public a_2(Context context) {
		super(context);
	}

	@Override
	public a_2 a(int id) {
		super.a(id);
		return this;
	}

	@Override
	public a_2 a(View view) {
		super.a(view);
		return this;
	}

	@Override
	public a_2 a(String text) {
		super.a(text);
		return this;
	}

	@Override
	public a_2 a(View.OnClickListener listener) {
		super.a(listener);
		return this;
	}

	@Override
	public a_2 a(AdapterView.OnItemClickListener listener) {
		super.a(listener);
		return this;
	}

	@Override
	public a_2 a(Adapter adapter) {
		super.a(adapter);
		return this;
	}

	@Override
	public a_2 a(Bitmap bitmap) {
		super.a(bitmap);
		return this;
	}

	@Override
	public a_2 a(float rating) {
		super.a(rating);
		return this;
	}

	@Override
	public a_2 a(Object tag) {
		super.a(tag);
		return this;
	}

	@Override
	public a_2 a(String url, ImageOptions options) {
		super.a(url, options);
		return this;
	}

	@Override
	public a_2 b(int color) {
		super.b(color);
		return this;
	}

	@Override
	public a_2 c(int resId) {
		super.c(resId);
		return this;
	}

	@Override
	public a_2 d(int visibility) {
		super.d(visibility);
		return this;
	}

	@Override
	public a_2 e(int resId) {
		super.e(resId);
		return this;
	}

	@Override
	public a_2 f(int color) {
		super.f(color);
		return this;
	}

	@Override
	public <K> a_2 a(String url, Map<String, ?> params, Class<K> type, AjaxCallback<K> callback) {
		super.a(url, params, type, callback);
		return this;
	}
}
