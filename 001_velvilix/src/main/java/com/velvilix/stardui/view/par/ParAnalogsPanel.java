/*
 * Fills the panel with one scrollable table; the scroll pane also shows the column header, and the
 * table starts with an empty default model.
 */
package com.velvilix.stardui.view.par;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ParAnalogsPanel extends JPanel {
	private static final long serialVersionUID = -9008908688066682659L;
	public JTable table;

	public ParAnalogsPanel() {
		setLayout(new BorderLayout(0, 0));
		
		JScrollPane scrollPane = new JScrollPane();
		add(scrollPane, BorderLayout.CENTER);
		
		table = new JTable();
		scrollPane.setViewportView(table);

	}

}
