package com.sylavia.cq.social;

import cn.jpush.android.api.TagAliasCallback;

import com.sylavia.cq.App;
import com.sylavia.cq.activity.ChooseAddrActivity;
import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.tools.ProgressDialogUtils;

import java.util.Set;

/**
 * Completes login once the push tag request has answered. It keeps the user so that the user is
 * stored only then.
 */
class PushTagCallback implements TagAliasCallback {
    final LoginPresenter presenter;
    private final UserInfo user;

    PushTagCallback(LoginPresenter presenter, UserInfo user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void gotResult(int resultCode, String alias, Set<String> tags) {
        ProgressDialogUtils.dismissDialog(presenter.activity);
        App app = (App) presenter.activity.getApplicationContext();
        // Any result code other than these two only warns that push messages will not arrive; the
        // login itself stands, so the user is stored and the next screen opens for every code.
        if (resultCode != 0 && resultCode != 6002) {
            presenter.activity.showToast("设置失败,无法接受推送信息");
        }
        app.setUser(user);
        if (user.getLogin_state() == 0) {
            presenter.activity.launchWithExtra(presenter.activity, ChooseAddrActivity.class, Integer.valueOf(user.getId()));
        } else {
            // A page class set on App takes precedence; when none is set, HomeActivity is
            // used.
            Class<?> cls = app.getPageClass();
            if (cls == null) {
                cls = HomeActivity.class;
            }
            presenter.activity.launch(presenter.activity, cls, null);
        }
        presenter.activity.finish();

    }
}
