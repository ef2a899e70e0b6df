/*
 * Handles the answer to FavoriteManager.checkFavorite: a code of 1 sets the manager's
 * favoriteState to 1 and any other code sets it to 0, and the state is then sent as the what of a
 * handler message. Unlike the add and remove callbacks, it shows no dialog or toast.
 */
package com.sylavia.cq.social;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.StringUtils;

import org.json.JSONObject;

class FavoriteCheckCallback extends AjaxCallback<JSONObject> {

    final FavoriteManager manager;

    FavoriteCheckCallback(FavoriteManager manager) {
        this.manager = manager;
    }

    @Override
    public void callback(String url, JSONObject jsonObj, AjaxStatus result) {
        // A null response leaves favoriteState unchanged and sends nothing.
        if (jsonObj != null) {
            String str = StringUtils.toTrimmedString(jsonObj);
            BaseJsonResult jsonResult = ECJSon2BeanUtils.tojsonBaseJSonResult(Void.class, str);
            if (jsonResult.getCode() == 1) {
                manager.favoriteState = 1;
            } else {
                manager.favoriteState = 0;
            }
            manager.activity.getHandler().obtainMessage(manager.favoriteState).sendToTarget();
        }
    }

}
