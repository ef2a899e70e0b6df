/*
 * On click, creates a ShareHelper and shares shareText, imgUrl and pageUrl, with null as the
 * second share argument.
 */
package com.sylavia.cq.activity;

import android.view.View;

import com.sylavia.cq.social.ShareHelper;

class WebViewShareListener implements View.OnClickListener {
    final WebViewActivity activity;
   
    WebViewShareListener(WebViewActivity paramWebViewActivity){
        this.activity = paramWebViewActivity;
    }
    
    public void onClick(View paramView){
    	new ShareHelper(activity).share(activity.shareText, null, activity.imgUrl, activity.pageUrl); 
    }
}
