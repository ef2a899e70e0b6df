/*
 * On click, shares the page title followed directly by the page URL, with no separator, as the
 * text. The page URL also goes as the link, with null for the image and for the second argument.
 */
package com.sylavia.cq.activity;

import android.view.View;

import com.sylavia.cq.social.ShareHelper;

class WebViewOrderListener implements View.OnClickListener {
    final WebViewActivity activity;
   
    WebViewOrderListener(WebViewActivity paramWebViewActivity){
        this.activity = paramWebViewActivity;
    }
    
    public void onClick(View paramView){
      ShareHelper localShareHelper = new ShareHelper(activity);
      StringBuilder localStringBuilder = new StringBuilder();
      String content = localStringBuilder.append(activity.pageTitle).append(activity.pageUrl).toString();
      localShareHelper.share(content, null, null, activity.pageUrl);
    }
}
