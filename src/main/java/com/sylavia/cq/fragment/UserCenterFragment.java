/*
 * User center screen. When a user is logged in, every resume shows the avatar, nickname and
 * getdName() text and requests the point balance. Taps on its buttons go to the profile, house,
 * favorites, points, gifts, orders, share, settings and logout actions. Click listeners are bound
 * only if a user is logged in when the view is created. Logout casts the host to HomeActivity, so
 * the fragment must live in one.
 */
package com.sylavia.cq.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.EditUserInfoActivity;
import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.LoginActivity;
import com.sylavia.cq.activity.MyCollectActivity;
import com.sylavia.cq.activity.MyGiftActivity;
import com.sylavia.cq.activity.MyHouseActivity;
import com.sylavia.cq.activity.MyOrderActivity;
import com.sylavia.cq.activity.MyPointActivity;
import com.sylavia.cq.activity.SetupActivity;
import com.sylavia.cq.model.PointInfo;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.social.ShareHelper;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.SharedPrefsUtils;
import com.sylavia.cq.tools.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserCenterFragment extends BaseFragment implements View.OnClickListener {
    private a_2 viewHolder;
    private Context hostActivity;
    /**
     * App instance cached in onCreateView; loadPoints and onResume read the current user from it.
     */
    private App app;

    private void bindClickListeners() {
        this.viewHolder.a(R.id.btnLogout).a(this);

        this.viewHolder.a(R.id.btnEditUser).a(this);
        this.viewHolder.a(R.id.btnUserPoint).a(this);
        this.viewHolder.a(R.id.btnUserGift).a(this);
        this.viewHolder.a(R.id.btnUserOrder).a(this);

        this.viewHolder.a(R.id.btnUserHouse).a(this);
        this.viewHolder.a(R.id.btnUserCollect).a(this);

        this.viewHolder.a(R.id.btnMyShare).a(this);
        this.viewHolder.a(R.id.btnMySetup).a(this);
    }

    /**
     * Sends the user id as "user.id" to the interface base plus people/integral, with
     * PointsCallback receiving the response. It needs a logged-in user, because getUserInfo() is
     * dereferenced.
     */
    private void loadPoints() {
        Map<String, Object> methodParams = new HashMap();
        String url = buildInterfaceUrl("people/integral", methodParams);

        methodParams.put("user.id", this.app.getUserInfo().getId());
        viewHolder.a(url, methodParams, JSONObject.class,
                new PointsCallback(this));
    }

    /**
     * Writes the bundled avatar drawable as a quality-100 JPEG to usershare.jpg and returns the
     * path. The file goes on external storage when it is mounted and present, otherwise in the
     * app's files directory. Any thrown failure is printed and yields null.
     */
    public String saveAvatarFile() {
        String photoFilePath = null;
        try {
            if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) && (
                    Environment.getExternalStorageDirectory().exists())) {
                photoFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/usershare.jpg";
            } else {
                photoFilePath = this.hostActivity.getApplicationContext().getFilesDir()
                        .getAbsolutePath() + "/usershare.jpg";
            }
            File photoFile = new File(photoFilePath);
            // createNewFile returns false when the file already exists; the stream opened below
            // then overwrites its contents.
            photoFile.createNewFile();

            Bitmap photoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.avatar);

            // try-with-resources closes the stream even if compress throws.
            try (FileOutputStream fos = new FileOutputStream(photoFile)) {
                photoIcon.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
            photoFilePath = null;
        }
        return photoFilePath;
    }

    /**
     * A null body shows a connection-failure toast. Code 1 writes the integral into txtPoints. Any
     * other code shows the server's info message.
     */
    protected void onPointsLoaded(JSONObject json) {
        if (json != null) {
            BaseJsonResult localJSON = ECJSon2BeanUtils.tojsonBaseJSonResult(PointInfo.class,
                    StringUtils.toTrimmedString(json));
            if (localJSON.getCode() == 1) {
                PointInfo userInfo = (PointInfo) localJSON.getData();
                this.viewHolder.a(R.id.txtPoints).a("" + userInfo.getIntegral());
            } else {
                showToast(localJSON.getInfo());
            }
        } else {
            showToast("连接服务器失败，请重试");
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnEditUser:
                intent = new Intent(this.hostActivity, EditUserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.btnUserHouse:
                intent = new Intent(this.hostActivity, MyHouseActivity.class);
                startActivity(intent);
                break;

            case R.id.btnUserCollect:
                intent = new Intent(this.hostActivity, MyCollectActivity.class);
                startActivity(intent);
                break;
            case R.id.btnUserPoint:
                intent = new Intent(this.hostActivity, MyPointActivity.class);
                startActivity(intent);
                break;
            case R.id.btnUserGift:
                intent = new Intent(this.hostActivity, MyGiftActivity.class);
                intent.putExtra("title", "我的福利");
                intent.putExtra("isUser", true);
                startActivity(intent);
                break;
            case R.id.btnUserOrder:
                startActivityWithBundle(this.hostActivity, MyOrderActivity.class, null);
                break;
            case R.id.btnMyShare:
                ShareHelper share = new ShareHelper(this.hostActivity);
                // The share image is the freshly written avatar file, or null if writing it
                // failed.
                String avatarFile = saveAvatarFile();
                share.share("我已经入驻重庆智慧社区，现在正式邀请您加入！", avatarFile, null,
                        "http://www.community-app.example/download/");
                break;
            case R.id.btnMySetup:
                startActivity(new Intent(this.hostActivity, SetupActivity.class));
                break;
            // Logout order: clear the in-memory user, wipe the zhsqFile preferences, set the page
            // class to HomeActivity, open LoginActivity, then finish the host. The cast throws if
            // the host is not a HomeActivity.
            case R.id.btnLogout:
                showToast("已经退出账号");
                getAppInstance().setUser(null);
                SharedPrefsUtils.clearPrefs(this.hostActivity, Context.MODE_PRIVATE, "zhsqFile");
                getAppInstance().setPageClass(HomeActivity.class);
                startActivityWithBundle(this.hostActivity, LoginActivity.class, null);
                ((HomeActivity) this.hostActivity).finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_fragment_user, container, false);
        this.viewHolder = new a_2(rootView);
        this.app = getAppInstance();
        setupTitleBar(this.viewHolder, "我", 0, 0, 0);
        // Buttons get listeners only when a user is logged in at view creation; otherwise taps on
        // them do nothing.
        if (isLoggedIn()) {
            this.bindClickListeners();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so profile fields are rebound and a fresh points request is sent
        // each time this screen returns.
        if (isLoggedIn()) {
            UserInfo user = this.app.getUserInfo();

            ImageOptions options = new ImageOptions();
            // The bundled avatar drawable is shown when the image address fails to load.
            options.fallback = R.drawable.avatar;

            // The image address is the interface base with the user's imsi appended.
            viewHolder.a(R.id.imgAvatar).a("http://api.community-app.example/smart_village_interface/"
                    + app.getUserInfo().getImsi(), options);
            viewHolder.a(R.id.txtNickname).a(user.getNickname());
            viewHolder.a(R.id.txtUserSummary).a(user.getdName());
            loadPoints();
        }
    }
}
