/*
 * Lays out a titled panel in two rows: voltage and current combo boxes on the left, and a
 * rated-voltage text field, a wiring-mode combo box and a CT-reversal checkbox on the right. Every
 * input is a public field that starts empty or unchecked; the owning code fills the combo boxes
 * and reads the values back.
 */
package com.velvilix.stardui.view.par;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * 
 * 纵差绕组
 *
 */
public class ParDiffWindingPanel extends JPanel {
	
	public JTextField volValue;
	public JComboBox volComboBox = null;
	public JComboBox curComboBox = null;
	public JComboBox modeComboBox=null;
	public JCheckBox negCT=null;

	/**
	 * Create the panel.
	 */
	public ParDiffWindingPanel(String title) {
		setBorder(new TitledBorder(null, title, TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		// Null layout keeps each child at its setBounds box, so the columns hint set on volValue
		// does not change its 66 px width.
		setLayout(null);

		JLabel lblNewLabel = new JLabel("电压：");
		lblNewLabel.setBounds(22, 27, 54, 20);
		add(lblNewLabel);

		JLabel label = new JLabel("电流：");
		label.setBounds(22, 64, 54, 20);
		add(label);

		volComboBox = new JComboBox();
		volComboBox.setBounds(82, 27, 391, 21);
		add(volComboBox);
		
		curComboBox = new JComboBox();
		curComboBox.setBounds(82, 64, 391, 21);
		add(curComboBox);
		
		JLabel label_1 = new JLabel("额定电压：");
		label_1.setBounds(483, 27, 89, 20);
		add(label_1);
		
		volValue = new JTextField();
		volValue.setBounds(582, 27, 66, 21);
		add(volValue);
		volValue.setColumns(10);
		
		JLabel lblNewLabel_2 = new JLabel("接线方式：");
		lblNewLabel_2.setBounds(483, 64, 89, 20);
		add(lblNewLabel_2);
		
		modeComboBox = new JComboBox();
		modeComboBox.setBounds(582, 64, 105, 21);
		add(modeComboBox);
		
		negCT = new JCheckBox("CT反向");
		negCT.setBounds(664, 26, 94, 23);
		add(negCT);
	}
}
