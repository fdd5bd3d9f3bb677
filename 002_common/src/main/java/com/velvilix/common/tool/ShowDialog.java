/*
 * Centres a component in a new top-level window on the screen: the dialog helpers open an
 * application-modal JDialog that blocks the caller until it is closed and then disposed, while the
 * frame helpers open a JFrame whose closing exits the whole JVM. The text helper wraps a string in
 * a scrolled text area and passes it to the first dialog helper.
 */
package com.velvilix.common.tool;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * 显示对话框的功能类
 *
 */
public class ShowDialog {
    
    /**
     * 显示对话框，容器写进Jdialog对话框里面去
     */
    public static void showDialog(int width, int height, Container container, String title) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dimension = toolkit.getScreenSize();

        JDialog dialog = new JDialog(null, title, Dialog.DEFAULT_MODALITY_TYPE);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.getContentPane().add(container);
        // The origin is half the spare screen room: a 400x300 dialog on a 1920x1080 screen starts
        // at (760, 390); a window larger than the screen gets a negative origin.
        dialog.setBounds((dimension.width - width) / 2, (dimension.height - height) / 2, width, height);

        // Being modal, this call does not return until the dialog is closed.
        dialog.setVisible(true);
    }
    /**
     * 显示对话框，容器写进Jdialog对话框里面去
     */
    public static void showDialog(int width, int height, Component component, String title, WindowListener windowListener) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dimension = toolkit.getScreenSize();

        JDialog dialog = new JDialog(null, title, Dialog.DEFAULT_MODALITY_TYPE);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        dialog.getContentPane().add(component);
        dialog.setBounds((dimension.width - width) / 2, (dimension.height - height) / 2, width, height);
        
        // The listener is attached before setVisible because, for a modal dialog, that call blocks
        // until the window closes.
        if (windowListener != null) {
            dialog.addWindowListener(windowListener);
        }
        
        dialog.setVisible(true);
    }

    /**
     * 显示文本对话框,
     */
    public static void showTextAreaDialog(int width, int height, String title, String content) {

        JTextArea jtextArea = new JTextArea(content);
        JScrollPane jscrollPane = new JScrollPane(jtextArea);

        showDialog(width, height, jscrollPane, title);
    }

    /**
     * 显示对话框，容器写进JFrame对话框里面去
     */
    public static void showFrame(int width, int height, Component component, String title, WindowListener listener) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dimension = toolkit.getScreenSize();
        JFrame frame = new JFrame();
        // EXIT_ON_CLOSE means closing this frame ends the application, not just the window.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame.setTitle(title);
        frame.getContentPane().add(component);
        frame.setBounds((dimension.width - width) / 2, (dimension.height - height) / 2, width, height);
        frame.setVisible(true);
        // Unlike the dialog, setVisible on a frame returns at once, so the listener is still added
        // while the frame is open.
        if (listener != null) {
            frame.addWindowListener(listener);
        }
    }

    public static void showFrame(int width, int height, Component component, String title) {
        showFrame(width, height, component, title, null);
    }
    
    /**
     * 全屏显示对话框，容器写进JFrame对话框里面去
     */
    public static void showFullScreenFrame(Component component, String title, WindowListener listener) {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        Rectangle rectangle = new Rectangle(dimension);
        // Screen insets are the space taken by taskbars and docks; with a 40-pixel taskbar at the
        // bottom of a 1920x1080 screen the bounds become (0, 0, 1920, 1040).
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(frame.getGraphicsConfiguration());
        rectangle.x += insets.left;
        rectangle.y += insets.top;
        rectangle.width -= insets.left + insets.right;
        rectangle.height -= insets.top + insets.bottom;
        
        frame.setTitle(title);
        frame.getContentPane().add(component);
        frame.setBounds(rectangle);
        
        frame.setVisible(true);
        // A null listener is allowed here, as addWindowListener ignores null.
        frame.addWindowListener(listener);
    }
    
    /**
     * 全屏显示对话框，容器写进JFrame对话框里面去
     */
    public static void showFullScreenFrame(Component component, String title) {
        showFullScreenFrame(component, title, null);
    }
}
