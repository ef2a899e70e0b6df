/*
 * Search entry screen. It shows the keyboard on the input, watches typing through
 * SearchTextWatcher, and on a list item click opens SearchResultActivity with the clicked position
 * and the current keyword. Cancel hides the keyboard and closes the screen.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;

import com.query.ViewFinder;
import com.sylavia.cq.R;

public class SearchActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener {

	ViewFinder titleBar;
	EditText searchInput;

	/**
	 * Not set in initViews; while it is null, an item click shows a toast and no search is opened.
	 */
	String keyword;

	private void initViews() {

		titleBar = getViewFinder();

		ViewFinder btnCancel = titleBar.find(R.id.cancel);
		btnCancel.setVisibility(View.VISIBLE);
		btnCancel.setOnClickListener(this);

		searchInput = titleBar.find(R.id.searchinput).getEditText();
		this.addTextWatcher();

		this.showKeyboard(searchInput);
	}

	// 添加查询文本监听器
	private void addTextWatcher() {

		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden before finishing so it does not stay open after this screen
		// closes.
		this.hideKeyboard();
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search);

		initViews();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 封装参数请求搜索结果页
		Bundle extras = new Bundle();
		// The bundle is built before the null check but is used only when a keyword exists.
		extras.putInt("code", position);
		extras.putString("str", keyword);
		if (keyword == null ) {
			showToast("搜索内容不能为空");
		} else {

			this.launch(this, SearchResultActivity.class, extras);
			this.hideKeyboard();

		}
	}

}
