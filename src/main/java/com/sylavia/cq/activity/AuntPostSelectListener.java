/*
 * Toggles one service option on each click. The view's view_tag_int tag holds 0 for unselected and
 * 1 for selected, and each click flips the tint, the tag and whether the view's data id is in
 * selectedServiceIds.
 */
package com.sylavia.cq.activity;

import android.view.View;

import com.sylavia.cq.R;

class AuntPostSelectListener implements View.OnClickListener{
    final AuntPostActivity activity;
    
    AuntPostSelectListener(AuntPostActivity paramAuntPostActivity){
      this.activity = paramAuntPostActivity;
    }
    
    public void onClick(View paramView){
    	Integer id = (Integer)paramView.getTag(R.id.view_tag_data_id);
        // The tag must already hold an Integer; a view without one fails when the tag is unboxed
        // for this comparison.
        if ((Integer)paramView.getTag(R.id.view_tag_int) == 0) {
          AuntPostActivity.applyServiceTint(activity, activity.titleBar.a(paramView), 0);
          paramView.setTag(R.id.view_tag_int, Integer.valueOf(1));
          activity.selectedServiceIds.add(id);
        } else {
          AuntPostActivity.applyServiceTint(activity, activity.titleBar.a(paramView), 1);
          paramView.setTag(R.id.view_tag_int, Integer.valueOf(0));
          activity.selectedServiceIds.remove(id);
        }
    }
}
