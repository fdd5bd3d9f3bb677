/*
 * Reads os.name once at class load, lowercased, and answers Linux or Windows checks by substring
 * search.
 */
package com.velvilix.common.tool;

/**
 *  系统判断工具
 *
 */
public class OsOpt {
    public static OsOpt instance = new OsOpt();

    private static String Os = System.getProperty("os.name").toLowerCase();

    public static boolean isLinux() {
        return (Os.indexOf("linux") >= 0);
    }

    public static boolean isWindows() {
        return (Os.indexOf("windows") >= 0);
    }


}
