/*
 * Opens a demo window with a list of placeholder strings inside a scroll pane. The vertical scroll
 * bar is painted by ImageScrollBarUI, using images loaded from the classpath.
 */
package com.velvilix.common.swing.scrollbar;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class ScrollBarTest extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Building and showing the frame is queued on the event dispatch thread. Any exception is
		// printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ScrollBarTest frame = new ScrollBarTest();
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
	public ScrollBarTest() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		JScrollPane scrollPane = new JScrollPane();
		contentPane.add(scrollPane, BorderLayout.CENTER);
		// Entries repeat on purpose. JList accepts duplicate values, and each one shows as its own
		// row.
		Vector<String> vectors=new Vector<String>();
		vectors.add("ddddddd");
		vectors.add("ddddddd1");
		vectors.add("ddddddd2");
		vectors.add("ddddddd3");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd");
		vectors.add("ddddddd1");
		vectors.add("ddddddd2");
		vectors.add("ddddddd3");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		vectors.add("ddddddd1");
		// JList(Vector) builds a model that reads this same vector but fires no events when the
		// vector later changes.
		JList list=new JList<String>(vectors);
		// Only the vertical bar gets the image UI; the horizontal bar keeps the default look. The
		// up and down images are passed again for the left and right slots.
		scrollPane.getVerticalScrollBar()
		.setUI(new ImageScrollBarUI(new ImageIcon(getClass().getClassLoader().getResource("assets/images/scrollBar.png")),
				new ImageIcon(getClass().getClassLoader().getResource("assets/images/scrollBk.png")),
				new ImageIcon(getClass().getClassLoader().getResource("assets/images/scrollbar_up_arrow.png")),
				new ImageIcon(getClass().getClassLoader().getResource("assets/images/scrollbar_down_arrow.png")),
				new ImageIcon(getClass().getClassLoader().getResource("assets/images/scrollbar_up_arrow.png")),
				new ImageIcon(getClass().getClassLoader().getResource("assets/images/scrollbar_down_arrow.png"))));
		scrollPane.setViewportView(list);
		// The list first reads the vector when it is laid out, after the constructor returns, so
		// this entry shows up as the 29th row.
		vectors.add("llllllllllllllllllllll");
		
	}

}
