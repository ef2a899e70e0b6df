/*
 * Handles the answer to an add-favorite request. It closes the progress dialog that
 * FavoriteManager.addFavorite opened, records the outcome in the manager's shared favoriteState
 * and posts that state as the what of a message to the activity's handler: 1 after a code of 1,
 * and 0 otherwise.
 */
package com.sylavia.cq.social;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import org.json.JSONObject;

class FavoriteAddCallback extends AjaxCallback<JSONObject> {

    final FavoriteManager manager;

    FavoriteAddCallback(FavoriteManager manager) {
        this.manager = manager;
    }

    @Override
    public void callback(String url, JSONObject jsonObj, AjaxStatus result) {
        // Dismissed before the null check so the dialog closes even when no JSON arrives; in that
        // case no toast or message follows.
        ProgressDialogUtils.dismissDialog(manager.activity);
        if (jsonObj != null) {
            String str = StringUtils.toTrimmedString(jsonObj);
            BaseJsonResult jsonResult = ECJSon2BeanUtils.tojsonBaseJSonResult(Void.class, str);
            if (jsonResult.getCode() == 1) {
                manager.favoriteState = 1;
                manager.activity.showToast("收藏成功！");
            } else {
                manager.favoriteState = 0;
                manager.activity.showToast("收藏失败，请重试！");
            }
            manager.activity.getHandler().obtainMessage(manager.favoriteState).sendToTarget();
        }
    }

}
