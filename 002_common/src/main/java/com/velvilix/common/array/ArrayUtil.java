/*
 * Treats lists as sets, comparing elements only with equals in nested loops over toArray copies,
 * so cost grows with the product of both sizes; results keep the scanned list's order and
 * duplicates.
 */
package com.velvilix.common.array;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里的功能是全部抽象把传进来的参数list当作数组来处理，<BR/>
 * 更多的功能参照COLLECTION/LIST类库<BR/>
 */

public class ArrayUtil {

    /**
     * Appends each element's toString plus the separator, then cuts the last separator, so [1, 2,
     * 3] with "," becomes "1,2,3,", then "1,2,3"; a null or empty list or null separator gives "".
     */
    public static <T> String split(List<T> list, String splitStr) {
        if (list == null || list.size() == 0 || splitStr == null) {
            return "";
        }
        String rtn = "";
        for (Object t : list) {
            rtn = rtn + t.toString() + splitStr;
        }
        return rtn.substring(0, rtn.length() - splitStr.length());
    }

    /**
     * 集合的减操作
     */

    public static <T> List<T> less(List<T> list1, List<T> list2) {
        // Keeps list2's elements that equal nothing in list1, so less(x, y) is y minus x; a null
        // list1 returns list2 itself.
        if (list1 == null) {
            return list2;
        }
        Object[] objs1 = list1.toArray();
        Object[] objs2 = list2.toArray();
        List<T> list = new ArrayList<T>();
        for (Object obj2 : objs2) {
            Boolean find = false;
            for (Object obj1 : objs1) {
                // 两个对象用equal方法比较
                if (obj1.equals(obj2)) {
                    find = true;
                }
            }
            if (!find) {
                list.add((T) obj2);
            }
        }
        return list;
    }

    /**
     * 集合的差操作，全部转换成数组操作
     */

    public static <T> List<T> more(List<T> list1, List<T> list2) {
        // Mirror of less: keeps list1's elements absent from list2; a null list2 returns list1
        // itself.
        if (list2 == null) {
            return list1;
        }
        Object[] objs1 = list1.toArray();
        Object[] objs2 = list2.toArray();
        List<T> list = new ArrayList<T>();
        for (Object obj1 : objs1) {
            Boolean find = false;
            for (Object obj2 : objs2) {
                // 两个对象用equal方法比较
                if (obj1.equals(obj2)) {
                    find = true;
                }
            }
            if (!find) {
                list.add((T) obj1);
            }
        }
        return list;
    }

    /**
     * 交集操作，全部转换成数组操作
     */

    public static <T> List<T> common(List<T> list1, List<T> list2) {
        // Each list1 element found in list2 is added once, the break ending its search, so [a, a,
        // b] against [a] gives [a, a]; either list null gives null.
        if (list1 == null || list2 == null) {
            return null;
        }
        Object[] objs1 = list1.toArray();
        Object[] objs2 = list2.toArray();
        List<T> list = new ArrayList<T>();
        for (Object obj1 : objs1) {
            for (Object obj2 : objs2) {
                // 两个对象用equal方法比较
                if (obj1.equals(obj2)) {
                    list.add((T) obj1);
                    break;
                }
            }
        }
        return list;
    }

}
