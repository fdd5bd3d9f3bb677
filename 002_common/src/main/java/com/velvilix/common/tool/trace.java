/*
 * Prints debug values to standard output, one line each.
 */
package com.velvilix.common.tool;

/**
 * 追踪信息
 *
 */
public class trace {

    public static void d(String process) {
        System.out.println(process);
    }

    public static void d(boolean process) {
        System.out.println(process);
    }

    public static void d(Long process) {
        System.out.println(process);
    }

    /**
     * printStackTrace writes to standard error, so the trace may not appear between the two banner
     * lines printed to standard output.
     */
    public static void d(Exception e) {
        System.out.println("[====================开始,异常已捕获，调试状态打印==============]");
        e.printStackTrace();
        System.out.println("[====================,异常已捕获，调试状态打印==============]");
    }

    public static void d(int process) {
        System.out.println(process);
    }
}
