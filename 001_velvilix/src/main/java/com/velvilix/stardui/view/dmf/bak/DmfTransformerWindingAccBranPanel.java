/*
 * Lays out five labelled, empty drop-downs on a fixed grid for choosing voltage channels: phases
 * A, B and C, zero-sequence, and line voltage.
 */
package com.velvilix.stardui.view.dmf.bak;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DmfTransformerWindingAccBranPanel extends JPanel {
	private static final long serialVersionUID = -2238606899543919851L;

	/**
	 * Create the panel.
	 */
	public DmfTransformerWindingAccBranPanel() {
		// Null layout, so each label and combo box is placed only by its setBounds call.
		setLayout(null);
		
		JLabel lblNewLabel = new JLabel("A相电压通道：");
		lblNewLabel.setBounds(30, 30, 95, 15);
		add(lblNewLabel);
		
		// The combo boxes are local variables with no items, so no code outside this constructor
		// can reach them through the class; the rows sit 35 to 39 pixels apart, starting at y 27.
		JComboBox comboBox = new JComboBox();
		comboBox.setBounds(146, 27, 387, 21);
		add(comboBox);
		
		JLabel lblB = new JLabel("B相电压通道：");
		lblB.setBounds(30, 66, 95, 15);
		add(lblB);
		
		JComboBox comboBox_1 = new JComboBox();
		comboBox_1.setBounds(146, 63, 387, 21);
		add(comboBox_1);
		
		JLabel lblC = new JLabel("C相电压通道：");
		lblC.setBounds(30, 102, 95, 15);
		add(lblC);
		
		JComboBox comboBox_2 = new JComboBox();
		comboBox_2.setBounds(146, 99, 387, 21);
		add(comboBox_2);
		
		JLabel label_2 = new JLabel("零序电压通道：");
		label_2.setBounds(30, 137, 95, 15);
		add(label_2);
		
		JComboBox comboBox_3 = new JComboBox();
		comboBox_3.setBounds(146, 134, 387, 21);
		add(comboBox_3);
		
		JLabel label = new JLabel("线电压通道：");
		label.setBounds(30, 176, 95, 15);
		add(label);
		
		JComboBox comboBox_4 = new JComboBox();
		comboBox_4.setBounds(146, 173, 387, 21);
		add(comboBox_4);
	}
}
