/*
 * Debug printing helpers that write to standard output. Most overloads print one value. The
 * Exception overload prints a banner line, the stack trace (which printStackTrace sends to
 * standard error), and a second banner. getterD reflectively calls named getters on several
 * objects and prints all the values on one line.
 */
package com.velvilix.common.tool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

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

    public static void d(Exception e) {
        System.out.println("[====================开始,异常已捕获，调试状态打印==============]");
        e.printStackTrace();
        System.out.println("[====================,异常已捕获，调试状态打印==============]");
    }

    public static void d(int process) {
        System.out.println(process);
    }

    /**
     * For objects a and b with attributes "Name" and "Id", this prints "a.getName()-a.getId() |
     * b.getName()-b.getId()". Each attribute becomes the public no-argument method "get" +
     * attribute. A failed lookup or call prints its stack trace and leaves that value out, while a
     * null object throws NullPointerException.
     */
    public static void getterD(Object[] objects, String... attributes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            Object object = objects[i];
            if (i > 0) {
                stringBuilder.append(" | ");
            }
            for (int j = 0; j < attributes.length; j++) {
                String attribute = attributes[j];
                Method method = null;
                try {
                    method = object.getClass().getMethod("get" + attribute);
                    if (j == 0) {
                        stringBuilder.append(method.invoke(object));
                    } else {
                        stringBuilder.append("-" + method.invoke(object));
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println(stringBuilder.toString());
    }

}
