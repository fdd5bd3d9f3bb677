/*
 * Lays out a table in a scroll pane filling the center, under a bordered strip with a filter label
 * and a text field; the table and field are public, and the table gets no model here.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class DmfAnalogsPanel extends JPanel {

	private static final long serialVersionUID = -8184172476294018923L;
	public JTable table;
	public JTextField textField;
	private JLabel lblNewLabel;

	/**
	 * Create the panel.
	 */
	public DmfAnalogsPanel() {
		setLayout(new BorderLayout(0, 0));
		JScrollPane scrollPane = new JScrollPane();
		add(scrollPane, BorderLayout.CENTER);

		table = new JTable();
		scrollPane.setViewportView(table);

		JPanel panel = new JPanel();
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		add(panel, BorderLayout.NORTH);

		lblNewLabel = new JLabel("过滤名称:");
		// The strip keeps JPanel's default flow layout, which ignores the BorderLayout
		// constraints, so label and field just sit in a row.
		panel.add(lblNewLabel, BorderLayout.WEST);

		textField = new JTextField();
		panel.add(textField, BorderLayout.EAST);
		textField.setColumns(20);
	}

}
