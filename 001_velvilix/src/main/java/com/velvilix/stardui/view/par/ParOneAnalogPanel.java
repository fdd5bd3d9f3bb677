/*
 * Builds an editor form for one analog channel. Channel number, name and PT/CT ratio run along the
 * top. Below them are a bordered block of secondary-value limits, a bordered block of units and
 * the primary conversion factor, a row for base frequency, channel type, ratio intercept and
 * secondary rated value, and previous/next buttons. Every input is a public field created empty or
 * unchecked and has no listeners, so the owning code loads a channel into the fields, reads edits
 * back and wires the two buttons to step between channels.
 */
package com.velvilix.stardui.view.par;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * 无名模拟量通道面板
 *
 */
public class ParOneAnalogPanel extends JPanel {

	private static final long serialVersionUID = 1185837912929224587L;
	/**
	 * The text fields hold values as typed strings; nothing here parses or checks them, so
	 * converting limits, ratios and units to numbers happens in the code that reads them.
	 */
	public JTextField wNo;
	public JTextField chName;
	public JTextField fPCTK;
	public JTextField fLimitHigh;
	public JTextField fLimitHigh3;
	public JTextField fLimitLow;
	public JTextField fLimitHigh5;
	public JTextField fChange;
	public JTextField fLimitHigh7;
	public JTextField unit1;
	public JTextField unit2;
	public JTextField fOneRatio;
	public JTextField fX01;
	public JTextField fRate2;
	/**
	 * Each checkbox labelled 屏蔽 sits to the right of one limit field: LIMITHIGHPB with fLimitHigh,
	 * LIMITLOWPB with fLimitLow, CHANGEPB with fChange, and the 3, 5 and 7 variants with
	 * fLimitHigh3, fLimitHigh5 and fLimitHigh7. Only their position pairs them; ticking one does
	 * not disable its field.
	 */
	public JCheckBox LIMITHIGHPB = null;
	public JCheckBox LIMITHIGH3PB = null;
	public JCheckBox LIMITLOWPB = null;
	public JCheckBox LIMITHIGH5PB = null;
	public JCheckBox CHANGEPB = null;
	public JCheckBox LIMITHIGH7PB = null;
	/**
	 * These raw-typed combo boxes have no items, so the caller must add the frequency and type
	 * choices before any selection exists.
	 */
	public JComboBox byBaseFreq;
	public JComboBox byType;
	public JButton preButton;
	public JButton nextButton;

	/**
	 * Create the panel.
	 */
	public ParOneAnalogPanel() {
		setLayout(null);

		JLabel lblNewLabel = new JLabel("通道序号：");
		lblNewLabel.setBounds(33, 20, 82, 23);
		add(lblNewLabel);

		JLabel label = new JLabel("通道名称：");
		label.setBounds(229, 20, 83, 23);
		add(label);

		wNo = new JTextField();
		wNo.setBounds(125, 20, 82, 23);
		add(wNo);
		wNo.setColumns(10);

		chName = new JTextField();
		chName.setBounds(322, 20, 263, 23);
		add(chName);
		chName.setColumns(10);

		JLabel lblPtct = new JLabel("PT/CT变比：");
		lblPtct.setBounds(595, 20, 87, 23);
		add(lblPtct);

		fPCTK = new JTextField();
		fPCTK.setBounds(703, 20, 90, 23);
		add(fPCTK);
		fPCTK.setColumns(10);

		// This nested panel has its own null layout, so its children's bounds are relative to it:
		// fLimitHigh at (94,25) inside a panel at (33,60) appears at (127,85) in the outer form.
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "限值（二次值）", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel.setBounds(33, 60, 760, 126);
		add(panel);
		panel.setLayout(null);

		// The limits form a 3-by-2 grid with rows at y 25, 55 and 85: the left column holds the
		// upper, lower and sudden-change limits, and the right column the 3rd, 5th and 7th
		// harmonic upper limits.
		JLabel lblNewLabel_1 = new JLabel("上限：");
		lblNewLabel_1.setBounds(20, 25, 47, 23);
		panel.add(lblNewLabel_1);

		fLimitHigh = new JTextField();
		fLimitHigh.setBounds(94, 25, 145, 23);
		panel.add(fLimitHigh);
		fLimitHigh.setColumns(10);

		LIMITHIGHPB = new JCheckBox("屏蔽");
		LIMITHIGHPB.setBounds(250, 25, 66, 23);
		panel.add(LIMITHIGHPB);

		JLabel label_1 = new JLabel("三次谐波上限：");
		label_1.setBounds(376, 25, 117, 23);
		panel.add(label_1);

		fLimitHigh3 = new JTextField();
		fLimitHigh3.setBounds(515, 25, 136, 23);
		panel.add(fLimitHigh3);
		fLimitHigh3.setColumns(10);

		LIMITHIGH3PB = new JCheckBox("屏蔽");
		LIMITHIGH3PB.setBounds(669, 25, 66, 23);
		panel.add(LIMITHIGH3PB);

		JLabel label_2 = new JLabel("下限：");
		label_2.setBounds(20, 55, 54, 23);
		panel.add(label_2);

		fLimitLow = new JTextField();
		fLimitLow.setBounds(94, 55, 145, 23);
		panel.add(fLimitLow);
		fLimitLow.setColumns(10);

		LIMITLOWPB = new JCheckBox("屏蔽");
		LIMITLOWPB.setBounds(250, 55, 66, 23);
		panel.add(LIMITLOWPB);

		JLabel lblNewLabel_2 = new JLabel("五次谐波上限：");
		lblNewLabel_2.setBounds(376, 55, 117, 23);
		panel.add(lblNewLabel_2);

		fLimitHigh5 = new JTextField();
		fLimitHigh5.setBounds(515, 55, 136, 23);
		panel.add(fLimitHigh5);
		fLimitHigh5.setColumns(10);

		LIMITHIGH5PB = new JCheckBox("屏蔽");
		LIMITHIGH5PB.setBounds(669, 55, 66, 23);
		panel.add(LIMITHIGH5PB);

		JLabel label_3 = new JLabel("突变：");
		label_3.setBounds(20, 85, 54, 20);
		panel.add(label_3);

		fChange = new JTextField();
		fChange.setBounds(94, 85, 145, 23);
		panel.add(fChange);
		fChange.setColumns(10);

		CHANGEPB = new JCheckBox("屏蔽");
		CHANGEPB.setBounds(250, 84, 66, 23);
		panel.add(CHANGEPB);

		JLabel label_4 = new JLabel("七次谐波上限:");
		label_4.setBounds(376, 85, 117, 23);
		panel.add(label_4);

		fLimitHigh7 = new JTextField();
		fLimitHigh7.setBounds(515, 85, 136, 23);
		panel.add(fLimitHigh7);
		fLimitHigh7.setColumns(10);

		LIMITHIGH7PB = new JCheckBox("屏蔽");
		LIMITHIGH7PB.setBounds(669, 84, 66, 23);
		panel.add(LIMITHIGH7PB);

		// The second bordered block sits 12 px below the limits block, which ends at 60+126=186
		// while this one starts at 198.
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "单位", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_1.setBounds(33, 198, 760, 77);
		add(panel_1);
		panel_1.setLayout(null);

		JLabel lblNewLabel_3 = new JLabel("一次值单位：");
		lblNewLabel_3.setBounds(10, 30, 93, 23);
		panel_1.add(lblNewLabel_3);

		unit1 = new JTextField();
		unit1.setBounds(113, 30, 105, 23);
		panel_1.add(unit1);
		unit1.setColumns(10);

		JLabel lblNewLabel_4 = new JLabel("二次值单位：");
		lblNewLabel_4.setBounds(228, 30, 93, 23);
		panel_1.add(lblNewLabel_4);

		unit2 = new JTextField();
		unit2.setBounds(331, 30, 94, 23);
		panel_1.add(unit2);
		unit2.setColumns(10);

		JLabel lblNewLabel_5 = new JLabel("转换为一次值系数：");
		lblNewLabel_5.setBounds(446, 30, 149, 23);
		panel_1.add(lblNewLabel_5);

		fOneRatio = new JTextField();
		fOneRatio.setBounds(614, 30, 105, 23);
		panel_1.add(fOneRatio);
		fOneRatio.setColumns(10);

		// The bottom row goes back onto the outer panel, at y=295, just under the units block that
		// ends at 198+77=275.
		JLabel lblNewLabel_6 = new JLabel("基波频率：");
		lblNewLabel_6.setBounds(33, 295, 76, 23);
		add(lblNewLabel_6);

		byBaseFreq = new JComboBox();
		byBaseFreq.setBounds(108, 295, 70, 23);
		add(byBaseFreq);

		JLabel label_5 = new JLabel("通道类型：");
		label_5.setBounds(188, 296, 80, 20);
		add(label_5);

		byType = new JComboBox();
		byType.setBounds(278, 295, 96, 23);
		add(byType);

		JLabel label_6 = new JLabel("变比截距：");
		label_6.setBounds(395, 295, 76, 23);
		add(label_6);

		fX01 = new JTextField();
		fX01.setBounds(481, 295, 76, 23);
		add(fX01);
		fX01.setColumns(10);

		JLabel label_7 = new JLabel("二次额定值：");
		label_7.setBounds(582, 295, 100, 23);
		add(label_7);

		fRate2 = new JTextField();
		fRate2.setBounds(703, 295, 76, 23);
		add(fRate2);
		fRate2.setColumns(10);

		// Only the navigation buttons are created here; which channel counts as previous or next
		// is decided by the listener the owner adds.
		preButton = new JButton("<< 上一路");
		preButton.setBounds(427, 345, 113, 25);
		add(preButton);

		nextButton = new JButton("下一路 >>");
		nextButton.setBounds(606, 345, 104, 25);
		add(nextButton);

	}

}
