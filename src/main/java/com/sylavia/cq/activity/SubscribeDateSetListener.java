package com.sylavia.cq.activity;

import com.a.a_2;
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

    public void onDateSet(DateSlider paramDateSlider, Calendar paramCalendar)
    {
      // round the minutes down to the slider's interval
      int minute = paramCalendar.get(12) / TimeLabeler.MINUTEINTERVAL * TimeLabeler.MINUTEINTERVAL;
      
      int year = paramCalendar.get(1);
      int month = 1 + paramCalendar.get(2);
      int day = paramCalendar.get(5);
      int hour = paramCalendar.get(11);
      
      activity.bookDate=year+"-"+month+"-"+day+" "+hour+":"+minute+":00";
      ((a_2)activity.viewFinder5.a(R.id.time_did)).a(activity.bookDate);
    }
}
