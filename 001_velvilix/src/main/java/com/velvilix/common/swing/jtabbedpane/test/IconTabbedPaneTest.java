/*
 * Opens a demo window holding a tabbed pane drawn by IconTabbedPaneUI. It has two tabs, and each
 * tab gets the same classpath image as its icon, a new IconPanel as content, and a tooltip equal
 * to its title.
 */
package com.velvilix.common.swing.jtabbedpane.test;

import com.velvilix.common.swing.jtabbedpane.IconPanel;
import com.velvilix.common.swing.jtabbedpane.IconTabbedPaneUI;

import java.awt.BorderLayout;
import java.awt.EventQueue;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

public class IconTabbedPaneTest extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Building and showing the frame is queued on the event dispatch thread, as Swing
		// requires. Any exception thrown while building it is printed, not rethrown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					IconTabbedPaneTest frame = new IconTabbedPaneTest();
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
	public IconTabbedPaneTest() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		// The custom UI is installed before any tab is added, so every tab is laid out and painted
		// by it from the start.
		tabbedPane.setUI(new IconTabbedPaneUI());
		// The class loader resolves the path against the classpath root rather than against this
		// class's package.
		tabbedPane.addTab("历史录波记录", new ImageIcon(getClass().getClassLoader().getResource("assets/images/historytab_down.png")), new IconPanel(),"历史录波记录");
		tabbedPane.addTab("最新告警", new ImageIcon(getClass().getClassLoader().getResource("assets/images/historytab_down.png")), new IconPanel(),"最新告警");
		// Prints the first tab's content component, the IconPanel added just above, to standard
		// output.
		System.out.println(tabbedPane.getComponentAt(0));;
		contentPane.add(tabbedPane, BorderLayout.CENTER);
	}

}
