/*
 * Joins the elements of a list or an array into one string with a caller-given separator.
 * array2String copies the array into a list and delegates to list2String.
 */
package com.velvilix.common.tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成输出字符串的专用工具类 功能尽量详细精确可扩展
 */
public class ToString {

    /**
     * 获取某个list的数据字符串,以splitStr作为分割
     * 
     * @param list
     * @param splitStr
     * @return 字符串
     */
    public static <T> String list2String(List<T> list, String splitStr) {
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Null elements still keep their slot, so [a, null, b] with ";" gives "a;;b". A null
            // or empty list gives "".
            if (i == 0) {
                stringBuilder.append(list.get(i) == null ? "" : list.get(i).toString());
            } else {
                stringBuilder.append(splitStr + (list.get(i) == null ? "" : list.get(i).toString()));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 获取某个数组的数据字符串,以splitStr作为分割
     * 
     * @param arrays
     * @param splitStr
     * @return 字符串
     */
    public static <T> String array2String(T[] arrays, String splitStr) {
        // A null or empty array leaves the list empty, which list2String turns into "".
        List<T> list = new ArrayList<T>();
        if (arrays != null && arrays.length > 0) {
            for (T t : arrays) {
                list.add(t);
            }
        }
        return list2String(list, splitStr);
    }
}
