package com.velvilix.stardui.view.report;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Layout shared by the fault report panels: the report values at NORTH, the tables at CENTER.
 */
public abstract class FaultReportPanel extends JPanel {

	private static final long serialVersionUID = 2304119628466370914L;

	protected FaultReportPanel() {
		// The 5-pixel gap separates the NORTH values from the CENTER tables.
		setLayout(new BorderLayout(0, 5));
		setBorder(new EmptyBorder(5, 5, 5, 5));
	}

	/**
	 * The voltage change table and the current/voltage change table, one above the other. The
	 * tables start empty; the mediator sets their models.
	 */
	protected void addChangeTables(JTable faultUChange, JTable faultUIChange) {
		JPanel tablePanel = new JPanel();
		// Two equal rows; the first table added goes on top.
		tablePanel.setLayout(new GridLayout(2, 1, 0, 5));
		add(tablePanel, BorderLayout.CENTER);
		tablePanel.add(titledScrollPane(faultUChange, "电压变化"));
		tablePanel.add(titledScrollPane(faultUIChange, "交流变化量"));
	}

	/**
	 * The digital act table. It starts empty; the mediator sets its model and column widths (740
	 * pixels in all).
	 */
	protected void addDigitalActTable(JTable digitalActTable) {
		// CENTER holds one component, so a second add there replaces the first: a panel uses this
		// or addChangeTables, not both.
		add(titledScrollPane(digitalActTable, "数字量动作"), BorderLayout.CENTER);
	}

	private JScrollPane titledScrollPane(JTable table, String title) {
		JScrollPane scrollPane = new JScrollPane(table);
		// The title border takes the place of the scroll pane's own border.
		scrollPane.setBorder(new TitledBorder(title));
		return scrollPane;
	}

	/**
	 * Puts a title label and its value into column pair x (0 = left, 1 = right) of row y.
	 */
	protected static void addItem(JPanel panel, String title, JComponent value, int x, int y) {
		GridBagConstraints titleConstraints = new GridBagConstraints();
		// Example: x = 1, y = 2 puts the title in column 2 and the value in column 3 of row 2.
		titleConstraints.gridx = x * 2;
		titleConstraints.gridy = y;
		titleConstraints.anchor = GridBagConstraints.EAST;
		titleConstraints.insets = new Insets(2, 10, 2, 5);
		panel.add(new JLabel(title), titleConstraints);

		GridBagConstraints valueConstraints = new GridBagConstraints();
		valueConstraints.gridx = x * 2 + 1;
		valueConstraints.gridy = y;
		// Only value columns get weight, so titles keep their width and columns 1 and 3 share the
		// spare width.
		valueConstraints.weightx = 1.0;
		valueConstraints.fill = GridBagConstraints.HORIZONTAL;
		valueConstraints.insets = new Insets(2, 0, 2, 5);
		panel.add(value, valueConstraints);
	}
}
