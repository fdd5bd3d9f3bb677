/*
 * Tests text for an optional sign followed by digits; null gives false.
 */
package com.velvilix.common.tool;

/**
 * 字符串类型判断工具
 */
public class MStringType {

	/**
	 * 是否为整数（可带正负号的数字串）
	 */
	public static boolean isInt(String str) {
		return str != null && str.matches("[+-]?\\d+");
	}
}
