/*
 * Wraps ShareSDK's one-key share dialog and reports its results as system notifications. share
 * configures and shows the dialog with listener as its callback, and ShareListener turns each
 * result into a message for handler. ShareHandler then calls showNotification, which posts one
 * notification and schedules a message back to the same handler to remove it. handler and listener
 * are field initializers, so they are set before the constructor body initializes the SDK.
 */
package com.sylavia.cq.social;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.sylavia.cq.R;

public class ShareHelper {
    Context context;

    public ShareHelper(Context context) {
        this.context = context;
        ShareSDK.initSDK(context);
    }

    final void showNotification(long delayHideTime, String text) {
        try {
            Context appContext = context.getApplicationContext();
            NotificationManager nm = (NotificationManager) appContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id: Integer.MAX_VALUE / 13 + 1 is 165191049 + 1 = 165191050, so each call
            // cancels and replaces the previous share notification instead of stacking a new one.
            final int id = Integer.MAX_VALUE / 13 + 1;
            nm.cancel(id);

            long when = System.currentTimeMillis();
            Notification notification = new Notification(R.drawable.ic_launcher, text, when);
            PendingIntent pi = PendingIntent.getActivity(appContext, 0, new Intent(), 0);

            notification.setLatestEventInfo(appContext, "sharesdk test", text, pi);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            nm.notify(id, notification);

            // A zero or negative delay leaves the notification in place until the user taps it,
            // which FLAG_AUTO_CANCEL then clears.
            if (delayHideTime > 0) {
                Message msg = new Message();
                msg.what = 3;
                msg.obj = nm;
                msg.arg1 = id;
                handler.sendMessageDelayed(msg, delayHideTime);
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so the share result simply shows no
            // notification.
            e.printStackTrace();
        }
    }

    public Handler handler = new ShareHandler(this);
    PlatformActionListener listener = new ShareListener(this);

    // 一键分享主函数
    public void share(String content, String localImage, String imageurl, String bigImage) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(context.getString(R.string.share));// 标题
        oks.setTitleUrl(bigImage);// 标题的网络链接
        oks.setText("来自重庆智慧社区：" + content);// 文本

        // A null or empty image path or URL is left unset rather than passed to the SDK.
        if (!(localImage == null || "".equals(localImage))) {
            oks.setImagePath(localImage);
        }
        if (!(imageurl == null || "".equals(imageurl))) {
            // 图片网络地址
            oks.setImageUrl(imageurl);
        }

        oks.setUrl(bigImage);
        oks.setSite("重庆智慧社区");// 分享此内容的网站名称
        oks.setVenueName("重庆智慧社区");
        oks.setSiteUrl(bigImage);// 分享此内容的网站地址
        oks.setSilent(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_back, null);
        oks.setEditPageBackground(contentView);
        oks.setDialogMode();// 使用dialog模式
        oks.setCallback(listener);
        oks.show(context);
    }

}
