/*
 * Base dialog that keeps a listener and a private copy of the starting date, for subclasses to
 * edit and report.
 */
package com.sylavia.cq.view.date;

import android.app.Dialog;
import android.content.Context;

import java.util.Calendar;

/**
 * 日期选择对话框，选定后回调OnDateSetListener
 */
public class DateSlider extends Dialog {
	protected final OnDateSetListener onDateSetListener;
	protected final Calendar selected;

	public interface OnDateSetListener {
		public void onDateSet(DateSlider view, Calendar selected);
	}

	public DateSlider(Context context, OnDateSetListener listener, Calendar initial) {
		super(context);
		this.onDateSetListener = listener;
		// Cloned so that editing selected never changes the caller's Calendar.
		this.selected = (Calendar) initial.clone();
	}
}
