package com.velvilix.common.tool;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinYin4jUtil {

	/**
	 * 输出格式: set once in the static block below and only read afterwards, so all calls share it.
	 */
	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// ü is written as v, so "lü" becomes "lv".
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/**
	 * 获取全拼，小写，不带声调，ü写作v
	 * 
	 * @return String
	 */
	public static String getPinYin(String src) {
		// A null input comes back as null. Each Chinese character becomes the first reading of
		// its pinyin, so a polyphone gets only one of its readings; e.g. "天涯路" gives "tianyalu".
		if (src == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < src.length(); i++) {
			char c = src.charAt(i);
			String[] pinyins = toPinYins(c);
			// An empty array also counts as no reading, and the character is kept.
			if (pinyins != null && pinyins.length > 0) {
				sb.append(pinyins[0]);
			} else {
				// Characters that are not Chinese are kept as they are, with their case.
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 获取拼音首字母，小写
	 * 
	 * @return String
	 */
	public static String getPinYinHeadChar(String src) {
		// Same rules as getPinYin but only the first letter of each pinyin is kept; e.g. "天涯路1"
		// gives "tyl1".
		if (src == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < src.length(); i++) {
			char c = src.charAt(i);
			String[] pinyins = toPinYins(c);
			if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
				// Only the very first letter, so "zhong" gives "z" and the initials zh, ch and sh
				// shrink to one letter.
				sb.append(pinyins[0].charAt(0));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 单个字符的所有读音，非汉字返回null
	 */
	private static String[] toPinYins(char c) {
		try {
			// Returns null for characters with no pinyin, which getPinYin and getPinYinHeadChar
			// then keep as they are.
			return PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// Cannot happen with the format above; the character is then kept as it is.
			return null;
		}
	}

}
