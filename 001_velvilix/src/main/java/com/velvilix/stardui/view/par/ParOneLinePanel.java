/*
 * Builds a fixed-position Swing form for editing one line record: serial number, name and matching
 * line at the top, then a bordered block of sequence impedance, admittance and line-length inputs.
 * To its right sit the phase count, ranging, PT/CT reversal and bus-selection options, followed by
 * a table and a bottom row of navigation and confirm/cancel buttons. The panel adds no listeners
 * and no logic. Every input and button is a public field, so the owning code fills in values,
 * reads them back and attaches the actions. Because the layout is null, each component's pixel
 * bounds are hard-coded, and moving one means adjusting its neighbours by hand.
 */
package com.velvilix.stardui.view.par;

import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class ParOneLinePanel extends JPanel {

	private static final long serialVersionUID = -8101697582855777012L;
	/**
	 * Serial-number field at the top left, beside the 序号 label.
	 */
	public JTextField wNo;
	public JTextField chName;
	public JTextField fReZ1;
	public JTextField fImZ1;
	public JTextField fReZ0;
	public JTextField fImZ0;
	public JTextField fReY1;
	public JTextField fImY1;
	public JTextField fReY0;
	public JTextField fImY0;
	public JTextField fReNearZ1;
	public JTextField fImNearZ1;
	public JTextField fReRemoteZ1;
	public JTextField fImRemoteZ1;
	public JTextField fLineLength;
	/**
	 * Shown inside a scroll pane spanning x 22–671 and y 296–382, between the options and the
	 * bottom buttons. No model is set here, so the table stays empty until one is assigned.
	 */
	public JTable table;
	/**
	 * Phase count. It is disabled at construction, so the user can only see a value that other
	 * code puts in.
	 */
	public JComboBox chPhaseNum;
	/**
	 * byIsLocation and byIsNotLocation share one ButtonGroup, so selecting one clears the other.
	 * Neither starts selected.
	 */
	public JRadioButton byIsLocation;
	public JRadioButton byIsNotLocation;
	/**
	 * NOTAUTOBUS (use the matching bus chosen in wVsBus) and AUTOBUS (find the faulted bus
	 * automatically) form a second exclusive group, separate from the ranging pair.
	 */
	public JRadioButton NOTAUTOBUS;
	public JRadioButton AUTOBUS;
	/**
	 * Unlike the two pairs above, this button and ctNegRadioButton belong to no ButtonGroup, so
	 * each one toggles on and off independently.
	 */
	public JRadioButton ptNegRadionButton; //PT反向
	public JRadioButton ctNegRadioButton;//CT反向
	public JButton protectButton;
	/**
	 * Bus list placed on the same row as NOTAUTOBUS.
	 */
	public JComboBox wVsBus;
	public JComboBox volComboBox;
	public JButton preButton;
	public JButton nextButton;
	public JComboBox deviceOneCommboBox;
	public JButton enterBtn;
	public JButton cancelBtn;
	public JCheckBox changePtCt;
	public JLabel ptCt;
	
	public ParOneLinePanel() {
		// With a null layout nothing resizes with the panel. Every setBounds below is in absolute
		// pixels, relative to this panel or to the inner bordered panel.
		setLayout(null);
		
		JLabel lblNewLabel = new JLabel("序号：");
		lblNewLabel.setBounds(22, 20, 45, 20);
		add(lblNewLabel);
		
		// Buttons labelled previous group and next group. They share the y = 390 row with the
		// confirm and cancel buttons.
		preButton = new JButton("<< 上一组");
		preButton.setBounds(32, 390, 109, 23);
		add(preButton);
		
		nextButton = new JButton("下一组 >>");
		nextButton.setBounds(187, 390, 109, 23);
		add(nextButton);
		
		wNo = new JTextField();
		wNo.setBounds(66, 20, 66, 21);
		add(wNo);
		wNo.setColumns(10);
		
		JLabel label = new JLabel("名称：");
		label.setBounds(142, 20, 46, 20);
		add(label);
		
		chName = new JTextField();
		chName.setBounds(187, 20, 125, 21);
		add(chName);
		chName.setColumns(10);
		
		JLabel label_1 = new JLabel("对应线路：");
		label_1.setBounds(322, 20, 79, 20);
		add(label_1);
		
		deviceOneCommboBox = new JComboBox();
		deviceOneCommboBox.setBounds(411, 20, 134, 21);
		add(deviceOneCommboBox);
		
		// The inner bordered panel has its own null layout, so its children's coordinates are
		// relative to its top-left corner at (22, 58). For example, fReZ1 at (110, 10) appears at
		// (132, 68) on this panel.
		JPanel panel = new JPanel();
		panel.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		panel.setBounds(22, 58, 362, 229);
		add(panel);
		panel.setLayout(null);
		
		JLabel lblNewLabel_1 = new JLabel("正序阻抗：");
		lblNewLabel_1.setBounds(10, 10, 90, 20);
		panel.add(lblNewLabel_1);
		
		// Each row is a real-part field at x 110, a "+j" label, an imaginary-part field at x 222
		// and a unit label at x 298, read together as re + j·im. The first row is the
		// positive-sequence impedance.
		fReZ1 = new JTextField();
		fReZ1.setBounds(110, 10, 66, 21);
		panel.add(fReZ1);
		fReZ1.setColumns(10);
		
		JLabel lblj = new JLabel("+j");
		lblj.setBounds(186, 10, 26, 20);
		panel.add(lblj);
		
		fImZ1 = new JTextField();
		fImZ1.setBounds(222, 10, 66, 21);
		panel.add(fImZ1);
		fImZ1.setColumns(10);
		
		JLabel lblkm = new JLabel("Ω/km");
		lblkm.setBounds(298, 10, 54, 20);
		panel.add(lblkm);
		
		// Zero-sequence impedance row. It follows the same four-column pattern as the row above.
		JLabel label_2 = new JLabel("零序阻抗：");
		label_2.setBounds(10, 41, 90, 20);
		panel.add(label_2);
		
		fReZ0 = new JTextField();
		fReZ0.setColumns(10);
		fReZ0.setBounds(110, 41, 66, 21);
		panel.add(fReZ0);
		
		JLabel label_3 = new JLabel("+j");
		label_3.setBounds(186, 40, 26, 20);
		panel.add(label_3);
		
		fImZ0 = new JTextField();
		fImZ0.setColumns(10);
		fImZ0.setBounds(222, 41, 66, 21);
		panel.add(fImZ0);
		
		JLabel lblkm_1 = new JLabel("Ω/km");
		lblkm_1.setBounds(298, 44, 54, 15);
		panel.add(lblkm_1);
		
		// Positive- and zero-sequence admittance rows follow, then the near-side and remote-side
		// impedance rows, all with the same columns.
		JLabel label_5 = new JLabel("正序导纳：");
		label_5.setBounds(10, 75, 90, 20);
		panel.add(label_5);
		
		fReY1 = new JTextField();
		fReY1.setColumns(10);
		fReY1.setBounds(110, 75, 66, 21);
		panel.add(fReY1);
		
		JLabel label_6 = new JLabel("+j");
		label_6.setBounds(186, 75, 26, 15);
		panel.add(label_6);
		
		fImY1 = new JTextField();
		fImY1.setColumns(10);
		fImY1.setBounds(222, 75, 66, 21);
		panel.add(fImY1);
		
		JLabel lblkm_2 = new JLabel("Ω/km");
		lblkm_2.setBounds(298, 78, 54, 15);
		panel.add(lblkm_2);
		
		JLabel label_8 = new JLabel("零序导纳：");
		label_8.setBounds(10, 108, 90, 20);
		panel.add(label_8);
		
		fReY0 = new JTextField();
		fReY0.setColumns(10);
		fReY0.setBounds(110, 105, 66, 21);
		panel.add(fReY0);
		
		JLabel label_9 = new JLabel("+j");
		label_9.setBounds(186, 108, 26, 15);
		panel.add(label_9);
		
		fImY0 = new JTextField();
		fImY0.setColumns(10);
		fImY0.setBounds(222, 106, 66, 21);
		panel.add(fImY0);
		
		JLabel lblkm_3 = new JLabel("Ω/km");
		lblkm_3.setBounds(298, 111, 54, 15);
		panel.add(lblkm_3);
		
		JLabel label_11 = new JLabel("本侧阻抗：");
		label_11.setBounds(10, 134, 90, 20);
		panel.add(label_11);
		
		fReNearZ1 = new JTextField();
		fReNearZ1.setColumns(10);
		fReNearZ1.setBounds(110, 134, 66, 21);
		panel.add(fReNearZ1);
		
		JLabel label_12 = new JLabel("+j");
		label_12.setBounds(186, 133, 26, 15);
		panel.add(label_12);
		
		fImNearZ1 = new JTextField();
		fImNearZ1.setColumns(10);
		fImNearZ1.setBounds(222, 134, 66, 21);
		panel.add(fImNearZ1);
		
		JLabel lblkm_4 = new JLabel("Ω/km");
		lblkm_4.setBounds(298, 137, 54, 15);
		panel.add(lblkm_4);
		
		JLabel label_14 = new JLabel("对侧阻抗：");
		label_14.setBounds(10, 166, 90, 20);
		panel.add(label_14);
		
		fReRemoteZ1 = new JTextField();
		fReRemoteZ1.setColumns(10);
		fReRemoteZ1.setBounds(110, 166, 66, 21);
		panel.add(fReRemoteZ1);
		
		JLabel label_15 = new JLabel("+j");
		label_15.setBounds(186, 166, 26, 15);
		panel.add(label_15);
		
		fImRemoteZ1 = new JTextField();
		fImRemoteZ1.setColumns(10);
		fImRemoteZ1.setBounds(222, 166, 66, 21);
		panel.add(fImRemoteZ1);
		
		JLabel lblkm_5 = new JLabel("Ω/km");
		lblkm_5.setBounds(298, 169, 54, 15);
		panel.add(lblkm_5);
		
		// The line-length row has a single value field and a km unit, with no imaginary part.
		JLabel label_17 = new JLabel("线路长度:");
		label_17.setBounds(10, 196, 90, 20);
		panel.add(label_17);
		
		fLineLength = new JTextField();
		fLineLength.setColumns(10);
		fLineLength.setBounds(110, 196, 66, 21);
		panel.add(fLineLength);
		
		JLabel lblKm = new JLabel("km");
		lblKm.setBounds(186, 196, 54, 15);
		panel.add(lblKm);
		
		JLabel label_18 = new JLabel("相数：");
		label_18.setBounds(405, 68, 45, 15);
		add(label_18);
		
		// The combo box is created empty. It is filled by whoever owns the panel.
		chPhaseNum = new JComboBox();
		chPhaseNum.setBounds(460, 65, 85, 21);
		chPhaseNum.setEnabled(false);
		add(chPhaseNum);
		
		protectButton = new JButton("开关量设置");
		protectButton.setBounds(561, 64, 109, 23);
		add(protectButton);
		
		// The groups are local variables, and only the buttons are kept as fields. Selection state
		// is therefore read from each button's own isSelected.
		ButtonGroup buttonGroup = new ButtonGroup();
		
		byIsLocation = new JRadioButton("测距");
		byIsLocation.setBounds(404, 105, 79, 23);
		add(byIsLocation);
		buttonGroup.add(byIsLocation);
		
		byIsNotLocation = new JRadioButton("不测距");
		byIsNotLocation.setBounds(496, 105, 79, 23);
		add(byIsNotLocation);
		buttonGroup.add(byIsNotLocation);
		
		ButtonGroup buttonGroup1 = new ButtonGroup();
		NOTAUTOBUS = new JRadioButton("使用对应母线");
		NOTAUTOBUS.setBounds(404, 183, 120, 23);
		add(NOTAUTOBUS);
		buttonGroup1.add(NOTAUTOBUS);
		AUTOBUS = new JRadioButton("自动寻找故障母线");
		AUTOBUS.setBounds(404, 221, 188, 23);
		add(AUTOBUS);
		buttonGroup1.add(AUTOBUS);
		
		// The table is set as the scroll pane's viewport view, which gives it scrolling and a
		// visible column header.
		table = new JTable();
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(22, 296, 649, 86);
		add(scrollPane);
		scrollPane.setViewportView(table);
		
		wVsBus = new JComboBox();
		wVsBus.setBounds(527, 184, 144, 21);
		add(wVsBus);
		
		enterBtn = new JButton("确定");
		enterBtn.setBounds(430, 390, 102, 23);
		add(enterBtn);
		
		cancelBtn = new JButton("取消");
		cancelBtn.setBounds(564, 390, 102, 23);
		add(cancelBtn);
		
		// Ratio-change check box on the top row, with the empty ptCt label placed just to its
		// right so other code can show text there.
		changePtCt = new JCheckBox("修改变比");
		changePtCt.setBounds(561, 19, 103, 23);
		add(changePtCt);
		
		ptCt = new JLabel("");
		ptCt.setBounds(645, 23, 54, 15);
		add(ptCt);
		
		ptNegRadionButton = new JRadioButton("PT反向");
		ptNegRadionButton.setBounds(404, 143, 79, 23);
		add(ptNegRadionButton);
		
		ctNegRadioButton = new JRadioButton("CT反向");
		ctNegRadioButton.setBounds(496, 143, 79, 23);
		add(ctNegRadioButton);
		
		JLabel label_4 = new JLabel("电压等级：");
		label_4.setBounds(527, 20, 79, 20);
		
		volComboBox = new JComboBox();
		volComboBox.setBounds(600, 20, 70, 21);
	}
}
