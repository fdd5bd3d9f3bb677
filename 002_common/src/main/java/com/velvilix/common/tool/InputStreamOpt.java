package com.velvilix.common.tool;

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
        String rtnStr = "";
        // 如果数组没有填充满字节，则说明已经将数据都读取完了
        for (int length = 1024; length == 1024; ) {
            try {
                length = inputStream.read(bytes);
            } catch (IOException e) {
                break;
            }
            // 当读取不到数据时跳出，不再继续读取。
            if (length == -1)
                break;
            // Each chunk is decoded separately with the platform charset, so a multibyte character
            // split across chunks is garbled.
            rtnStr += new String(bytes, 0, length);
        }
        return rtnStr;
    }
}
