/*
 * Shared minute step; DateTimeSlider divides by it, so it must never be zero.
 */
package com.sylavia.cq.view.date.labeler;

/**
 * 时间选择的分钟间隔
 */
public class TimeLabeler {
	public static int MINUTEINTERVAL = 15;
}
