// Hands the app's view-finder calls on to android-query's AQuery: the readable names
// (find, setText, request, ...) and the short ones (a, b, c, ...) that the app's code uses
// are aliases of AQuery's own members.
package com.query;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.ImageOptions;

import java.util.Map;

public class ViewFinder extends AQuery {

	public ViewFinder(Activity activity) {
		super(activity);
	}

	public ViewFinder(View root) {
		super(root);
	}

	public ViewFinder(Context context) {
		super(context);
	}

	public ViewFinder find(int id) {
		id(id);
		return this;
	}

	public ViewFinder $(int id) {
		return find(id);
	}

	public ViewFinder select(View view) {
		id(view);
		return this;
	}

	public ViewFinder setText(String text) {
		text(text);
		return this;
	}

	public ViewFinder setVisibility(int visibility) {
		visibility(visibility);
		return this;
	}

	public ViewFinder setOnClickListener(View.OnClickListener listener) {
		clicked(listener);
		return this;
	}

	public ViewFinder setRating(float rating) {
		rating(rating);
		return this;
	}

	public ViewFinder setImageResource(int resId) {
		image(resId);
		return this;
	}

	public ViewFinder loadImage(String url, ImageOptions options) {
		image(url, options);
		return this;
	}

	public <K> ViewFinder request(String url, Map<String, ?> params, Class<K> type, AjaxCallback<K> callback) {
		ajax(url, params, type, callback);
		return this;
	}

	public <K> ViewFinder requestJson(String url, Map<String, ?> params, Class<K> type, AjaxCallback<K> callback) {
		return request(url, params, type, callback);
	}

	@Override
	public ViewFinder checked(boolean checked) {
		super.checked(checked);
		return this;
	}

	public CompoundButton getCompoundButton() {
		return (CompoundButton) getView();
	}

	public ViewFinder a(int id) {
		return find(id);
	}

	public ViewFinder a(View view) {
		return select(view);
	}

	public ViewFinder a(String text) {
		return setText(text);
	}

	public ViewFinder a(View.OnClickListener listener) {
		return setOnClickListener(listener);
	}

	public ViewFinder a(AdapterView.OnItemClickListener listener) {
		itemClicked(listener);
		return this;
	}

	public ViewFinder a(Adapter adapter) {
		adapter(adapter);
		return this;
	}

	public ViewFinder a(Bitmap bitmap) {
		image(bitmap);
		return this;
	}

	public ViewFinder a(float rating) {
		return setRating(rating);
	}

	public ViewFinder a(Object tag) {
		tag(tag);
		return this;
	}

	public ViewFinder a(String url, ImageOptions options) {
		return loadImage(url, options);
	}

	public <K> ViewFinder a(String url, Map<String, ?> params, Class<K> type, AjaxCallback<K> callback) {
		return request(url, params, type, callback);
	}

	public View b() {
		return getView();
	}

	public ViewFinder b(int color) {
		textColor(color);
		return this;
	}

	public boolean c() {
		return isChecked();
	}

	public ViewFinder c(int resId) {
		return setImageResource(resId);
	}

	public ViewFinder d(int visibility) {
		return setVisibility(visibility);
	}

	public TextView e() {
		return getTextView();
	}

	public ViewFinder e(int resId) {
		background(resId);
		return this;
	}

	public EditText f() {
		return getEditText();
	}

	public ViewFinder f(int color) {
		backgroundColor(color);
		return this;
	}

	public ListView h() {
		return getListView();
	}

	public RatingBar i() {
		return getRatingBar();
	}

	public WebView j() {
		return getWebView();
	}

	public CharSequence k() {
		return getText();
	}
}
