package com.sylavia.cq.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 获取ProgressDialog的帮助类。管理一个ProgressDialog的实例，如果当前content存在Dialog，则复用，负责销毁。
 * <br/>
 * 提供两个接口获取Dialog 示例：
 * <code>
 * ProgressDialogUtils.showDialog(this, "正在删除租赁模型模板", true);
 * 
 * ...      发送数据
 * 
 * ProgressDialogUtils.dismissDialog(this);
 * 
 * </code>
 * 
 */
public class ProgressDialogUtils {
	/**
	 * Dialogs are keyed by context class simple name. Two instances of one class share a single
	 * entry, holding the dialog of the one that showed last, and the static map keeps dialogs
	 * until they are dismissed.
	 */
	private static final HashMap<String, Object> dialogs = new HashMap<String, Object>();

	/**
	 * 
	 * 从content中销毁ProgressDialog对象。
	 * 
	 * @param context
	 */
	public static void dismissDialog(Context context) {
		final String key = context.getClass().getSimpleName();

		// An unknown key dismisses and clears every tracked dialog, not just one.
		if (!dialogs.containsKey(key)) {

			Set<Map.Entry<String, Object>> set = dialogs.entrySet();
			for (Map.Entry<String, Object> entry : set) {
				((ProgressDialog) entry.getValue()).dismiss();
			}
			dialogs.clear();

		} else {
			((ProgressDialog) dialogs.get(key)).dismiss();

			dialogs.remove(key);
		}
	}

	/**
	 * 
	 * 从content中获取ProgressDialog对象。
	 * 
	 * @param context
	 * @param message
	 * @param enableCancle
	 */
	public static void showDialog(Context context, String message,
			boolean enableCancle) {

		ProgressDialog dialog;

		String name = context.getClass().getSimpleName();
		// An existing dialog for this class is reused while it belongs to this same context; one
		// left by an earlier instance is replaced. Message and cancelability are reapplied on
		// every call.
		if (!dialogs.containsKey(name)
				|| ((ContextWrapper) ((ProgressDialog) dialogs.get(name)).getContext()).getBaseContext() != context) {
			dialog = new ProgressDialog(context);
			dialogs.put(name, dialog);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setIndeterminate(false);
		} else {
			dialog = (ProgressDialog) dialogs.get(name);
		}
		dialog.setMessage(message);
		dialog.setCancelable(enableCancle);
		dialog.show();

	}

}
