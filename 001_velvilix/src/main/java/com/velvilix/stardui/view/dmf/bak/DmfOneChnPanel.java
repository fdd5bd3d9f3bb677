/*
 * One channel row: a label and a wide drop-down. The row fixes its own bounds at (10, 10), 570
 * wide, so several rows in one null-layout parent overlap until each is given its own y.
 */
package com.velvilix.stardui.view.dmf.bak;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DmfOneChnPanel extends JPanel {

	private static final long serialVersionUID = 8834157188610049059L;
	public JLabel label;
	/**
	 * Package-private, so other classes in this package can fill the choices.
	 */
	JComboBox comboBox;
	
	/**
	 * Create the panel.
	 */
	public DmfOneChnPanel() {
		setLayout(null);
		setBounds(10, 10, 570, 40);
		
		label = new JLabel("模拟量1：");
		label.setBounds(10, 10, 73, 15);
		add(label);
		
		comboBox = new JComboBox();
		comboBox.setBounds(93, 7, 458, 21);
		add(comboBox);

	}
}
