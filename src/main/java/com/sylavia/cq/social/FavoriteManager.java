/*
 * Sends add, remove and existence-check favorite requests for one user, item id and type, and
 * keeps the last known state in favoriteState. Each method builds the same three parameters (user
 * id, favor_type, orgid) and issues an ajax call through the given AQuery. It hands the result to
 * a callback that posts a state to the activity's handler. addFavorite and removeFavorite open a
 * progress dialog that their callbacks close.
 */
package com.sylavia.cq.social;

import com.androidquery.AQuery;
import com.sylavia.cq.App;
import com.sylavia.cq.activity.BaseActivity;
import com.sylavia.cq.tools.ProgressDialogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FavoriteManager {
    BaseActivity activity;
    App app;
    /**
     * Written by FavoriteAddCallback and FavoriteCheckCallback: 1 means favorited and 0 means not;
     * it starts at 0 before any check.
     */
    int favoriteState = 0;// 保存收藏状态

    public FavoriteManager(BaseActivity activity) {
        this.activity = activity;
        app = (App) activity.getApplication();
    }

    // 检查是否收藏
    public void checkFavorite(AQuery finder, int id, int type) {
        // Without an active session nothing is sent and no message reaches the handler.
        if (activity.isAppSessionActive()) {
            int userId = app.getUserInfo().getId();
            Map<String, Object> params = new HashMap<String, Object>();
            final String url = activity.buildApiUrl("people/isExistFavorites", params);
            params.put("favorites.userId", userId);
            params.put("favorites.favor_type", type);
            params.put("favorites.orgid", id);
            finder.ajax(url, params, JSONObject.class, new FavoriteCheckCallback(this));
        }
    }

    // 执行收藏
    public void addFavorite(AQuery finder, int id, int type) {
        // The dialog is shown before the session check, so the else branch must dismiss it.
        ProgressDialogUtils.showDialog(activity, "正在收藏...", false);
        if (activity.isAppSessionActive()) {
            int userId = app.getUserInfo().getId();
            Map<String, Object> params = new HashMap<String, Object>();
            final String url = activity.buildApiUrl("people/addFavorites", params);

            params.put("favorites.userId", userId);
            params.put("favorites.favor_type", type);
            params.put("favorites.orgid", id);
            finder.ajax(url, params, JSONObject.class, new FavoriteAddCallback(this));
        } else {
            ProgressDialogUtils.dismissDialog(activity);
            activity.showToast("请登录！");
        }
    }

    // 取消收藏
    public void removeFavorite(AQuery finder, int id, int type) {
        ProgressDialogUtils.showDialog(activity, "正在取消收藏...", false);
        int userId = app.getUserInfo().getId();
        Map<String, Object> params = new HashMap<String, Object>();
        final String url = activity.buildApiUrl("people/deleteFavorites", params);
        params.put("favorites.userId", userId);
        params.put("favorites.favor_type", type);
        params.put("favorites.orgid", id);
        // FavoriteRemoveCallback posts 0 on success but leaves favoriteState as it was.
        finder.ajax(url, params, JSONObject.class, new FavoriteRemoveCallback(this));
    }

}
