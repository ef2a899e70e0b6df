/*
 * Handles the answer to a remove-favorite request. It closes the progress dialog from
 * removeFavorite and, only when the code is 1, posts a handler message with what 0, the
 * not-favorited state. Failure codes and null responses send nothing and show no toast, and
 * favoriteState is not touched.
 */
package com.sylavia.cq.social;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import org.json.JSONObject;

class FavoriteRemoveCallback extends AjaxCallback<JSONObject> {

    final FavoriteManager manager;

    FavoriteRemoveCallback(FavoriteManager manager) {
        this.manager = manager;
    }

    @Override
    public void callback(String url, JSONObject jsonObj, AjaxStatus result) {
        ProgressDialogUtils.dismissDialog(manager.activity);
        if (jsonObj != null) {
            String str = StringUtils.toTrimmedString(jsonObj);
            BaseJsonResult jsonResult = ECJSon2BeanUtils.tojsonBaseJSonResult(Void.class, str);
            if (jsonResult.getCode() == 1) {
                manager.activity.getHandler().obtainMessage(0).sendToTarget();
            }

        }
    }
}
