/*
 * Opens a modal Swing save dialog and returns the chosen path as an absolute string, or "" when
 * the user cancels. The no-argument form picks a directory and accepts it only if it is writable,
 * warning the user otherwise. The one-argument form picks a file, pre-filled with a suggested
 * name, and does no permission check.
 */
package com.velvilix.common.tool;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ShowFileChooser {

    /**
     * 展示JFileChooser选择路径
     * 
     * @return selectFilePath
     */
    @SuppressWarnings("static-access")
    public static String show() {
        JFileChooser jfileChooser = new JFileChooser();
        jfileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // A null parent means the dialog belongs to no window; the call blocks until the user
        // closes it.
        int rtn = jfileChooser.showSaveDialog(null);
        if (rtn == jfileChooser.APPROVE_OPTION) {
            File file = jfileChooser.getSelectedFile();
            trace.d(file.getAbsolutePath());
            // An unwritable directory shows a warning and then falls through to return "", the
            // same value a cancel gives.
            if (file.canWrite()) {
                return file.getAbsolutePath();
            } else {
                JOptionPane.showMessageDialog(null, "目录没有写权限，请重新选择目录！");
            }
        }
        return "";
    }

    /**
     * 展示JFileChooser选择文件路径
     * 
     * @return selectFilePath
     */
    @SuppressWarnings("static-access")
    public static String show(String fileName) {
        JFileChooser jfileChooser = new JFileChooser();
        jfileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // The suggested name is preselected in the dialog, so the user can accept it as is.
        jfileChooser.setSelectedFile(new File(fileName));
        int rtn = jfileChooser.showSaveDialog(null);
        if (rtn == jfileChooser.APPROVE_OPTION) {
            File file = jfileChooser.getSelectedFile();
            return file.getAbsolutePath();
        }
        return "";
    }
}
