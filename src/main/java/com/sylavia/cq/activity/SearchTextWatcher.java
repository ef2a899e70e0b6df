/*
 * After each edit of SearchActivity's search input, stores the text as keyword and builds four
 * suggestion lines, for news, service guides, merchants and welfare activities. A new ArrayAdapter
 * over them, and the activity as item click listener, are handed to titleBar's search_list_search
 * entry.
 */
package com.sylavia.cq.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.sylavia.cq.R;

import java.util.ArrayList;

class SearchTextWatcher implements TextWatcher{
	
	SearchActivity activity;
	SearchTextWatcher(SearchActivity activity){
		this.activity=activity;
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		android.widget.ArrayAdapter arrayadapter=null;
		 activity.keyword=activity.searchInput.getText().toString();
		final java.util.List list = new ArrayList ();
		// An empty keyword still yields all four entries, each with empty quotes.
		list.add("搜索包含\""+activity.keyword+"\""+"的新闻");
		list.add("搜索包含\""+activity.keyword+"\""+"的办事指南");
		list.add("搜索包含\""+activity.keyword+"\""+"的商家");
		list.add("搜索包含\""+activity.keyword+"\""+"的福利活动");
		arrayadapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1,list);
		activity.titleBar.a(R.id.search_list_search).a(arrayadapter);
		 // The cast needs SearchActivity to implement AdapterView.OnItemClickListener, or a
		 // ClassCastException is thrown on every edit.
		 activity.titleBar.a(R.id.search_list_search).a((AdapterView.OnItemClickListener) activity);
	}

}
