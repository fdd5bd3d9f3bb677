/*
 * Converts between key=value text, one pair per line, and an insertion-ordered map; getMap parses
 * and getString writes each pair back with a CRLF ending, so writing a parsed map reproduces its
 * trimmed pairs.
 */
package com.velvilix.common.tool;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 文件INI格式转换
 */

public class IniOpt {
    /**
     * 将INI文件格式解析成Map
     */
    public static Map<String, String> getMap(String iniStr) {
        Map<String, String> map = new LinkedHashMap<String, String>(new HashMap<String, String>());

        if (iniStr == null || iniStr.equals("")) {
            return map;
        }
        String[] rows;
        // 计算换行符
        int index = iniStr.indexOf("\r\n");
        // A CRLF anywhere makes CRLF the separator for the whole text; otherwise LF is used,
        // otherwise a lone CR.
        if (index == -1) {
            if (iniStr.indexOf("\n") != -1) {
                rows = iniStr.split("\n");
            } else {
                rows = iniStr.split("\r");
            }
        } else {
            rows = iniStr.split("\r\n");
        }
        if (rows.length == 0) {
            return map;
        }
        for (String str : rows) {
            // Rows without '=', or starting with it, are skipped; the limit of 2 keeps later '='
            // in the value, so " a = b=c " gives key "a" and value "b=c", and a repeated key
            // overwrites the earlier value.
            if (str.indexOf("=") > 0) {
                String[] columns = str.split("=", 2);
                if (columns.length == 1) {
                    map.put(columns[0].trim(), "");
                } else {
                    map.put(columns[0].trim(), columns[1].trim());
                }
            }
        }
        return map;
    }

    /**
     * 将MAP转换为INI字符串
     */
    public static String getString(Map<String, String> map) {
        String str = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            str = str + entry.getKey() + "=" + entry.getValue() + "\r\n";
        }
        return str;
    }
}
