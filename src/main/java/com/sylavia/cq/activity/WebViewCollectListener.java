/*
 * On click, shares the page's shareText, image URL and page URL through a new ShareHelper, passing
 * null as the second share argument.
 */
package com.sylavia.cq.activity;

import android.view.View;

import com.sylavia.cq.social.ShareHelper;

class WebViewCollectListener implements View.OnClickListener {
    final WebViewActivity activity;
   
    WebViewCollectListener(WebViewActivity paramWebViewActivity){
        this.activity = paramWebViewActivity;
    }
    
    public void onClick(View paramView){    
    	new ShareHelper(activity).share(activity.shareText, null, activity.imgUrl, activity.pageUrl); 
    }
}
