/*
 * Turns the date picked on the DateSlider into the activity's bookDate string, in the form
 * year-month-day hour:minute:00, and shows it in the time_did view.
 */
package com.sylavia.cq.activity;

import com.sylavia.cq.R;
import com.sylavia.cq.view.date.DateSlider;
import com.sylavia.cq.view.date.labeler.TimeLabeler;

import java.util.Calendar;

class SubscribeDateSetListener implements DateSlider.OnDateSetListener
{
    final SubscribeActivity activity;
 
    SubscribeDateSetListener(SubscribeActivity paramSubscribeActivity){
    	this.activity = paramSubscribeActivity;
    }

    public void onDateSet(DateSlider dateSlider, Calendar calendar)
    {
      // round the minutes down to the slider's interval
      int minute = calendar.get(Calendar.MINUTE) / TimeLabeler.MINUTEINTERVAL * TimeLabeler.MINUTEINTERVAL;
      
      int year = calendar.get(Calendar.YEAR);
      // Calendar.MONTH counts from 0, hence the +1.
      int month = 1 + calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int hour = calendar.get(Calendar.HOUR_OF_DAY);
      
      // No field is zero-padded: month 3, day 5, hour 9 and minute 0 produce 3-5 9:0:00 after the
      // year, so whatever reads bookDate must accept single digits.
      activity.bookDate=year+"-"+month+"-"+day+" "+hour+":"+minute+":00";
      activity.viewFinder5.a(R.id.time_did).a(activity.bookDate);
    }
}
