/*
 * Builds the editing form for one transformer winding. The top row has a check box, a location
 * drop-down, a 61850 model index field, and buttons for setting the voltage and current channels.
 * Below it, three titled boxes hold the ratings, the branch count and connection phase, and the
 * neutral-point grounding channel numbers. Every input is a public field that starts empty or with
 * no items, so the owner fills the drop-downs, reads the text and wires the buttons.
 */
package com.velvilix.stardui.view.dmf.bak;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class DmfTransformerWindingPanel extends JPanel {
	private static final long serialVersionUID = 3078919543751232373L;
	public JComboBox location;
	public JTextField srcRef;
	public JTextField VRtg;
	public JTextField ARtg;
	public JTextField zgap_idx;
	public JTextField bran_num;
	public JButton setV;
	public JButton setA;
	public JCheckBox checkBox;
	public JComboBox wG;
	public JTextField zsgap_idx;

	/**
	 * Create the panel.
	 */
	public DmfTransformerWindingPanel() {
		setLayout(null);
		// The panel sets its own position and size; these hold only while its parent uses a null
		// layout, because a layout manager would reset the bounds.
		this.setBounds(10, 10, 773, 180);
		// The border title always reads "Winding 1", whatever the instance.
		this.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "绕组1", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));

		JLabel lblNewLabel_4 = new JLabel("位置：");
		lblNewLabel_4.setBounds(49, 30, 41, 15);
		add(lblNewLabel_4);

		location = new JComboBox();
		location.setBounds(88, 27, 125, 21);
		add(location);

		JLabel lblNewLabel_5 = new JLabel("61850模型索引：");
		lblNewLabel_5.setBounds(223, 30, 108, 15);
		add(lblNewLabel_5);

		srcRef = new JTextField();
		srcRef.setBounds(341, 27, 125, 21);
		add(srcRef);
		srcRef.setColumns(10);

		JPanel panel_2 = new JPanel();
		panel_2.setBorder(
				new TitledBorder(new LineBorder(new Color(0, 0, 0)), "额定值", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		// The three inner boxes split the width from left to right: ratings at x 21–229, branch
		// and connection at 233–438, and "other" at 440–762.
		panel_2.setBounds(21, 63, 208, 94);
		add(panel_2);
		// The nested boxes also use a null layout, so each child's coordinates are relative to its
		// box, not to the winding panel.
		panel_2.setLayout(null);

		JLabel lblNewLabel_6 = new JLabel("额定电压(kV)：");
		lblNewLabel_6.setBounds(10, 24, 91, 15);
		panel_2.add(lblNewLabel_6);

		VRtg = new JTextField();
		VRtg.setBounds(111, 21, 81, 21);
		panel_2.add(VRtg);
		VRtg.setColumns(10);

		JLabel lbla = new JLabel("一次额定电流(A):");
		lbla.setBounds(10, 54, 102, 15);
		panel_2.add(lbla);

		ARtg = new JTextField();
		ARtg.setColumns(10);
		ARtg.setBounds(111, 51, 81, 21);
		panel_2.add(ARtg);

		JPanel panel_4 = new JPanel();
		panel_4.setLayout(null);
		panel_4.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "其他", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_4.setBounds(440, 63, 322, 94);
		add(panel_4);

		JLabel label_2 = new JLabel("中性点直接接地电流通道号：");
		label_2.setBounds(10, 24, 171, 15);
		panel_4.add(label_2);

		zgap_idx = new JTextField();
		zgap_idx.setColumns(10);
		zgap_idx.setBounds(181, 21, 124, 21);
		panel_4.add(zgap_idx);

		JLabel label_3 = new JLabel("中性点间隙电流接地通道号：");
		label_3.setBounds(10, 54, 171, 15);
		panel_4.add(label_3);

		zsgap_idx = new JTextField();
		zsgap_idx.setColumns(10);
		zsgap_idx.setBounds(181, 52, 124, 21);
		panel_4.add(zsgap_idx);

		JPanel panel_3 = new JPanel();
		panel_3.setLayout(null);
		panel_3.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "分支与接法", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		panel_3.setBounds(233, 63, 205, 94);
		add(panel_3);

		JLabel label_4 = new JLabel("分支数：");
		label_4.setBounds(10, 24, 62, 15);
		panel_3.add(label_4);

		bran_num = new JTextField();
		bran_num.setColumns(10);
		bran_num.setBounds(74, 21, 121, 21);
		panel_3.add(bran_num);

		JLabel label_5 = new JLabel("接线相别:");
		label_5.setBounds(10, 54, 62, 15);
		panel_3.add(label_5);

		wG = new JComboBox();
		wG.setBounds(74, 51, 121, 21);
		panel_3.add(wG);

		setV = new JButton("设置电压通道");
		setV.setBounds(476, 26, 125, 23);
		add(setV);

		setA = new JButton("设置电流通道");
		setA.setBounds(611, 26, 125, 23);
		add(setA);

		// The check box has no text and sits just left of the location row; nothing in this class
		// reads its state.
		checkBox = new JCheckBox("");
		checkBox.setBounds(21, 27, 21, 23);
		add(checkBox);

	}
}
