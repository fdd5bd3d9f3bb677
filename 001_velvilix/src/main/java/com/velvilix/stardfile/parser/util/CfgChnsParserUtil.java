/*
 * Sorts channel names into equipment type keys by substring tests. It also reduces line, breaker,
 * transformer, generator, bus and compensator names to short normalized forms. Most name methods
 * first cut the name at a keyword, then run convertString over one of the public static
 * replacement tables.
 */
package com.velvilix.stardfile.parser.util;

import com.velvilix.stardfile.parser.menum.ChannelEquipTypeEnum;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CfgChnsParserUtil {

	/**
	 * The four-digit alternative is tried first, so in 5012 the whole run matches rather than 501.
	 */
	public static final String regex_feature_breaker = "\\d{4}|\\d{3}";
	public static final String regex_feature_busbar = "\\d{1}";

	public final static Pattern BREAKER_NAME_PATTERN = Pattern.compile(regex_feature_breaker);
	public final static Pattern BUSBAR_NAME_PATTERN = Pattern.compile(regex_feature_busbar);
	public final static Pattern BUSBAR_NAME_PATTERN1 = Pattern.compile("(?<=跳)(.*)(?=母)");

	public static int getAnalogType(String name) {
		// Checks run in order, so a name with both 变 and 母 counts as a transformer; 0 means no
		// match.
		if (name.contains("变"))
			return ChannelEquipTypeEnum.TRANSFORMER.key;
		if (name.contains("母") || name.toUpperCase().contains("M"))
			return ChannelEquipTypeEnum.BUS.key;
		if (name.contains("线") || name.contains("回"))
			return ChannelEquipTypeEnum.LINE.key;
		return 0;
	}

	public static int getDigitalType(String name) {
		if (name.contains("变"))
			return ChannelEquipTypeEnum.TRANSFORMER.key;
		// Unlike getAnalogType, a bare 母 is not enough here; 母线 or an M in either case is needed.
		if (name.contains("母线") || name.toUpperCase().contains("M"))
			return ChannelEquipTypeEnum.BUS.key;
		if (name.contains("线") || name.contains("回"))
			return ChannelEquipTypeEnum.LINE.key;
		return 0;
	}

	public static String getWindsType(String name) {
		if (name.contains("高") || name.contains("H"))
			return "H";
		if (name.contains("中") || name.contains("M"))
			return "M";
		if (name.contains("低") || name.contains("L"))
			return "L";
		return name;
	}

	public static String convertString(String sourceStr, String[][] source_regex) {
		String rtn = sourceStr;
		// Each row is a regex and its replacement, applied to the previous row's output, so row
		// order decides the result.
		for (String[] et : source_regex) {
			rtn = rtn.replaceAll(et[0], et[1]);
		}
		return rtn;
	}

	public static String[][] line_regex = {
			{ "\\s*", "" },
			{ "[0-9]+$", "" },
			{ "//|[0-9]+[-,_]", "" },
			{ "//|[0-9]+kV", "" }, // 2kV
			{ "//|回$", "线" },
			{ "//|丁|IV|iv|Ⅳ|4", "四" },
			{ "//|丙|III|iii|Ⅲ|3", "三" },
			{ "//|乙|II|ii|Ⅱ|2", "二" },
			{ "//|甲|I|i|Ⅰ|1", "一" },
	};

	public static String[][] power_regex = { // 变压器
			{ "\\s*", "" },
			{ "//|[0-9]+[-,_]", "" }, // 2-变压器, 2_变压器
			{ "//|[0-9]+[k,K]+[v,V]", "" }, // 2kV
			{ "//|10|35|220|110|500|800", "" },
			{ "//|III|iii|Ⅲ", "3" },
			{ "//|II|ii|Ⅱ", "2" },
			{ "//|I|i|Ⅰ|1", "1" },
	};

	public static String[][] break_regex = { { "\\s*", "" },
			{ "//|[0-9]{1,3}[-]", "" },
			{ "//|[0-9]+[k,K]+[V,v]", "" }, // 250kV, 500kv
	};

	/**
	 * VIII, VII, VI and IV come before V, and III and II before I, so each longer numeral is
	 * replaced whole.
	 */
	public static String[][] bus_regex = { { "\\s*", "" },
			{ "//|[0-9]+[-,_]", "" },
			{ "//|[0-9]+[k,K]+[v,V]", "" }, // 2kV
			{ "//|[k,K]+[v,V]", "" }, //KV
			{ "//|VIII|viii|Ⅷ", "8" },
			{ "//|VII|vii|Ⅶ", "7" },
			{ "//|VI|vi|Ⅵ", "6" },
			{ "//|IV|iv|Ⅳ", "4" },
			{ "//|V|v|Ⅴ", "5" },
			{ "//|III|iii|Ⅲ", "3" },
			{ "//|II|ii|Ⅱ", "2" },
			{ "//|I|i|Ⅰ", "1" },
	};

	public static String getLineNameOfNw(String lineName) {
		int pos = lineName.indexOf("回线");
		if (pos > -1) {
			// Keeping pos + 1 leaves 回 at the end, which line_regex then turns into 线.
			lineName = lineName.substring(0, pos + 1);
		} else {
			pos = lineName.indexOf("线");
			if (pos > -1) {
				lineName = lineName.substring(0, pos + 1);
			} else {
				pos = lineName.indexOf("回");
				if (pos > -1) {
					lineName = lineName.substring(0, pos + 1);
				}
			}
		}

		// A name with no 回 or 线 is returned unchanged.
		if (pos > -1)
			lineName = CfgChnsParserUtil.convertString(lineName, line_regex);

		return lineName;
	}

	public static String getBreakerNameOfNw(String name) {

		name = CfgChnsParserUtil.convertString(name, break_regex);

		Matcher m = BREAKER_NAME_PATTERN.matcher(name);
		// For example, "500kV 5012开关" becomes 5012开关 after the table and returns 5012.
		if (m.find())
			return m.group(0);

		int pos = name.indexOf("断路器");
		if (pos > -1) {
			name = name.substring(0, pos + 3);
		} else {
			pos = name.indexOf("开关");
			if (pos > -1) {
				name = name.substring(0, pos + 2);
			}
		}

		if (pos > -1)
			name = CfgChnsParserUtil.convertString(name, break_regex);

		return name;
	}

	public static String getPowerNameOfNw(String name) {
		int pos = name.indexOf("变");
		if (pos > -1)
			name = name.substring(0, pos + 1);

		name = CfgChnsParserUtil.convertString(name, power_regex);

		// Returns the first digit left after the table, so "1号主变" gives 1.
		Matcher m = BUSBAR_NAME_PATTERN.matcher(name);
		if (m.find())
			return m.group(0);

		return name;
	}

	public static String getHydroName(String name) {
		name = name.replaceAll("[0-9]{1,}[-]", "");
		int pos = name.indexOf("电机");
		if (pos > -1)
			name = name.substring(0, pos);
		return name;
	}

	public static String getBusNameOfNw(String name, boolean isSign) {

		if (isSign) {
			name = name.replaceAll("[0-9]{1,}[-_]", "");
		}

		// The greedy .* takes everything between 跳 and the last 母 after it.
		Matcher matcher = BUSBAR_NAME_PATTERN1.matcher(name);
		if (matcher.find())
			name = matcher.group(0);
		else {
			int pos = name.indexOf("母");
			if (pos > -1) {
				name = name.substring(0, pos + 1);
			} else {
				pos = name.indexOf("M");
				if (pos > -1) {
					name = name.substring(0, pos + 1);
				}
			}
		}

		name = CfgChnsParserUtil.convertString(name, bus_regex);
		// Only digits survive, so the result may be empty; "220kV IIM" becomes IIM, then 2M, then
		// 2.
		name = name.replaceAll("[^\\d]", "");
		return name;
	}

	public static String getCompenName(String name) {
		int pos = name.indexOf("抗");
		if (pos > -1) {
			// Here pos - 1 also drops the character before 抗, and with 抗 first, substring(0, -1)
			// throws StringIndexOutOfBoundsException.
			name = name.substring(0, pos - 1);
			name = name.replaceAll("#", "");
			name = name.replaceAll("＃", "");
		}

		name = CfgChnsParserUtil.convertString(name, line_regex);
		return name;
	}

	public static String getNumbers(String content) {
		Pattern pattern = Pattern.compile("\\d+");
		Matcher matcher = pattern.matcher(content);
		if (matcher.find()) {
			return matcher.group(0);
		}
		return "";
	}

	public static void main(String[] args) {
	}

}
