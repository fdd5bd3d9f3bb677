/*
 * Null-guarding wrapper that passes pinyin conversion on to PinYin4jUtil.
 */
package com.velvilix.stardfile.parser.util;

import com.velvilix.common.tool.PinYin4jUtil;

/**
 * 汉字转拼音工具
 */
public class PingYinUtil {

	/**
	 * 全拼（小写、无声调），非汉字原样保留；null 得到空串
	 */
	public static String getPingYin(String src) {
		return src == null ? "" : PinYin4jUtil.getPinYin(src);
	}
}
