/*
 * Builds a dialog from a date picker, a 24-hour time picker and a confirm button, all set from
 * initial. The confirm click copies both pickers into selected and rounds the minute down to a
 * multiple of MINUTEINTERVAL. It then reports the result to the listener when one is set, and
 * closes the dialog.
 */
package com.sylavia.cq.view.date;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.sylavia.cq.view.date.labeler.TimeLabeler;

import java.util.Calendar;

/**
 * 日期和时间选择对话框，分钟按TimeLabeler.MINUTEINTERVAL取整
 */
public class DateTimeSlider extends DateSlider implements View.OnClickListener {
	private final DatePicker datePicker;
	private final TimePicker timePicker;

	public DateTimeSlider(Context context, OnDateSetListener listener, Calendar initial) {
		super(context, listener, initial);
		setTitle("选择预约时间");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		datePicker = new DatePicker(context);
		datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
				initial.get(Calendar.DAY_OF_MONTH), null);
		timePicker = new TimePicker(context);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
		Button ok = new Button(context);
		ok.setText("确定");
		ok.setOnClickListener(this);
		layout.addView(datePicker);
		layout.addView(timePicker);
		layout.addView(ok);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// Integer division rounds down: minute 37 with an interval of 15 gives 37 / 15 = 2, and 2
		// * 15 = 30.
		int minute = timePicker.getCurrentMinute() / TimeLabeler.MINUTEINTERVAL * TimeLabeler.MINUTEINTERVAL;
		// Seconds become 0, but milliseconds keep the value cloned from initial. Month is
		// zero-based in both DatePicker and Calendar, so it passes straight through.
		selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
				timePicker.getCurrentHour(), minute, 0);
		if (onDateSetListener != null) {
			onDateSetListener.onDateSet(this, selected);
		}
		dismiss();
	}
}
