/*
 * Asks the user for a directory and returns its absolute path only when it is writable; cancelling
 * returns "", and an unwritable choice shows a warning and also returns "".
 */
package com.velvilix.common.tool;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * 选择文件夹路径的功能类
 *
 */
public class ShowFileChooser {
    /**
     * 显示选择对话框
     */
    public static String show() {
        JFileChooser jfileChooser = new JFileChooser();
        // 保存文件夹
        jfileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        int rtn = jfileChooser.showSaveDialog(null);

        if (rtn == JFileChooser.APPROVE_OPTION) {
            File file = jfileChooser.getSelectedFile();
            // The chosen path is printed to standard output before the write check.
            trace.d(file.getAbsolutePath());
            // 判断文件夹是否可写
            if (file.canWrite()) {
                return file.getAbsolutePath();
            } else {
                JOptionPane.showMessageDialog(null, "目录没有写权限，请重新选择目录！");
                return "";
            }
        } else {
            return "";
        }
    }
}
