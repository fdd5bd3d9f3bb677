/*
 * Lays out three label-and-drop-down rows that choose phase A, B and C voltage channels for a
 * transformer winding, using absolute positions under a null layout. The rows share the y
 * positions 27, 63 and 99 and the box x of 146 with the bus channel panel's first three rows.
 * Their boxes are widened to 472 pixels, and they start with no items.
 */
package com.velvilix.stardui.view.dmf.bak;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * 功能：确定变压器绕组类型的数据量测量通道
 */
public class DmfTranformerWindingAcvChnPanel extends JPanel {

	private static final long serialVersionUID = 7468163980492130013L;

	/**
	 * Create the panel.
	 */
	public DmfTranformerWindingAcvChnPanel() {
		setLayout(null);

		JLabel label = new JLabel("A相电压通道：");
		label.setBounds(30, 30, 95, 15);
		add(label);

		JComboBox comboBox = new JComboBox();
		comboBox.setBounds(146, 27, 472, 21);
		add(comboBox);

		JLabel label_1 = new JLabel("B相电压通道：");
		label_1.setBounds(30, 66, 95, 15);
		add(label_1);

		JComboBox comboBox_1 = new JComboBox();
		comboBox_1.setBounds(146, 63, 472, 21);
		add(comboBox_1);

		JLabel label_2 = new JLabel("C相电压通道：");
		label_2.setBounds(30, 102, 95, 15);
		add(label_2);

		JComboBox comboBox_2 = new JComboBox();
		comboBox_2.setBounds(146, 99, 472, 21);
		add(comboBox_2);

	}
}
