package com.sylavia.cq.tools;

import java.util.regex.Pattern;

/**
 * 表单校验用的字符串工具
 */
public final class StringUtils {
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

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
		return "10X98765432".charAt(sum % 11) == id.charAt(17);
	}
}
