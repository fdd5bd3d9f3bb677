/*
 * Wraps a component in a new JDialog or JFrame sized from the primary screen, either centered at a
 * given size or covering the screen. Dialogs have no owner. With DEFAULT_MODALITY_TYPE, which is
 * APPLICATION_MODAL, setVisible(true) blocks the caller until the dialog closes. The frame methods
 * return as soon as the window is shown. Several overloads only fill in defaults and delegate to a
 * fuller variant.
 */
package com.velvilix.common.tool;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * 显示dialog或者frame的工具类
 */
public class ShowDialog {
	/**
	 * 显示在屏幕的中央，显示一个dialog显示组件,使用默认模式
	 * 
	 * @param width
	 * @param height
	 * @param container
	 * @param title
	 */
	public static void showDialog(int width, int height, Container container,String title) {
		// Centering uses the screen size from the default toolkit. For an 800x600 dialog on a
		// 1920x1080 screen, the origin is (560, 240). A window larger than the screen gets a
		// negative origin.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		JDialog dlg = new JDialog(null,title,Dialog.DEFAULT_MODALITY_TYPE);
		dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dlg.getContentPane().add(container);
		dlg.setBounds((dim.width - width) / 2, (dim.height - height) / 2, width, height);
		// Being modal, this call returns only after the user closes the dialog, and
		// DISPOSE_ON_CLOSE has released it by then.
		dlg.setVisible(true);// 当用户关闭窗口时，dialog已经关闭
	}

	/**
	 * 全屏显示dialog
	 *
	 * @param container
	 * @param title
	 * @param modal
	 */
	public static void showFullDialog(Container container,String title,Dialog.ModalityType modal) {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// The caller chooses the modality. With MODELESS, setVisible returns at once, while a
		// modal type blocks until the dialog closes.
		JDialog dlg = new JDialog(null,title,modal);
		dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dlg.getContentPane().add(container);
		dlg.setBounds(0, 0, dim.width, dim.height);
		dlg.setVisible(true);
	}

	/**
	 * 显示在屏幕的中央，显示一个dialog显示组件
	 * 
	 * @param width
	 * @param height
	 * @param component
	 * @param name
	 * @param listener
	 */
	public static void showDialog(int width, int height, Component component, String name, WindowListener listener) {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		JDialog dlg = new JDialog(null, name,Dialog.DEFAULT_MODALITY_TYPE);
		dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dlg.getContentPane().add(component);
		dlg.setBounds((dim.width - width) / 2, (dim.height - height) / 2, width, height);
		// The listener must be attached before setVisible. A modal dialog blocks there, so a
		// listener attached afterwards would miss the opening and closing events.
		if (listener != null) {
			dlg.addWindowListener(listener);
		}
		dlg.setVisible(true);// 当用户关闭窗口时，dialog已经关闭
	}

	/**
	 * 显示在屏幕的中央，显示一个模态dialog显示组件
	 * 
	 * @param width
	 * @param height
	 * @param component
	 * @param name
	 * @param listener
	 * @param onClose
	 */
	public static JDialog showDialog(int width, int height, Component component, String name, WindowListener listener,
			int onClose) {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		JDialog dlg = new JDialog(null, name,java.awt.Dialog.DEFAULT_MODALITY_TYPE);
		// onClose is passed straight to setDefaultCloseOperation, so it must be one of the
		// WindowConstants close operations.
		dlg.setDefaultCloseOperation(onClose);
		dlg.getContentPane().add(component);
		dlg.setBounds((dim.width - width) / 2, (dim.height - height) / 2, width, height);
		if (listener != null) {
			dlg.addWindowListener(listener);
		}
		dlg.setVisible(true);
		// With a modal dialog, this is reached only after the dialog closes. With HIDE_ON_CLOSE,
		// the returned dialog can still be shown again; after DISPOSE_ON_CLOSE, showing it again
		// rebuilds its native resources.
		return dlg;
	}

	/**
	 * 将普通文本显示在textarea中
	 * 
	 * @param width
	 * @param height
	 * @param name
	 * @param text
	 */
	public static void showTextAreaDialog(int width, int height, String name, String text) {
		// The scroll pane lets long text scroll inside the fixed dialog size. The four-argument
		// showDialog shows it modally, so this call also blocks until closed.
		JTextArea textArea = new JTextArea(text);
		JScrollPane scrollPane = new JScrollPane(textArea);
		showDialog(width, height, scrollPane, name);
	}

	/**
	 * 显示在屏幕的中央，显示一个frame显示组件
	 * 
	 * @param width
	 * @param height
	 * @param component
	 * @param name
	 * @param listener
	 */
	public static void showFrame(int width, int height, Component component, String name,WindowListener listener) {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setTitle(name);
		frame.getContentPane().add(component);
		frame.setBounds((dim.width - width) / 2, (dim.height - height) / 2, width, height);
		// A frame is not modal, so this returns at once and the caller continues while the frame
		// is open.
		frame.setVisible(true);
		if (listener != null) {
			frame.addWindowListener(listener);
		}
	}
	
	/**
	 * 显示在屏幕的中央，显示一个frame显示组件
	 * @param width
	 * @param height
	 * @param component
	 * @param name
	 */
	public static void showFrame(int width, int height, Component component, String name) {
		showFrame(width,height,component,name,null);
	}	
	
	/**
	 * 显示全屏的frame
	 * @param component
	 * @param name
	 * @param listener
	 * @param onClose JFrame.DISPOSE
	 */
	public static void showFullScreenFrame(Component component, String name,WindowListener listener,int onClose) {
        JFrame winFrame = new JFrame();
        winFrame.setDefaultCloseOperation(onClose);
        //获取屏幕大小
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        new Rectangle(dim);
        winFrame.setTitle(name);
        winFrame.getContentPane().add(component);
        // These bounds apply when the user restores the maximized window. They are 200 pixels
        // smaller on each axis when the screen is larger than that, so 1920x1080 gives 1720x880.
        winFrame.setBounds(0, 0, (dim.width>200?dim.width-200:dim.width), (dim.height>200?dim.height-200:dim.height));		
        //如此一来就把窗体最大化了  
        winFrame.setExtendedState(6);//JFrame.MAXIMIZED_BOTH
        winFrame.setVisible(true);
        // AWT ignores a null listener here, which is why the two-argument overload can pass null.
        winFrame.addWindowListener(listener);
	}
	
	/**
	 * 按屏幕大小显示frame，不使用窗口最大化
	 * @param component
	 * @param name
	 * @param listener
	 * @param onClose
	 */
	public static void showFullScreenFrameRocky(Component component, String name,WindowListener listener,int onClose) {
        // Covers the screen with plain bounds instead of the maximized state, so the title bar and
        // any taskbar area are counted in the size.
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        JFrame			frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setTitle(name);
        frame.getContentPane().add(component);
        frame.setBounds(0, 0, dim.width, dim.height);		
        frame.setVisible(true);
        if(listener!=null){
        	frame.addWindowListener(listener);
        }
	}
	
	/**
	 * 显示全屏的frame
	 * @param component
	 * @param name
	 * @param listener
	 */
	public static void showFullScreenFrame(Component component, String name,WindowListener listener) {
		// Uses DISPOSE_ON_CLOSE, so closing the frame releases it without exiting the application.
		showFullScreenFrame(component,name,listener,JFrame.DISPOSE_ON_CLOSE);
	}	

	/**
	 * 显示全屏的frame
	 * @param component
	 * @param name
	 */
	public static void showFullScreenFrame(Component component, String name) {
		showFullScreenFrame(component,name,null);
	}	
}
