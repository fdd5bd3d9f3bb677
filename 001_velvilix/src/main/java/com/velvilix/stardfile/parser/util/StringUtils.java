/*
 * Small text helpers for rewriting, comparing and cleaning strings: ordered regex substitution, a
 * count of shared characters between two strings, and removal of non-digits or of CJK ideographs.
 */
package com.velvilix.stardfile.parser.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	/**
	 * 转换
	 * 
	 * @param sourceStr
	 * @param source_regex
	 * @return
	 */
	public static String convertString(String sourceStr, String[][] source_regex) {
		// The pairs are applied in order and each works on the previous result. Each pair is a
		// regex and its replacement.
		String rtn = sourceStr;
		for (String[] et : source_regex) {
			rtn = rtn.replaceAll(et[0], et[1]);
		}
		return rtn;
	}

	/**
	 * 字符串模糊匹配
	 * 
	 * @param s1
	 * @param s2
	 * @return
	 */
	public static int stringMatching(String s1, String s2) {
		String[] s1array = new String[s1.length()];
		for (int i = 0; i < s1array.length; i++) {
			s1array[i] = s1.substring(i, i + 1);
		}

		String[] s2array = new String[s2.length()];
		for (int i = 0; i < s2array.length; i++) {
			s2array[i] = s2.substring(i, i + 1);
		}

		// For each character of s1, the count grows if s2 contains it after the position where the
		// same character last matched. Different characters are searched independently from the
		// start. For example, "aab" against "ab" gives 2.
		int count = 0;
		int i1 = 0;
		Map<String, Integer> matched = new HashMap<String, Integer>();
		for (String str1 : s1array) {
			Integer preIndex = matched.get(str1);
			if (preIndex == null) {
				preIndex = -1;
			}
			 i1 = s2.indexOf(str1,preIndex + 1);
			if (i1 > -1) {
				count++;
				matched.put(str1, i1);
			}
		}
		return count;
	}

	/**
	 * 提取字符串中的数字
	 * 
	 * @param str
	 * @return
	 */
	public static String extractNumber(String str) {
		// Every character other than ASCII 0-9 is removed.
		String regEx = "[^0-9]";
		Pattern pattern = Pattern.compile(regEx);
		Matcher matcher = pattern.matcher(str);
		str = matcher.replaceAll("").trim();
		return str;
	}

	/**
	 * 清除字符串中的汉字
	 * 
	 * @param str
	 * @return
	 */
	public static String removeChar(String str) {
		// The CJK Unified Ideographs from U+4E00 to U+9FA5 are removed, then the result is
		// trimmed.
		String reg = "[\u4E00-\u9FA5]";
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(str);
		str = matcher.replaceAll("").trim();
		return str;
	}

	public static void main(String[] args) {
		System.out.println(stringMatching("500kV黄太乙线", "黄太乙线"));
		System.out.println(stringMatching("牛从甲直流连线极一线",
				"牛从甲线极1"));

	}
}
