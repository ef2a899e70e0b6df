package com.sylavia.cq.tools;

import org.json.JSONObject;

public final class StringUtils2 {
	/**
	 * Public and mutable. Returned for null and for types other than String or JSONObject.
	 */
	public static String defaultValue = "";

	public static String toTrimmedString(Object obj) {
		if (obj == null) {
			return defaultValue;
		} else if (obj instanceof String) {
			return ((String) obj).trim();
		} else if (obj instanceof JSONObject) {
			// A JSONObject is turned into its JSON text, then trimmed.
			return toTrimmedString(((JSONObject) obj).toString()).trim();
		} else {
			return defaultValue;
		}
	}

	/**
	 * 判断字符串是否为空，此处将"null"字段也视为空字段
	 * 
	 * @param 输入的字段
	 * @return 是空为真，反之为否
	 */
	public static boolean isBlank(String str) {

		// The trimmed word "null" in any case counts as blank. Example: "NULL" is blank, while
		// "nullable" is not.
		return null == str || str.trim().length() == 0
				|| str.trim().equalsIgnoreCase("null");
	}

}
