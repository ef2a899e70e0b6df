/*
 * Validates and normalizes user-entered text: it turns objects into trimmed strings, treats blank
 * input as empty, and checks 11-digit mobile numbers and 18-character ID numbers. The static
 * methods share no state except defaultValue.
 */
package com.sylavia.cq.tools;

import org.json.JSONObject;

import java.util.regex.Pattern;

public final class StringUtils {
	/**
	 * A 1, then a digit from 3 to 9, then nine more digits.
	 */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

	/**
	 * Public and not final, so changing it alters what toTrimmedString returns for null and
	 * unsupported objects everywhere.
	 */
	public static String defaultValue = "";

	public static String toTrimmedString(Object obj) {
		if (obj == null) {
			return defaultValue;
		} else if (obj instanceof String) {
			return ((String) obj).trim();
		} else if (obj instanceof JSONObject) {
			// A JSONObject becomes its JSON text, which is then trimmed.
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

	/**
	 * 判断字符串是否为空（null或只含空白）
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 是否为11位手机号
	 */
	public static boolean isPhone(String str) {
		return str != null && PHONE.matcher(str.trim()).matches();
	}

	/**
	 * 是否为18位身份证号，校验末位校验码
	 */
	public static boolean isIdCard(String str) {
		if (str == null || !ID_CARD.matcher(str.trim()).matches()) {
			return false;
		}
		String id = str.trim().toUpperCase();
		int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * weights[i];
		}
		// The first 17 digits are weighted and summed, and the sum mod 11 picks the expected check
		// character. A lowercase x passes because it was upper-cased above.
		return "10X98765432".charAt(sum % 11) == id.charAt(17);
	}
}
