/*
 * Static helpers that cut substrings around delimiters, pull the first number, voltage or Roman
 * numeral out of free text, join collections into delimited strings, and measure text width with
 * Swing font metrics. The methods are independent and keep no state. Most return "" or 0 on a
 * missing match, but getLongListFromCharacter returns null for empty input. The numeric extractors
 * parse only the first digit run their regular expression finds, so a sign or thousands separator
 * never becomes part of the result.
 */
package com.velvilix.common.tool;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * 字符串参数的处理
 */
public class StringOpt {
    /**
     * 获取特定字符前边的字符
     * 
     * @return String
     */
    public static String beforeCharacter(String searchChar, String specifiedChar) {
        // Returns everything before the first occurrence, e.g. ("abc.txt", ".") gives "abc"; with
        // no occurrence the whole input comes back unchanged.
        int index = searchChar.indexOf(specifiedChar);
        if (index != -1) {
            return searchChar.substring(0, index);
        }
        return searchChar;
    }

    /**
     * 获取特定字符后边的字符
     * 
     * @return String[]
     */
    public static String[] afterCharacter(String[] strs, String specifiedChar) {
        if (strs == null || strs.length == 0) {
            return strs;
        }
        String[] rtnStrs = new String[strs.length];
        for (int i = 0; i < rtnStrs.length; i++) {
            // Uses the last occurrence and skips exactly one character after it, so ("a.b.c", ".")
            // gives "c". Elements without the delimiter become "". A null element throws here,
            // while betweenCharacter maps it to "".
            int index = strs[i].lastIndexOf(specifiedChar);
            if (index != -1) {
                rtnStrs[i] = strs[i].substring(index + 1);
            } else {
                rtnStrs[i] = "";
            }

        }
        return rtnStrs;
    }

    /**
     * 查找两个字符中间的字符串
     * 
     * @return String[]
     */
    public static String[] betweenCharacter(String[] strs, String beforeChar, String afterChar) {
        if (strs == null || strs.length == 0) {
            return strs;
        }
        String[] rtnStrs = new String[strs.length];
        for (int i = 0; i < rtnStrs.length; i++) {
            if (strs[i] == null) {
                rtnStrs[i] = "";
                continue;
            }
            // Both positions are last occurrences, e.g. "x[12]" with "[" and "]" gives "12". If
            // the last beforeChar lies after the last afterChar, substring throws
            // StringIndexOutOfBoundsException.
            int beforeIndex = strs[i].lastIndexOf(beforeChar);
            int endIndex = strs[i].lastIndexOf(afterChar);
            if (beforeIndex != -1 && endIndex != -1) {
                rtnStrs[i] = strs[i].substring(beforeIndex + 1, endIndex);
            } else {
                rtnStrs[i] = "";
            }

        }
        return rtnStrs;
    }

    /**
     * 查找两个字符中间的字符串
     * 
     * @return String
     */
    public static String betweenCharacter(String str, String beforeChar, String afterChar) {
        // Same rule as the array version, for one non-null string: "v(3)" with "(" and ")" gives
        // "3".
        int beforeIndex = str.lastIndexOf(beforeChar);
        int endIndex = str.lastIndexOf(afterChar);
        if (beforeIndex != -1 && endIndex != -1) {
            return str.substring(beforeIndex + 1, endIndex);
        } else {
            return "";
        }

    }

    /**
     * 正则比较获取可以匹配的名称
     * 
     * @param fileNames
     * @param matchPattern
     * @return
     */
    public static String[] matchedFileNames(String[] fileNames, String matchPattern) {
        Vector<String> vector = new Vector<String>(fileNames.length);
        for (String fileName : fileNames) {
            // matches() requires the whole name to fit the pattern, so "\d+\.dat" accepts "12.dat"
            // but not "x12.dat".
            Pattern pattern = Pattern.compile(matchPattern);
            Matcher matcher = pattern.matcher(fileName);
            if (matcher.matches()) {
                vector.add(fileName);
            }
        }
        // Presizing the array lets toArray fill it directly, keeping the input order of the
        // accepted names.
        String[] mactchFileNames = new String[vector.size()];
        return vector.toArray(mactchFileNames);
    }

    /**
     * 获取匹配的数字
     * 
     * @param string
     * @return
     */
    public static String getDigitFromCharacter(String string) {
        if (string == null) {
            return "";
        }
        // find() stops at the first digit run, so "A12B34" yields "12".
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    /**
     * 正则比较获取对应的Long 数据
     * 
     * @param string
     * @return
     */
    public static Long getLongFromCharacter(String string) {
        if (string == null) {
            return 0L;
        }
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            String matchStr = matcher.group();
            // "id-0042" gives 42. A digit run beyond the range of long makes parseLong throw
            // NumberFormatException.
            return Long.parseLong(matchStr);
        }
        return 0L;
    }

    /**
     * 正则比较获取对应的Int数据据
     * 
     * @param string
     * @return
     */
    public static Integer getIntegerFromCharacter(String string) {
        if (string == null) {
            return 0;
        }
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            String matchStr = matcher.group();
            // "3000000000" exceeds the int range, so parseInt throws NumberFormatException instead
            // of returning 0.
            return Integer.parseInt(matchStr);
        }
        return 0;
    }

    /**
     * 正则比较获取对应的float数据
     * 
     * @param string
     * @return
     */
    public static Float getFloatFromCharacter(String string) {
        if (string == null) {
            return 0F;
        }
        
        // Matches digits, an optional dot and more digits, so "v1.25x" gives 1.25 and "7." gives
        // 7.0. A leading dot is not matched, so ".5" gives 5.0.
        Pattern pattern = Pattern.compile("\\d+\\.?\\d{0,}");
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            String matchStr = matcher.group();
            return Float.parseFloat(matchStr);
        }
        return 0F;
    }

    /**
     * 正则比较查找电压
     * 
     * @param string
     * @return
     */
    public static Integer getVolFromCharacter(String string) {
        if (string == null) {
            return 0;
        }
        // Upper-casing lets "kv" and "Kv" match. The lookahead keeps only digits followed by KV,
        // optionally after spaces, so "110 kV" gives 110 and "10A 35KV" gives 35.
        String upCaseStr = string.toUpperCase();
        Pattern pattern = Pattern.compile("\\d+(?=(\\s*KV))");
        Matcher matcher = pattern.matcher(upCaseStr);
        if (matcher.find()) {
            String matchStr = matcher.group();
            return Integer.parseInt(matchStr);
        }
        return 0;
    }

    /**
     * 将对应分割字符的id 列表分解
     * 
     * @param string
     * @return
     */
    public static List<Long> getLongListFromCharacter(String string, String split) {
        if (string == null || string.isEmpty()) {
            return null;
        }
        // split takes a regular expression, so "." or "|" must be escaped. Any piece that is not a
        // plain number throws NumberFormatException, including the empty piece in "1,,2".
        String[] idSplits = string.split(split);
        List<Long> ids = new ArrayList<Long>();
        for (String idSplit : idSplits) {
            ids.add(Long.parseLong(idSplit));
        }
        return ids;
    }

    /**
     * 获取char（1）
     * 
     * @param string
     * @return
     */
    public static String getRomanDigitFromCharacter(String string) {
        // Returns the first Unicode Roman numeral character found. Otherwise it falls back to
        // ASCII letters, checking longer spellings before their prefixes, so "VII" gives Ⅶ rather
        // than Ⅴ. Letters are searched anywhere, so "LINE" gives Ⅰ, and a null string throws.
        Pattern pattern = Pattern.compile("Ⅰ|Ⅱ|Ⅲ|Ⅳ|Ⅴ|Ⅵ|Ⅶ");
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            return matcher.group();
        }
        if (string.indexOf("IV") != -1) {
            return "Ⅳ";
        }
        if (string.indexOf("VII") != -1) {
            return "Ⅶ";
        }
        if (string.indexOf("VI") != -1) {
            return "Ⅵ";
        }
        if (string.indexOf("V") != -1) {
            return "Ⅴ";
        }
        if (string.indexOf("III") != -1) {
            return "Ⅲ";
        }
        if (string.indexOf("II") != -1) {
            return "Ⅱ";
        }
        if (string.indexOf("I") != -1) {
            return "Ⅰ";
        }

        return "";
    }

    /**
     * 罗马数字字符与字母形式互相转换
     * 
     * @param string
     * @return
     */
    public static String getRomanOverTurnString(String string) {

        // The first matching branch wins and only that numeral is swapped. Unicode numerals become
        // ASCII letters, and ASCII sequences become Unicode only when no Unicode numeral is
        // present. For example, "Ⅱ-A" gives "II-A" and "II-A" gives "Ⅱ-A".
        if (string.indexOf("Ⅳ") != -1) {
            return string.replace("Ⅳ", "IV");
        }
        if (string.indexOf("Ⅶ") != -1) {
            return string.replace("Ⅶ", "VII");
        }
        if (string.indexOf("Ⅵ") != -1) {
            return string.replace("Ⅵ", "VI");
        }
        if (string.indexOf("Ⅴ") != -1) {
            return string.replace("Ⅴ", "V");
        }
        if (string.indexOf("Ⅲ") != -1) {
            return string.replace("Ⅲ", "III");
        }
        if (string.indexOf("Ⅱ") != -1) {
            return string.replace("Ⅱ", "II");
        }
        if (string.indexOf("Ⅰ") != -1) {
            return string.replace("Ⅰ", "I");
        }
        // The ASCII checks run in the same longest-first order as getRomanDigitFromCharacter, and
        // replace changes every occurrence of the matched sequence.
        if (string.indexOf("IV") != -1) {
            return string.replace("IV", "Ⅳ");
        }
        if (string.indexOf("VII") != -1) {
            return string.replace("VII", "Ⅶ");
        }
        if (string.indexOf("VI") != -1) {
            return string.replace("VI", "Ⅵ");
        }
        if (string.indexOf("V") != -1) {
            return string.replace("V", "Ⅴ");
        }
        if (string.indexOf("III") != -1) {
            return string.replace("III", "Ⅲ");
        }
        if (string.indexOf("II") != -1) {
            return string.replace("II", "Ⅱ");
        }
        if (string.indexOf("I") != -1) {
            return string.replace("I", "Ⅰ");
        }

        return string;
    }

    /**
     * 返回单个字符串的宽度
     * 
     * @return
     */
    public static int getWidthOfCharacter() {
        // Measures a single "a" in a fixed plain 10-point font. If that font face is not
        // installed, AWT substitutes a default face and the width follows it.
        String string = "a";
        Font font = new Font("宋体", 0, 10);
        if (string == null || string.equals("")) {
            return 0;
        }
        // The JLabel is created only to reach getFontMetrics and is never shown.
        JComponent jcomponent = new JLabel();

        if (font != null) {
            jcomponent.setFont(font);
        }
        FontMetrics fm = jcomponent.getFontMetrics(jcomponent.getFont());
        return fm.stringWidth(string);
    }

    /**
     * 返回string 的宽度
     * 
     * @return
     */
    public static int getWidthOfCharacter(String string, Font font) {
        if (string == null || string.equals("")) {
            return 0;
        }
        // With a null font, the label's default look-and-feel font is measured instead.
        JComponent jcomponent = new JLabel();
        if (font != null) {
            jcomponent.setFont(font);
        }
        FontMetrics fm = jcomponent.getFontMetrics(jcomponent.getFont());
        return fm.stringWidth(string);
    }

    /**
     * 转化Vector 里面的对象为字符串
     * 
     * @param objects
     * @param splitStr
     *        分割字符串
     * @return
     */
    public static String vector2String(Vector<Object> objects, String splitStr) {
        if (objects == null) {
            return "";
        }
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < objects.size(); i++) {
            Object obj = objects.get(i);
            // The first element gets no leading separator and null elements become "", so [a,
            // null, b] with "," gives "a,,b".
            if (i == 0) {
                strBuilder.append(obj != null ? obj.toString() : "");
            } else {
                strBuilder.append(splitStr + (obj != null ? obj.toString() : ""));
            }
        }

        return strBuilder.toString();
    }

    /**
     * @param tList
     * @param splitStr
     *        分割字符串
     * @return
     */
    public static <T> String list2String(List<T> tList, String splitStr) {
        if (tList == null) {
            return "";
        }
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < tList.size(); i++) {
            Object obj = tList.get(i);
            // Here nulls are skipped and the separator is added only once text exists, so [null,
            // a, null, b] with "," gives "a,b".
            if (obj == null) {
                continue;
            }
            if (strBuilder.length() == 0) {
                strBuilder.append(obj.toString());
            } else {
                strBuilder.append(splitStr + obj.toString());
            }
        }
        return strBuilder.toString();
    }
}
