/*
 * Shows a list of bitmaps, with one plain ImageView per row.
 */
package com.sylavia.cq.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class BitmapAdapter extends BaseListAdapter<Bitmap> {

	public BitmapAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<Bitmap> items) {
		// Only delegates to the base setItems.
		super.setItems(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Builds a new ImageView on every call instead of reusing convertView.
		ImageView imgView = new ImageView(context);
		imgView.setImageBitmap(items.get(position));

		return imgView;
	}
}
