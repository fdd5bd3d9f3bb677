/*
 * Opens a small demo window with one ImageButton, built from images loaded from the classpath,
 * placed across the top of the content pane. main hands frame creation to the Swing event thread,
 * and the constructor lays the button out in a BorderLayout inside a five-pixel empty margin.
 */
package com.velvilix.common.swing.Button;

import java.awt.BorderLayout;
import java.awt.EventQueue;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * ImageButton类测试类
 * 
 * 
 * @ClassName ImageButtonFrameTest
 */
public class ImageButtonFrameTest extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Creating and showing the frame on the event dispatch thread keeps all Swing work on that
		// thread.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					ImageButtonFrameTest frame = new ImageButtonFrameTest();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public ImageButtonFrameTest() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		ImageButton actionBtn = new ImageButton(
				new ImageIcon(getClass().getClassLoader().getResource("assets/images/action_normal.png")),
				new ImageIcon(getClass().getClassLoader().getResource("assets/images/action_down.png")),
				new ImageIcon(getClass().getClassLoader().getResource("assets/images/action_down.png")));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		contentPane.add(actionBtn, BorderLayout.NORTH);
		setContentPane(contentPane);
	}
}
