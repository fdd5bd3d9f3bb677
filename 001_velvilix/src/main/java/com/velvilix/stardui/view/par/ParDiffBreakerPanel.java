/*
 * Shows four empty drop-downs, labelled three-phase, phase A, phase B and phase C, inside a border
 * whose title the caller supplies.
 */
package com.velvilix.stardui.view.par;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class ParDiffBreakerPanel extends JPanel {
	private static final long serialVersionUID = 8977756836011901189L;
	public JComboBox breakerComboBox1;
	public JComboBox breakerComboBox2;
	public JComboBox breakerComboBox3;
	public JComboBox breakerComboBox4;

	/**
	 * Create the panel.
	 */
	public ParDiffBreakerPanel(String title) {
		// Passing a null border makes TitledBorder draw the look-and-feel's default border around
		// the caller's title.
		setBorder(new TitledBorder(null, title, TitledBorder.LEADING, TitledBorder.TOP, null, null));
		setLayout(null);
		JLabel lblNewLabel = new JLabel("三相：");
		lblNewLabel.setBounds(10, 22, 83, 20);
		add(lblNewLabel);

		JLabel lblA = new JLabel("A相：");
		lblA.setBounds(10, 52, 83, 20);
		add(lblA);

		JLabel lblB = new JLabel("B相：");
		lblB.setBounds(10, 82, 83, 20);
		add(lblB);

		JLabel lblC = new JLabel("C相：");
		lblC.setBounds(10, 112, 83, 20);

		add(lblC);

		// breakerComboBox1 is the three-phase row and boxes 2 to 4 are phases A to C. The rows are
		// 30 pixels apart, and the boxes end at x 477, inside the 490-pixel width that
		// ParDiffDigitalPanel gives this panel.
		breakerComboBox1 = new JComboBox();
		breakerComboBox1.setBounds(96, 22, 381, 21);
		add(breakerComboBox1);

		breakerComboBox2 = new JComboBox();
		breakerComboBox2.setBounds(96, 52, 381, 21);
		add(breakerComboBox2);

		breakerComboBox3 = new JComboBox();
		breakerComboBox3.setBounds(96, 82, 381, 21);
		add(breakerComboBox3);

		breakerComboBox4 = new JComboBox();
		breakerComboBox4.setBounds(96, 112, 381, 21);
		add(breakerComboBox4);

	}
}
