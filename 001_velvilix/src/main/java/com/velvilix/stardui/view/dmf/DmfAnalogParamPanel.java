/*
 * Builds a fixed-position form for the settings of one analog channel and exposes every input as a
 * public field for other code to fill and read. The top row holds index, name and ratio. Three
 * bordered groups below hold the rated values, the channel type with frequency, and the minimum,
 * maximum, slope and intercept values. The bottom row holds unit, magnitude and phase choices plus
 * previous and next buttons. The combo boxes are created without items, and no listener is
 * attached to any input or button here.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class DmfAnalogParamPanel extends JPanel {
	public JTextField idx_cfg;
	public JTextField name;
	public JTextField ratioValue;
	public JTextField primary;
	public JTextField secondary;
	public JTextField p_min;
	public JTextField p_max;
	public JTextField s_min;
	public JTextField s_max;
	public JTextField au;
	public JTextField bu;
	public JComboBox sIUnit;
	public JComboBox multipler;
	public JComboBox ps;
	public JComboBox type;
	public JComboBox flag;
	public JTextField freq;
	public JButton preButton;
	public JButton nextButton;
	public JComboBox comboBoxPh;
	/**
	 * Create the panel.
	 */
	public DmfAnalogParamPanel() {
		// With no layout manager every child needs explicit bounds, and nothing moves or resizes
		// when the panel changes size.
		setLayout(null);
		
		JLabel lblNewLabel = new JLabel("编号：");
		lblNewLabel.setBounds(10, 10, 54, 15);
		add(lblNewLabel);
		
		idx_cfg = new JTextField();
		idx_cfg.setBounds(49, 7, 75, 21);
		add(idx_cfg);
		// Under a null layout the bounds set above fix the size; the column count only changes the
		// preferred size.
		idx_cfg.setColumns(10);
		
		JLabel lblNewLabel_1 = new JLabel("名称：");
		lblNewLabel_1.setBounds(145, 10, 42, 15);
		add(lblNewLabel_1);
		
		name = new JTextField();
		name.setBounds(197, 7, 190, 21);
		add(name);
		name.setColumns(10);
		
		JLabel lblNewLabel_2 = new JLabel("变比：");
		lblNewLabel_2.setBounds(414, 10, 54, 15);
		add(lblNewLabel_2);
		
		ratioValue = new JTextField();
		ratioValue.setBounds(457, 7, 75, 21);
		add(ratioValue);
		ratioValue.setColumns(10);
		
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "\u901A\u9053\u7C7B\u578B\u53CA\u6807\u8BC6", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		// The groups are added in a different order from their top-to-bottom placement, which does
		// not matter because each has absolute bounds: this one sits at y 102, below the one at y
		// 35.
		panel.setBounds(10, 102, 522, 57);
		add(panel);
		// The group has its own null layout, so child coordinates are relative to it: type at (91,
		// 22) lands at (101, 124) on this panel.
		panel.setLayout(null);
		
		JLabel lblNewLabel_3 = new JLabel("通道类型：");
		lblNewLabel_3.setBounds(15, 25, 66, 15);
		panel.add(lblNewLabel_3);
		
		type = new JComboBox();
		type.setBounds(91, 22, 72, 21);
		panel.add(type);
		
		JLabel label = new JLabel("通道标识：");
		label.setBounds(176, 25, 66, 15);
		panel.add(label);
		
		flag = new JComboBox();
		flag.setBounds(252, 22, 77, 21);
		panel.add(flag);
		
		JLabel label_2 = new JLabel("频率：");
		label_2.setBounds(349, 25, 54, 15);
		panel.add(label_2);
		
		freq = new JTextField();
		freq.setBounds(413, 22, 80, 21);
		panel.add(freq);
		freq.setColumns(10);
		
		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "\u4E00\u6B21\u4E8C\u6B21", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_1.setBounds(10, 35, 522, 57);
		add(panel_1);
		
		JLabel label_1 = new JLabel("一次额定：");
		label_1.setBounds(15, 25, 66, 15);
		panel_1.add(label_1);
		
		primary = new JTextField();
		primary.setBounds(91, 22, 66, 21);
		panel_1.add(primary);
		primary.setColumns(10);
		
		JLabel label_3 = new JLabel("二次额定：");
		label_3.setBounds(180, 25, 66, 15);
		panel_1.add(label_3);
		
		secondary = new JTextField();
		secondary.setBounds(256, 22, 66, 21);
		panel_1.add(secondary);
		secondary.setColumns(10);
		
		JLabel lblNewLabel_4 = new JLabel("一二次标识：");
		lblNewLabel_4.setBounds(332, 25, 78, 15);
		panel_1.add(lblNewLabel_4);
		
		ps = new JComboBox();
		ps.setBounds(410, 22, 85, 21);
		panel_1.add(ps);
		
		JPanel panel_2 = new JPanel();
		panel_2.setLayout(null);
		panel_2.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "\u76F4\u6D41\u8BBE\u7F6E", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		// Height 95 fits two rows of fields, at y 22 and y 57.
		panel_2.setBounds(10, 169, 522, 95);
		add(panel_2);
		
		JLabel label_4 = new JLabel("一次最小值：");
		label_4.setBounds(15, 25, 88, 15);
		panel_2.add(label_4);
		
		p_min = new JTextField();
		p_min.setBounds(102, 22, 66, 21);
		panel_2.add(p_min);
		p_min.setColumns(10);
		
		JLabel label_5 = new JLabel("一次最大值：");
		label_5.setBounds(178, 25, 88, 15);
		panel_2.add(label_5);
		
		p_max = new JTextField();
		p_max.setBounds(265, 22, 66, 21);
		panel_2.add(p_max);
		p_max.setColumns(10);
		
		JLabel label_6 = new JLabel("二次最小值：");
		label_6.setBounds(352, 25, 88, 15);
		panel_2.add(label_6);
		
		s_min = new JTextField();
		s_min.setBounds(439, 22, 66, 21);
		panel_2.add(s_min);
		s_min.setColumns(10);
		
		JLabel label_7 = new JLabel("二次最大值：");
		label_7.setBounds(15, 60, 88, 15);
		panel_2.add(label_7);
		
		s_max = new JTextField();
		s_max.setBounds(102, 57, 66, 21);
		panel_2.add(s_max);
		s_max.setColumns(10);
		
		JLabel label_8 = new JLabel("斜率：");
		label_8.setBounds(194, 60, 61, 15);
		panel_2.add(label_8);
		
		au = new JTextField();
		au.setBounds(265, 57, 66, 21);
		panel_2.add(au);
		au.setColumns(10);
		
		JLabel lblNewLabel_5 = new JLabel("截距：");
		lblNewLabel_5.setBounds(363, 60, 43, 15);
		panel_2.add(lblNewLabel_5);
		
		bu = new JTextField();
		bu.setBounds(439, 57, 66, 21);
		panel_2.add(bu);
		bu.setColumns(10);
		
		// Labels pair with inputs only by coordinates, not by code order: this label at x 247 sits
		// beside comboBoxPh at x 287, while sIUnit below goes next to the unit label at x 10.
		JLabel label_9 = new JLabel("相别：");
		label_9.setBounds(247, 276, 42, 15);
		add(label_9);
		
		sIUnit = new JComboBox();
		sIUnit.setBounds(58, 274, 66, 21);
		add(sIUnit);
		
		JLabel label_10 = new JLabel("量级：");
		label_10.setBounds(134, 276, 42, 15);
		add(label_10);
		
		multipler = new JComboBox();
		multipler.setBounds(171, 274, 66, 21);
		add(multipler);
		
		// No action listener is attached to either button in this class.
		preButton = new JButton("上一路");
		preButton.setBounds(363, 272, 84, 23);
		add(preButton);
		
		nextButton = new JButton("下一路");
		nextButton.setBounds(448, 272, 84, 23);
		add(nextButton);
		
		JLabel label_11 = new JLabel("单位：");
		label_11.setBounds(10, 276, 42, 15);
		add(label_11);
		
		comboBoxPh = new JComboBox();
		comboBoxPh.setBounds(287, 274, 66, 21);
		add(comboBoxPh);

	}
}
