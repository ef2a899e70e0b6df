/*
 * Drives login. login checks the inputs and opens a progress dialog, requestLogin posts the
 * credentials, and LoginCallback feeds the response to handleLoginResult. On success, setPushTags
 * registers the user's area tags with JPush, and PushTagCallback then finishes the flow by storing
 * the user and opening the next screen, so the dialog stays open across both asynchronous steps.
 * Each failure in handleLoginResult closes the dialog, shows a toast and finishes the activity.
 */
package com.sylavia.cq.social;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.sylavia.cq.activity.BaseActivity;
import com.sylavia.cq.activity.LoginActivity;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.SharedPrefsUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class LoginPresenter {
    BaseActivity activity;

    public LoginPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    // 设置推送接收标签
    private void setPushTags(UserInfo user) {
        // One tag per area level, each a fixed prefix followed by the id as text; for example, a
        // community id of 12 gives the community prefix ending in 0012.
        Set<String> set = new HashSet<String>();
        set.add("osoonscommunity00" + user.getCommunityId());// 小区
        set.add("osoonsproperty00" + user.getPid());
        set.add("osoonsdistrict00" + user.getDistrictId());// 社区
        set.add("osoonsregion00" + user.getRegionId());// 行政区域
        TagAliasCallback callback = new PushTagCallback(this, user);
        JPushInterface.setTags(activity, set, callback);
    }

    public void login(String username, String password) {
        // An empty user name or password stops here with a toast, before any dialog or request.
        if (StringUtils.isEmpty(username)) {
            activity.showToast("用户名不可为空！");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            activity.showToast("密码不可为空！");
            return;
        }
        // Stays open through both the request and the tag setup; PushTagCallback dismisses it, or
        // handleLoginResult when the login fails.
        ProgressDialogUtils.showDialog(activity, "正在登录，请稍后...", false);
        requestLogin(username, password);
    }

    /*
     * 处理登陆结果
     * loginType 为 1 时保存用户名和密码 888888
     */
    public void handleLoginResult(JSONObject jsonObj, int loginType) {
        if (jsonObj != null) {
            String str = StringUtils.toTrimmedString(jsonObj);
            BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(UserInfo.class, str);
            if (result != null) {
                // On a code of 1 the data is cast to UserInfo, which relies on the parse having
                // been asked for UserInfo.class.
                if (result.getCode() == 1) {
                    UserInfo user = (UserInfo) result.getData();
                    if (loginType == 1) {
                        SharedPrefsUtils.putPref(activity, "zhsquserName", user.getUsername());
                        SharedPrefsUtils.putPref(activity, "zhsqpassword", "888888");
                    }
                    // The user is stored in App only after tagging answers, in PushTagCallback.
                    setPushTags(user);// 设置推送Tag
                } else {
                    // A server refusal shows the server's info text, reopens LoginActivity and
                    // closes this one.
                    ProgressDialogUtils.dismissDialog(activity);
                    activity.showToast(result.getInfo());
                    activity.launch(activity, LoginActivity.class, null);
                    activity.finish();
                }
            } else {
                // A response that does not parse is treated like no response: a toast and finish,
                // without reopening LoginActivity.
                ProgressDialogUtils.dismissDialog(activity);
                activity.showToast("连接服务器失败，请重试");
                activity.finish();
            }
        } else {
            ProgressDialogUtils.dismissDialog(activity);
            activity.showToast("连接服务器失败，请重试");
            activity.finish();
        }

    }

    /**
     * Called by login after its checks; called on its own, it skips the empty checks and does not
     * show the dialog that the failure paths dismiss.
     */
    public void requestLogin(String username, String password) {
        Map<String, Object> params = new HashMap<String, Object>();
        String url = activity.buildApiUrl("baseuser/login", params);
        params.put("user.username", username);
        params.put("user.userPwd", password);
        activity.getViewFinder().ajax(url, params, JSONObject.class, new LoginCallback(this));
    }
}
