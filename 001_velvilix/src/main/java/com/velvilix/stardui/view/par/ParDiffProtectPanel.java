/*
 * Builds a titled panel of six numbered rows, each pairing a label with an empty combo box, for
 * choosing entries under one protection heading. The constructor's title string is used twice, as
 * the border caption and as the prefix of every row label. The combo boxes are public fields, so
 * the owning screen fills their items and reads their selections; this panel adds no data or
 * listeners.
 */
package com.velvilix.stardui.view.par;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * 
 * 纵差保护，横差保护
 *
 */
public class ParDiffProtectPanel extends JPanel {

	private static final long serialVersionUID = 8977756836011901189L;
	/**
	 * Combo boxes 1 to 6 line up with the labels ending in 1 to 6; they are raw-typed, so any item
	 * type can be added to them.
	 */
	public JComboBox protectComboBox1 = null;
	public JComboBox protectComboBox2 = null;
	public JComboBox protectComboBox3 =null;
	public JComboBox protectComboBox4=null;
	public JComboBox protectComboBox5=null;
	public JComboBox protectComboBox6=null;

	/**
	 * Create the panel.
	 */
	public ParDiffProtectPanel(String title) {
		setBorder(new TitledBorder(null, title, TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		setLayout(null);

		// With a title of "X" this label reads "X1：" with a full-width colon; the rows step 30 px
		// down from y=21, so row 6 lands at y=171.
		JLabel lblNewLabel = new JLabel(title + "1：");
		lblNewLabel.setBounds(10, 21, 83, 20);
		add(lblNewLabel);

		JLabel label = new JLabel(title + "2：");
		label.setBounds(10, 51, 83, 20);
		add(label);

		JLabel label_1 = new JLabel(title + "3：");
		label_1.setBounds(10, 81, 83, 20);
		add(label_1);

		JLabel label_2 = new JLabel(title + "4：");
		label_2.setBounds(10, 111, 83, 20);
		add(label_2);

		JLabel label_3 = new JLabel(title + "5：");
		label_3.setBounds(10, 141, 83, 20);
		add(label_3);

		protectComboBox1 = new JComboBox();
		protectComboBox1.setBounds(96, 21, 381, 21);
		add(protectComboBox1);
		
		protectComboBox2 = new JComboBox();
		protectComboBox2.setBounds(96, 51, 381, 21);
		add(protectComboBox2);
		
		protectComboBox3 = new JComboBox();
		protectComboBox3.setBounds(96, 81, 381, 21);
		add(protectComboBox3);
		
		protectComboBox4 = new JComboBox();
		protectComboBox4.setBounds(96, 111, 381, 21);
		add(protectComboBox4);
		
		protectComboBox5 = new JComboBox();
		protectComboBox5.setBounds(96, 141, 381, 21);
		add(protectComboBox5);
		
		JLabel label_4 = new JLabel(title + "6：");
		label_4.setBounds(10, 171, 83, 20);
		add(label_4);
		
		protectComboBox6 = new JComboBox();
		protectComboBox6.setBounds(96, 172, 381, 21);
		add(protectComboBox6);

	}
}
