/*
 * Converts between String varargs, delimited strings, Vectors and arrays. The varargs form drops
 * empty strings, the split form keeps each piece split returns, and the array form copies a
 * Vector's contents in order.
 */
package com.velvilix.common.tool;

import java.util.Vector;

/**
 * 向量参数的处理
 */
public class VectorOpt {

    /**
     * 将非空字符串参数放入vector
     * 
     * @param strs
     * @return 不含空字符串的vector
     */
    public static Vector<String> getVectorOfString(String... strs) {
        Vector<String> vectorOfString = new Vector<String>();
        if (strs == null) {
            return vectorOfString;
        }
        for (String str : strs) {
            // A null element throws NullPointerException because equals is called on it. Only ""
            // is dropped, so " " is kept.
            if (!str.equals("")) {
                vectorOfString.add(str);
            }
        }
        return vectorOfString;
    }

    /**
     * 将String的vector类型进行分割
     * 
     * @param str
     * @param splitStr
     * @return 以splitStr 分割的字符串vector类型
     * 
     */
    public static Vector<String> getVectorOfString(String str, String splitStr) {
        if (str == null) {
            throw new RuntimeException("需要分割的字符串为空！");
        }
        if (splitStr == null) {
            throw new RuntimeException("分割的字符串为空！");
        }
        // splitStr is a regular expression, and split discards trailing empty pieces, so "a,b,,"
        // with "," gives [a, b].
        String[] lines = str.split(splitStr);
        Vector<String> result = new Vector<>();
        for (String line : lines) {
            result.add(line);
        }
        return result;
    }

    /**
     * 将String Vector 类型的转化为数组
     * 
     * @param strVector
     * @return
     */
    public static String[] vector2Array(Vector<String> strVector) {
        if (strVector == null) {
            throw new RuntimeException("传入字符串 vector为空");
        }
        String[] array = new String[strVector.size()];
        return strVector.toArray(array);
    }
}
