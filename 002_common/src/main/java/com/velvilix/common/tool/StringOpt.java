/*
 * Extracts pieces of text by separator characters, regular expressions and Roman numeral forms,
 * and measures how wide a string is drawn in a font. The array helpers return a new array of the
 * same length with "" where nothing is found, while the number helpers return 0 or "" when no
 * number appears. No method keeps state.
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
 * 类STRING的常用操作对应的操作类 1、提取某个字符以前/后/之间的内容 2、处理批量字符 处理批量字符特指处理一个数组字符串 3、文件名匹配
 *
 */
public class StringOpt {
    /**
     * 取字符前的内容 例子：203.0.113.1:8080 返回203.0.113.1
     */
    public static String beforeCharacter(String searchChar, String specifiedChar) {
        // Cuts at the first occurrence, so "a:b:c" with ":" gives "a"; without a match the input
        // comes back whole.
        int index = searchChar.indexOf(specifiedChar);
        if (index != -1) {
            return searchChar.substring(0, index);
        }
        return searchChar;
    }

    /**
     * 取字符后的内容 例子：/usr/local/A.txt 返回A.txt
     */
    public static String[] afterCharacter(String[] strs, String specifiedChar) {
        if (strs == null || strs.length == 0) {
            return strs;
        }
        String[] rtnStrs = new String[strs.length];

        for (int i = 0; i < rtnStrs.length; i++) {
            // Uses the last occurrence and skips one character past it, so a longer separator
            // leaves its tail in the result; "a.tar.gz" with "." gives "gz", and no match gives
            // "", not the whole string.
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
     * 两个字符之间的内容
     */
    public static String[] betweenCharacter(String[] strs, String beforeChar, String afterChar) {
        if (strs == null || strs.length == 0) {
            return strs;
        }

        String[] rtnStrs = new String[strs.length];
        for (int i = 0; i < rtnStrs.length; i++) {
            // 如果为空
            if (strs[i] == null) {
                rtnStrs[i] = "";
                continue;
            }

            // Both positions are last occurrences and the start skips one character: "f(a)(b)"
            // with "(" and ")" finds 4 and 6 and gives "b". The last beforeChar must lie before
            // the last afterChar, or substring throws StringIndexOutOfBoundsException.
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
     * 取两个字符串之间的内容
     */
    public static String betweenCharacter(String str, String beforeChar, String afterChar) {
        // Same rule for a single string, which must not be null.
        int beforeIndex = str.lastIndexOf(beforeChar);
        int endIndex = str.lastIndexOf(afterChar);

        if (beforeIndex != -1 && endIndex != -1) {
            return str.substring(beforeIndex + 1, endIndex);
        } else {
            return "";
        }
    }

    /**
     * 使用正则表达式选择相匹配的文件名
     */
    public static String[] matchedFileNames(String[] fileNames, String matchPattern) {
        Vector<String> vector = new Vector<String>(fileNames.length);
        // 开始匹配
        for (String fileName : fileNames) {
            // matches() needs the whole name to fit, so ".*\.txt" accepts "a.txt" while "txt" does
            // not; kept names stay in input order.
            Pattern pattern = Pattern.compile(matchPattern);
            Matcher matcher = pattern.matcher(fileName);

            if (matcher.matches()) {
                vector.add(fileName);
            }
        }

        String[] mactchFileNames = new String[vector.size()];
        return vector.toArray(mactchFileNames);
    }

    // 得到字符串中的第一段数字
    public static String getDigitFromCharacter(String string) {
        if (string == null) {
            return "";
        }

        // Only the first run of digits is returned, so "abc123def45" gives "123".
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(string);

        if (matcher.find()) {
            return matcher.group();
        } else {
            return "";
        }

    }

    // 得到字符串中的第一段数字，直接返回64位整数形式
    public static Long getLongFromCharacter(String string) {
        if (string == null) {
            return 0L;
        }

        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(string);

        if (matcher.find()) {
            String matchStr = matcher.group();
            // A digit run beyond the long range, such as twenty digits, makes parseLong throw
            // NumberFormatException.
            return Long.parseLong(matchStr);
        } else {
            return 0L;
        }

    }

    // 得到字符串中的第一个浮点数
    public static Float getFloatFromCharacter(String string) {
        if (string == null) {
            return 0F;
        }

        // Matches digits, an optional point and more digits, with no sign: "v1.5.2" gives 1.5,
        // "-2.5" gives 2.5 and "3." gives 3.0.
        Pattern pattern = Pattern.compile("\\d+\\.?\\d{0,}");
        Matcher matcher = pattern.matcher(string);

        if (matcher.find()) {
            String matchStr = matcher.group();
            return Float.parseFloat(matchStr);
        } else {
            return 0F;
        }
    }

    // 得到字符串中的电压等级，数字后面须跟KV（不区分大小写）
    public static Integer getVolFromCharacter(String string) {
        if (string == null) {
            return 0;
        }

        String upCaseStr = string.toUpperCase();
        // The lookahead needs KV after optional spaces but leaves it out of the match; after
        // upper-casing, "#2 主变 110kv" skips the 2 and returns 110.
        Pattern pattern = Pattern.compile("\\d+(?=(\\s*KV))");

        Matcher matcher = pattern.matcher(upCaseStr);

        if (matcher.find()) {
            String matchStr = matcher.group();
            return Integer.parseInt(matchStr);
        } else {
            return 0;
        }
    }

    // 得字符串中的ID集合。
    public static List<Long> getLongListFromCharacter(String string, String split) {
        if (string == null || string.equals("")) {
            return null;
        }

        // split takes a regular expression, so "." or "|" must be escaped; nothing is trimmed, so
        // "1, 2" or an empty piece as in "1,,2" makes parseLong throw NumberFormatException. Null
        // or empty input gives null, not an empty list.
        String[] idSplits = string.split(split);

        List<Long> ids = new ArrayList<Long>();
        for (String idSplit : idSplits) {
            ids.add(Long.parseLong(idSplit));
        }
        return ids;
    }

    // 得到字符串中的罗马数字，最大到七
    public static String getRomanDigitFromCharacter(String string) {

        Pattern pattern = Pattern.compile("Ⅰ|Ⅱ|Ⅲ|Ⅳ|Ⅴ|Ⅵ|Ⅶ");

        Matcher matcher = pattern.matcher(string);

        if (matcher.find()) {
            return matcher.group();
        }

        if (string.indexOf("IV") != -1) {
            return "Ⅳ";
        } else if (string.indexOf("VII") != -1) {
            return "Ⅶ";
        }

        else if (string.indexOf("VI") != -1) {
            return "Ⅵ";
        } else if (string.indexOf("V") != -1) {
            return "Ⅴ";
        }

        else if (string.indexOf("III") != -1) {
            return "Ⅲ";
        } else if (string.indexOf("II") != -1) {
            return "Ⅱ";
        }

        else if (string.indexOf("I") != -1) {
            return "Ⅰ";
        }

        return "";
    }

    // 罗马数字字符与字母形式互相转换
    public static String getRomanOverTurnString(String string) {

        // Numeral characters become letters if any are present, else letters become numerals; only
        // the first kind found in this order is replaced, everywhere it occurs, so "Ⅱ段Ⅲ" gives
        // "Ⅱ段III" and "VI" gives "Ⅵ".
        if (string.indexOf("Ⅳ") != -1) {
            return string.replace("Ⅳ", "IV");
        } else if (string.indexOf("Ⅶ") != -1) {
            return string.replace("Ⅶ", "VII");
        }

        else if (string.indexOf("Ⅵ") != -1) {
            return string.replace("Ⅵ", "VI");
        } else if (string.indexOf("Ⅴ") != -1) {
            return string.replace("Ⅴ", "V");
        }

        else if (string.indexOf("Ⅲ") != -1) {
            return string.replace("Ⅲ", "III");
        } else if (string.indexOf("Ⅱ") != -1) {
            return string.replace("Ⅱ", "II");
        }

        else if (string.indexOf("Ⅰ") != -1) {
            return string.replace("Ⅰ", "I");
        }

        else if (string.indexOf("IV") != -1) {
            return string.replace("IV", "Ⅳ");
        } else if (string.indexOf("VII") != -1) {
            return string.replace("VII", "Ⅶ");
        }

        else if (string.indexOf("VI") != -1) {
            return string.replace("VI", "Ⅵ");
        } else if (string.indexOf("V") != -1) {
            return string.replace("V", "Ⅴ");
        }

        else if (string.indexOf("III") != -1) {
            return string.replace("III", "Ⅲ");
        } else if (string.indexOf("II") != -1) {
            return string.replace("II", "Ⅱ");
        }

        else if (string.indexOf("I") != -1) {
            return string.replace("I", "Ⅰ");
        }

        return string;
    }

    /**
     * 计算字符"a"的显示宽度，使用宋体10单位
     */
    public static int getWidthOfCharacter(){
    	// If 宋体 is not installed, Font falls back to a logical default font, so the width can
    	// differ between machines.
    	return getWidthOfCharacter("a",new Font("宋体", Font.PLAIN, 10));
    }

    /**
     * 计算string的显示宽度，font为空时使用系统默认字体
     * 
     * @param string 字符串
     * @param font 字体
     */
    public static int getWidthOfCharacter(String string,Font font) {
        if (string == null || string.equals("")) {
            return 0;
        } else {
        	// A throwaway JLabel supplies the FontMetrics; with a null font its look-and-feel
        	// default font is measured, and the result is in pixels.
        	JComponent comp = new JLabel();
                      if(font!=null){
                       comp.setFont(font);
                      }
              FontMetrics fm = comp.getFontMetrics(comp.getFont());
             return fm.stringWidth(string);
        }
    }

}
