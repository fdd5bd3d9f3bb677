/*
 * Places one JTable in a scroll pane that fills the panel, so the table resizes with the panel and
 * scrolls on overflow; callers supply its model through the public field.
 */
package com.velvilix.stardui.view.par;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * 数字量
 *
 */
public class ParDigitalsPanel extends JPanel {

	private static final long serialVersionUID = -2964986317206131156L;
	public JTable table;

	public ParDigitalsPanel() {
		setLayout(new BorderLayout(0, 0));

		JScrollPane scrollPane = new JScrollPane();
		add(scrollPane, BorderLayout.CENTER);

		table = new JTable();
		scrollPane.setViewportView(table);

	}

}
