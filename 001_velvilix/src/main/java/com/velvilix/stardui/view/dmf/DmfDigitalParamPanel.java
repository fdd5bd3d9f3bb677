/*
 * Lays out a fixed-position form for one digital channel. Number and name text fields fill the
 * first row, and drop-downs for signal type, channel identifier and contact type fill the second.
 * Previous/next buttons sit below. All editors are public and start empty, and nothing here fills
 * the combo boxes or attaches actions to the buttons.
 */
package com.velvilix.stardui.view.dmf;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 数字conf配置
 */
public class DmfDigitalParamPanel extends JPanel {
	public JTextField idx_cfg;
	public JTextField name;

	public JComboBox type;
	public JComboBox flag;
	public JComboBox contact;
	public JButton preButton;
	public JButton nextButton;

	public DmfDigitalParamPanel() {
		// A null layout places every child by its setBounds pixels, so nothing moves when the
		// panel is resized; the form spans about x 10 to 572 (274+298) and y 7 to 99 (76+23).
		setLayout(null);

		JLabel label = new JLabel("编号：");
		label.setBounds(21, 10, 48, 15);
		add(label);

		idx_cfg = new JTextField();
		idx_cfg.setBounds(79, 7, 78, 21);
		add(idx_cfg);
		idx_cfg.setColumns(10);

		JLabel lblNewLabel = new JLabel("名称：");
		lblNewLabel.setBounds(198, 10, 66, 15);
		add(lblNewLabel);

		name = new JTextField();
		name.setBounds(274, 7, 298, 21);
		add(name);
		name.setColumns(10);

		JLabel lblNewLabel_1 = new JLabel("信号类型：");
		lblNewLabel_1.setBounds(10, 48, 66, 15);
		add(lblNewLabel_1);

		type = new JComboBox();
		type.setBounds(79, 45, 109, 21);
		add(type);

		JLabel label_1 = new JLabel("通道标识：");
		label_1.setBounds(198, 48, 66, 15);
		add(label_1);

		flag = new JComboBox();
		flag.setBounds(274, 45, 134, 21);
		add(flag);

		JLabel lblNewLabel_2 = new JLabel("触点类型：");
		lblNewLabel_2.setBounds(418, 48, 66, 15);
		add(lblNewLabel_2);

		contact = new JComboBox();
		contact.setBounds(494, 45, 78, 21);
		add(contact);

		preButton = new JButton("上一路");
		preButton.setBounds(154, 76, 93, 23);
		add(preButton);

		nextButton = new JButton("下一路");
		nextButton.setBounds(284, 76, 93, 23);
		add(nextButton);

	}
}
