package com.velvilix.common.tool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 输入流转化功能类
 *
 */
public class InputStreamOpt {
    // 将流转成字符串
    public static String readToString(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        byte[] bytes = new byte[1024];
        ByteArrayOutputStream rtnBytes = new ByteArrayOutputStream();
        // 一直读取，直到流返回 -1 说明已经将数据都读取完了
        for (int length = 0; length != -1; ) {
            try {
                length = inputStream.read(bytes);
            } catch (IOException e) {
                break;
            }
            // 当读取不到数据时跳出，不再继续读取。
            if (length == -1)
                break;
            // Bytes are collected first and decoded once with the platform charset at the end.
            rtnBytes.write(bytes, 0, length);
        }
        return rtnBytes.toString();
    }
}
