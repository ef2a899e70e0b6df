/*
 * Runs share-related UI work on the handler's thread, switching on msg.what. A value of 1 shows
 * msg.obj as a short toast. A value of 2 turns a share result in arg1 (1 success, 2 failure, 3
 * cancel) into a notification that ShareHelper hides after 2000 ms. A value of 3 cancels the
 * notification whose id is in arg1, using the NotificationManager in obj.
 */
package com.sylavia.cq.social;

import android.app.NotificationManager;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShareHandler extends Handler {
    final ShareHelper helper;

    ShareHandler(ShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: {// 文本信息 (显示文本信息)
                String text = String.valueOf(msg.obj);
                Toast.makeText(helper.context, text, Toast.LENGTH_SHORT).show();
            }
                break;
            case 2: {// 分享结果通知
                // Other arg1 values are ignored; the arg2 and obj that ShareListener sends are not
                // read here.
                switch (msg.arg1) {
                    case 1: {// 成功
                        helper.showNotification(2000, "分享完成");
                    }
                        break;
                    case 2: {// 失败
                        helper.showNotification(2000, "分享失败");
                    }
                        break;
                    case 3: {// 取消
                        helper.showNotification(2000, "取消分享");
                    }
                        break;
                }
            }
                break;
            case 3: {// 取消消息，删除窗口
                NotificationManager nm = (NotificationManager) msg.obj;
                if (nm != null) {
                    nm.cancel(msg.arg1);
                }
            }
                break;
        }
    }
}
