/*
 * Wraps a bare public JTable in a scroll pane that fills the panel; the table has no model or
 * columns until outside code sets them.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * 选择用表格面板
 */
public class DmfSelectTablePanel extends JPanel {

	private static final long serialVersionUID = -8184172476294018923L;
	public JTable table;

	/**
	 * Create the panel.
	 */
	public DmfSelectTablePanel() {
		setLayout(new BorderLayout(0, 0));

		JScrollPane scrollPane = new JScrollPane();
		add(scrollPane, BorderLayout.CENTER);

		table = new JTable();
		scrollPane.setViewportView(table);

	}

}
