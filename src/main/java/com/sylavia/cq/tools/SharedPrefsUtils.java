package com.sylavia.cq.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 
 * 客户端的配置文件管理类
 * 
 */
public class SharedPrefsUtils {

	/**
	 * 获取到配置文件里面的数据
	 * 
	 * @param context
	 * @param mode
	 * @param prefName
	 *            配置文件的文件名
	 * @param key
	 *            需要获取数据的键值
	 * @param defValue
	 *            默认数据
	 * @return 返回值的类型必须要与默认数据的类型一致
	 */
	public static Object getPref(Context context, int mode, String prefName,
			String key, Object defValue) {
		// The type of defValue picks the getter. Any other type, including null, returns null
		// without reading. A stored value of a different type makes SharedPreferences throw
		// ClassCastException.
		SharedPreferences pref = context.getSharedPreferences(prefName, mode);

		if (defValue instanceof String) {// 默认数据为String
			return pref.getString(key, (String) defValue);
		} else if (defValue instanceof Integer) {// 默认数据是Int
			return pref.getInt(key, ((Integer) defValue).intValue());
		} else if (defValue instanceof Long) {// 默认数据是Long
			return pref.getLong(key, ((Long) defValue).longValue());
		} else if (defValue instanceof Float) {// 默认数据是Float
			return pref.getFloat(key, ((Float) defValue).floatValue());
		} else if (defValue instanceof Boolean) {// 默认数据是Boolean
			return pref.getBoolean(key, ((Boolean) defValue).booleanValue());
		}
		return null;
	}

	/**
	 * 获取到配置文件里面的数据
	 * 
	 * @param context
	 * @param key
	 *            需要获取数据的键值
	 * @param defValue
	 *            默认数据
	 * @return 返回值的类型必须要与默认数据的类型一致
	 */
	public static Object getPref(Context context, String key, Object defValue) {
		// Uses the private "zhsqFile" file, the same one putPref writes.
		return getPref(context, Context.MODE_PRIVATE,
				"zhsqFile", key, defValue);
	}

	/**
	 * 清空指定的配置文件里面的数据
	 * 
	 * @param context
	 * @param mode
	 * @param name
	 *            配置文件的文件名
	 */
	public static void clearPrefs(Context context, int mode, String name) {
		SharedPreferences pref = context.getSharedPreferences(name, mode);

		SharedPreferences.Editor editor = pref.edit();

		// commit writes synchronously; its result is ignored.
		editor.clear().commit();
	}

	/**
	 * 指向配置文件中写入数据
	 * 
	 * @param context
	 * @param key
	 *            保存数据的键值
	 * @param value
	 *            需要保存的数据
	 */
	public static void putPref(Context context, String key, Object value) {
		// The commit result is discarded.
		savePref(context, Context.MODE_PRIVATE,
				"zhsqFile", key, value);
	}

	/**
	 * 指向配置文件中写入数据
	 * 
	 * @param context
	 * @param mode
	 * @param prefName
	 *            配置文件的文件名
	 * @param key
	 *            需要获取数据的键值
	 * @param value
	 *            需要保存的数据
	 */
	public static boolean savePref(Context context, int mode, String prefName,
			String key, Object value) {
		SharedPreferences pref = context.getSharedPreferences(prefName, mode);
		SharedPreferences.Editor editor = pref.edit();
		// Unsupported types such as null or Double write nothing, but the commit still runs and
		// its result is returned.
		if (value instanceof Boolean) {// 保存为Bool类型
			editor.putBoolean(key, ((Boolean) value).booleanValue());
		} else if (value instanceof Integer) {// 保存为Int类型
			editor.putInt(key, ((Integer) value).intValue());
		} else if (value instanceof Long) {// 保存为Long类型
			editor.putLong(key, ((Long) value).longValue());
		} else if (value instanceof Float) {// 保存为Float类型
			editor.putFloat(key, ((Float) value).floatValue());
		} else if (value instanceof String) {// 保存为String类型
			editor.putString(key, (String) value);
		}
		return editor.commit();
	}

}
