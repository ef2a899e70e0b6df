/*
 * Base fragment that stores the host activity as context in onCreate. It builds API addresses by
 * string concatenation and starts activities with optional extras. It also offers toast,
 * login-check, title-bar and pull-list helpers. Helpers that use context need onCreate to have run
 * first, because context is null until then.
 */
package com.sylavia.cq.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.a.a_2;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.view.listPull.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class BaseFragment extends Fragment {
    private Handler handler = null;

    protected Context context;

    /**
     * Appends urlPath unchanged to the fixed osoons base; no slash is added, so a leading slash in
     * urlPath would give a double slash.
     */
    public String buildOsoonsUrl(String urlPath) {
        String urlHeader = "http://api.community-app.example/osoons/";
        return urlHeader + urlPath;
    }

    /**
     * The result is only the base address followed by methodName; methodParams are not written
     * into it.
     */
    public String buildInterfaceUrl(String methodName, Map<String, Object> methodParams) {
        String urlHeader = "http://api.community-app.example/smart_village_interface/";
        long time = System.currentTimeMillis();
        return urlHeader + methodName;
    }

    public void startActivityWithBundle(Context packageContext, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(packageContext, cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        packageContext.startActivity(intent);
    }

    /**
     * A String goes under key "string" and an Integer under "int". Any other value, including
     * null, starts the activity with an empty bundle.
     */
    public void startActivityWithValue(Context packageContext, Class<?> cls, Object value) {
        Bundle bundle = new Bundle();
        if ((value instanceof String))
            bundle.putString("string", (String) value);
        if ((value instanceof Integer)) {
            bundle.putInt("int", ((Integer) value).intValue());
        }
        startActivityWithBundle(packageContext, cls, bundle);
    }

    /**
     * The title text is always set; a zero icon id leaves that title button untouched.
     */
    public void setupTitleBar(a_2 holder, String title, int leftIcon, int rightIcon,
                              int extraIcon) {
        holder.a(R.id.titleView).a(title);
        if (leftIcon != 0) {
            holder.a(R.id.titleLeftBtn).d(0).c(leftIcon);
        }
        if (rightIcon != 0) {
            holder.a(R.id.titleRightBtn).d(0).c(rightIcon);
        }
        if (extraIcon != 0)
            holder.a(R.id.titleExtraBtn).d(0).c(extraIcon);
    }

    /**
     * Ends both the pull-to-refresh and load-more states, then stamps the list with the current
     * time in yyyy-MM-dd HH:mm:ss form.
     */
    public void finishListRefresh(XListView listView) {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System
                .currentTimeMillis())));
    }

    public void showToast(String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isLoggedIn() {
        return ((App) this.context.getApplicationContext()).getUserInfo() != null;
    }

    public App getAppInstance() {
        return (App) this.context.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
    }
}
