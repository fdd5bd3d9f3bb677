/*
 * Converts between key=value text and an insertion-ordered map. getMap parses lines and getString
 * writes each entry back as one CRLF-terminated line.
 */
package com.velvilix.common.tool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ini 文件操作工具类
 */
public class IniOpt {
	/**
	 * 获得ini文件转化成的map，ini文件中有，key=value的一行才能进行转换，否则跳过该行 =后可以没有值，则默认key对应""
	 * 
	 * @param iniStr
	 */
	public static Map<String, String> getMap(String iniStr) {
		// LinkedHashMap keeps line order. A repeated key takes the later value but stays at its
		// first position.
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (iniStr == null || iniStr.equals("")) {
			return map;
		}
		// Accepts CRLF, lone CR and lone LF line endings, so mixed files split correctly.
		String[] rows = iniStr.split("(\r\n)|(\r)|\n");
		if (rows.length == 0) {
			return map;
		}
		for (String str : rows) {
			// A position above zero skips lines with no '=' and lines that start with '='. With
			// limit 2, later '=' stay in the value, so "a = b=c" gives "a" → "b=c".
			if (str.indexOf("=") > 0) {
				String[] columns = str.split("=" , 2);
				if(columns.length == 1){
					map.put(columns[0].trim(), "");
				}else{
					map.put(columns[0].trim(), columns[1].trim());
				}
					
			}
		}
		return map;
	}

	/**
	 * 由一个map获得等于形式的字符串
	 * 
	 * @param map
	 * @return
	 */
	public static String getString(Map<String, String> map) {
		// For an empty map this returns "", the same input that getMap maps to an empty map.
		String str = "";
		for (Map.Entry<String, String> entry : map.entrySet()) {
			str += entry.getKey() + "=" + entry.getValue() + "\r\n";
		}
		return str;
	}
}
