/*
 * Builds the device system-configuration form on a null layout. It holds identity fields (company,
 * station, device name, address, voltage in kV) and a titled box of A to D segment lengths and C/D
 * recording intervals counted in cycles. Below those come a time-sync box, a steady-state
 * recording box, and a bottom area of board, channel and group counts plus sampling frequency.
 * Every control is a public field left empty: the constructor loads no values, fills neither combo
 * box and attaches no listeners, so outside code populates and reads them.
 */
package com.velvilix.stardui.view.par;

import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class ParSysconfigPanel extends JPanel {
	private static final long serialVersionUID = 4974923375030183725L;
	/**
	 * The text fields hold every value as a string, and nothing here parses or checks them, so
	 * fields meant for numbers, such as byAddr or wASegLength, accept any text.
	 */
	public JTextField chCompany;
	public JTextField chStation;
	public JTextField chName;
	public JTextField byAddr;
	public JTextField fVoltageLevel;
	public JTextField wASegLength;
	public JTextField wBSegLength;
	public JTextField wCSegLength;
	public JTextField wDSegLength;
	public JTextField wCSegInterval;
	public JTextField wDSegInterval;
	public JTextField wNormalRecInterval;
	public JTextField wADBoardNum;
	public JTextField wDigBoardNum;
	public JTextField wAnalogChnNum;
	public JTextField wDigitalChnNum;
	public JTextField wLineNum;
	/**
	 * GPS, SNTP and NoVeriryTime form one exclusive time-sync choice, while noNormalRec and
	 * normalRec form a separate exclusive recording choice.
	 */
	public JRadioButton GPS;
	public JRadioButton SNTP;
	public JRadioButton NoVeriryTime;
	public JComboBox byGPSMode;
	public JRadioButton noNormalRec;
	public JRadioButton normalRec;
	public JComboBox dwSample;
	public JTextField chSNTPServerIP;

	public ParSysconfigPanel() {
		// Positions are absolute pixels. The three titled boxes also use null layouts, so their
		// children's bounds are measured from each box's top-left corner, not from this panel.
		this.setLayout(null);
		JLabel lblNewLabel = new JLabel("公司名称：");
		lblNewLabel.setBounds(32, 40, 77, 23);
		add(lblNewLabel);

		chCompany = new JTextField();
		chCompany.setBounds(113, 40, 303, 23);
		add(chCompany);
		// Under the null layout the width comes from setBounds, so this and every later setColumns
		// call has no visible effect.
		chCompany.setColumns(10);

		JLabel lblNewLabel_1 = new JLabel("厂站名称：");
		lblNewLabel_1.setBounds(474, 40, 77, 23);
		add(lblNewLabel_1);

		chStation = new JTextField();
		chStation.setBounds(561, 40, 312, 23);
		add(chStation);
		chStation.setColumns(10);

		JLabel lblNewLabel_2 = new JLabel("装置名称：");
		lblNewLabel_2.setBounds(33, 79, 77, 23);
		add(lblNewLabel_2);

		chName = new JTextField();
		chName.setBounds(113, 80, 303, 23);
		add(chName);
		chName.setColumns(10);

		JLabel lblNewLabel_3 = new JLabel("装置地址：");
		lblNewLabel_3.setBounds(474, 80, 77, 23);
		add(lblNewLabel_3);

		byAddr = new JTextField();
		byAddr.setBounds(560, 80, 84, 23);
		add(byAddr);
		byAddr.setColumns(10);

		JLabel lblNewLabel_4 = new JLabel("电压等级：");
		lblNewLabel_4.setBounds(654, 80, 96, 23);
		add(lblNewLabel_4);

		fVoltageLevel = new JTextField();
		fVoltageLevel.setBounds(760, 80, 77, 23);
		add(fVoltageLevel);
		fVoltageLevel.setColumns(10);

		JLabel lblNewLabel_5 = new JLabel("kV");
		lblNewLabel_5.setBounds(853, 82, 20, 23);
		add(lblNewLabel_5);

		JPanel panel = new JPanel();
		panel.setBounds(30, 129, 843, 80);
		panel.setLayout(null);
		// Per its title, every value in this box counts cycles; the four segment fields are 45
		// pixels wide, and the two interval fields are 50 and 60.
		panel.setBorder(new TitledBorder(new LineBorder(Color.GRAY, 1), "段长设置（以周波为单位）"));
		add(panel);

		JLabel lblA = new JLabel("A段：");
		lblA.setBounds(20, 30, 38, 20);
		panel.add(lblA);

		wASegLength = new JTextField();
		wASegLength.setBounds(69, 30, 45, 21);
		panel.add(wASegLength);
		wASegLength.setColumns(10);

		JLabel lblB = new JLabel("B段：");
		lblB.setBounds(124, 30, 38, 20);
		panel.add(lblB);

		wBSegLength = new JTextField();
		wBSegLength.setBounds(172, 30, 45, 21);
		panel.add(wBSegLength);
		wBSegLength.setColumns(10);

		JLabel lblC = new JLabel("C段：");
		lblC.setBounds(227, 30, 38, 20);
		panel.add(lblC);

		wCSegLength = new JTextField();
		wCSegLength.setBounds(286, 30, 45, 21);
		panel.add(wCSegLength);
		wCSegLength.setColumns(10);

		JLabel lblD = new JLabel("D段：");
		lblD.setBounds(341, 30, 38, 20);
		panel.add(lblD);

		wDSegLength = new JTextField();
		wDSegLength.setBounds(402, 30, 45, 21);
		panel.add(wDSegLength);
		wDSegLength.setColumns(10);

		JLabel label = new JLabel("C段记录间隔：");
		label.setBounds(466, 26, 98, 23);
		panel.add(label);

		wCSegInterval = new JTextField();
		wCSegInterval.setBounds(574, 30, 50, 23);
		panel.add(wCSegInterval);
		wCSegInterval.setColumns(10);

		JLabel lblDd = new JLabel("D段记录间隔：");
		lblDd.setBounds(647, 30, 100, 23);
		panel.add(lblDd);

		wDSegInterval = new JTextField();
		wDSegInterval.setBounds(757, 30, 60, 23);
		panel.add(wDSegInterval);
		wDSegInterval.setColumns(10);

		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setBorder(new TitledBorder(new LineBorder(Color.GRAY, 1), "校时设置"));
		panel_1.setBounds(33, 244, 441, 112);
		add(panel_1);
		// The ButtonGroup is a local variable but stays in effect after the constructor returns,
		// because each added button's model keeps a reference to it; with nothing selected at
		// first, no time-sync mode shows until outside code picks one.
		ButtonGroup group = new ButtonGroup();
		GPS = new JRadioButton("GPS校时");
		GPS.setBounds(20, 22, 95, 20);
		panel_1.add(GPS);
		group.add(GPS);

		SNTP = new JRadioButton("SNTP校时");
		SNTP.setBounds(20, 50, 95, 20);
		panel_1.add(SNTP);
		group.add(SNTP);

		NoVeriryTime = new JRadioButton("无校时");
		NoVeriryTime.setBounds(20, 78, 95, 20);
		panel_1.add(NoVeriryTime);
		group.add(NoVeriryTime);

		// The mode combo box sits on the GPS row and the server IP field on the SNTP row; nothing
		// here enables or disables them according to the selected radio button.
		byGPSMode = new JComboBox();
		byGPSMode.setBounds(224, 23, 177, 21);
		panel_1.add(byGPSMode);

		JLabel lblgps = new JLabel("校时方式");
		lblgps.setBounds(134, 23, 76, 20);
		panel_1.add(lblgps);

		JLabel label_1 = new JLabel("服务器IP");
		label_1.setBounds(135, 50, 76, 20);
		panel_1.add(label_1);

		chSNTPServerIP = new JTextField();
		chSNTPServerIP.setBounds(222, 50, 177, 21);
		panel_1.add(chSNTPServerIP);
		chSNTPServerIP.setColumns(10);

		JPanel panel_2 = new JPanel();
		panel_2.setBounds(544, 245, 325, 112);
		panel_2.setLayout(null);
		panel_2.setBorder(new TitledBorder(new LineBorder(Color.GRAY, 1), "稳态数据录波"));
		add(panel_2);

		// This second group is independent, so choosing a recording option never clears the
		// time-sync choice above.
		ButtonGroup group_1 = new ButtonGroup();
		noNormalRec = new JRadioButton("不记录");
		noNormalRec.setBounds(10, 36, 90, 20);
		panel_2.add(noNormalRec);
		group_1.add(noNormalRec);

		normalRec = new JRadioButton("记录");
		normalRec.setBounds(10, 70, 90, 20);
		panel_2.add(normalRec);
		group_1.add(normalRec);

		JLabel lblN = new JLabel("记录间隔");
		lblN.setBounds(106, 70, 64, 20);
		panel_2.add(lblN);

		// The recording interval is in cycles, per the label after it, and the field stays
		// editable whichever recording option is selected.
		wNormalRecInterval = new JTextField();
		wNormalRecInterval.setBounds(180, 70, 51, 21);
		panel_2.add(wNormalRecInterval);
		wNormalRecInterval.setColumns(10);

		JLabel label_2 = new JLabel("周波");
		label_2.setBounds(241, 70, 54, 20);
		panel_2.add(label_2);

		// The bottom area has board and channel counts in one row at y 380, then group count and
		// sampling frequency at y 430; the labels for wDigBoardNum and wDigitalChnNum carry the
		// same text, so only their position tells them apart.
		JLabel lblAdXzu = new JLabel("A/D板数：");
		lblAdXzu.setBounds(39, 380, 71, 23);
		add(lblAdXzu);

		wADBoardNum = new JTextField();
		wADBoardNum.setBounds(118, 380, 85, 23);
		add(wADBoardNum);
		wADBoardNum.setColumns(10);

		JLabel label_3 = new JLabel("开关量数：");
		label_3.setBounds(237, 380, 77, 23);
		add(label_3);

		wDigBoardNum = new JTextField();
		wDigBoardNum.setBounds(328, 380, 85, 20);
		add(wDigBoardNum);
		wDigBoardNum.setColumns(10);

		JLabel label_4 = new JLabel("模拟量数：");
		label_4.setBounds(443, 380, 83, 23);
		add(label_4);

		wAnalogChnNum = new JTextField();
		wAnalogChnNum.setBounds(548, 380, 85, 23);
		add(wAnalogChnNum);
		wAnalogChnNum.setColumns(10);

		JLabel label_5 = new JLabel("开关量数：");
		label_5.setBounds(668, 380, 88, 20);
		add(label_5);

		wDigitalChnNum = new JTextField();
		wDigitalChnNum.setBounds(775, 380, 85, 21);
		add(wDigitalChnNum);
		wDigitalChnNum.setColumns(10);

		JLabel label_6 = new JLabel("分组数：");
		label_6.setBounds(36, 430, 65, 23);
		add(label_6);

		wLineNum = new JTextField();
		wLineNum.setBounds(118, 430, 85, 23);
		add(wLineNum);
		wLineNum.setColumns(10);

		JLabel label_7 = new JLabel("采样频率：");
		label_7.setBounds(672, 430, 83, 23);
		add(label_7);

		// The sampling-frequency combo box starts with no items, so it shows nothing until choices
		// are added from outside.
		dwSample = new JComboBox();
		dwSample.setBounds(772, 430, 88, 23);
		add(dwSample);
	}
}
