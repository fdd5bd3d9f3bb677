/*
 * Puts one JTable in a scroll pane at the BorderLayout centre, so it takes all of the panel's
 * space and scrolls when rows overflow; the table starts without data until a caller sets its
 * model.
 */
package com.velvilix.stardui.view.par;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * 线路信息表
 *
 */
public class ParLinesPanel extends JPanel {

	private static final long serialVersionUID = 2806092165083631416L;
	public JTable table;

	/**
	 * Create the panel.
	 */
	public ParLinesPanel() {
		setLayout(new BorderLayout(0, 0));
		
		JScrollPane scrollPane = new JScrollPane();
		add(scrollPane, BorderLayout.CENTER);
		
		table = new JTable();
		scrollPane.setViewportView(table);

	}

}
