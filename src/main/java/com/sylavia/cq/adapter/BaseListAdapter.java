/*
 * Base for the list adapters in this package. It holds the row items and an inflater built from
 * the context, and it fetches a loader from the hosting BaseActivity. Subclasses only supply
 * getView.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.a.a_2;
import com.sylavia.cq.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> items;
	/**
	 * Stays null until getLoader is called.
	 */
	protected a_2 loader;

	public BaseListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public List<T> getItems() {
		return items;
	}

	/**
	 * Creates the list on first use, appends the new items, then refreshes the views. The argument
	 * must not be null, or addAll throws.
	 */
	public void addItems(List<T> items) {
		if (this.items == null) {
			this.items = new ArrayList<T>();
		}
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public a_2 getLoader() {
		// The context must be a BaseActivity, or this cast throws ClassCastException.
		this.loader = ((BaseActivity) context).getViewFinder();
		return loader;
	}

	/**
	 * Stores the caller's list reference itself, not a copy.
	 */
	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}
}
