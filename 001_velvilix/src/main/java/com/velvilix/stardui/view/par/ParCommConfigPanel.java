/*
 * Gathers communication settings in three stacked titled boxes. The first is a dedicated serial
 * channel with port number, baud rate and bytes per frame. The second is a modem serial interface
 * with the same three inputs. The third is a data-network interface with port number and bytes per
 * frame. Every input is a public field; the drop-downs start with no items and the text fields
 * hold raw strings, so filling the choices and parsing or checking the numbers are left to the
 * owning code.
 */
package com.velvilix.stardui.view.par;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class ParCommConfigPanel extends JPanel {
	private static final long serialVersionUID = 6499136818325025956L;
	public JTextField dwThisPort;
	public JTextField wSIOBytesPerFrame;
	public JTextField wMDMBytesPerFrame;
	public JTextField wNetBytesPerFrame;
	public JComboBox bySIONo;
	public JComboBox dwSIOBaudrate;
	public JComboBox byModemNo;
	public JComboBox dwModemBaudrate;

	/**
	 * Create the panel.
	 */
	public ParCommConfigPanel() {
		// Null layout at both levels: the group boxes are placed on this panel, and their inputs
		// are placed relative to each box.
		setLayout(null);

		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "专用串行通道接口设置：", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		// Each box is 567 by 61, placed at y 30, 110 and 198, which leaves gaps of 19 and 27
		// pixels between them.
		panel.setBounds(20, 30, 567, 61);
		add(panel);
		panel.setLayout(null);

		JLabel lblNewLabel = new JLabel("串口号：");
		lblNewLabel.setBounds(10, 25, 74, 21);
		panel.add(lblNewLabel);

		// Port number and baud rate are picked from lists, while the bytes-per-frame value beside
		// them is typed as free text.
		bySIONo = new JComboBox();
		bySIONo.setBounds(94, 25, 81, 22);
		panel.add(bySIONo);

		JLabel label = new JLabel("波特率：");
		label.setBounds(185, 25, 85, 21);
		panel.add(label);

		dwSIOBaudrate = new JComboBox();
		dwSIOBaudrate.setBounds(280, 25, 84, 21);
		panel.add(dwSIOBaudrate);

		JLabel label_1 = new JLabel("字节/帧：");
		label_1.setBounds(374, 25, 79, 21);
		panel.add(label_1);

		wSIOBytesPerFrame = new JTextField();
		wSIOBytesPerFrame.setBounds(463, 25, 72, 21);
		panel.add(wSIOBytesPerFrame);
		wSIOBytesPerFrame.setColumns(10);

		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "MODEM串行接口设置：", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		panel_1.setBounds(20, 110, 567, 61);
		add(panel_1);
		panel_1.setLayout(null);

		JLabel lblNewLabel_1 = new JLabel("串口号：");
		lblNewLabel_1.setBounds(10, 25, 73, 21);
		panel_1.add(lblNewLabel_1);

		byModemNo = new JComboBox();
		byModemNo.setBounds(94, 25, 84, 21);
		panel_1.add(byModemNo);

		JLabel label_3 = new JLabel("波特率：");
		label_3.setBounds(188, 25, 84, 21);
		panel_1.add(label_3);

		dwModemBaudrate = new JComboBox();
		dwModemBaudrate.setBounds(282, 25, 80, 21);
		panel_1.add(dwModemBaudrate);

		JLabel label_4 = new JLabel("字节/帧：");
		label_4.setBounds(372, 25, 86, 21);
		panel_1.add(label_4);

		wMDMBytesPerFrame = new JTextField();
		wMDMBytesPerFrame.setBounds(468, 25, 73, 21);
		panel_1.add(wMDMBytesPerFrame);
		wMDMBytesPerFrame.setColumns(10);

		JPanel panel_2 = new JPanel();
		panel_2.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "数据网接口设置：", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		panel_2.setBounds(20, 198, 567, 61);
		add(panel_2);
		panel_2.setLayout(null);

		JLabel label_5 = new JLabel("端口号：");
		label_5.setBounds(10, 25, 75, 21);
		panel_2.add(label_5);

		// The network box has only two inputs, port number and bytes per frame, and no baud rate.
		dwThisPort = new JTextField();
		dwThisPort.setBounds(95, 25, 88, 21);
		panel_2.add(dwThisPort);
		dwThisPort.setColumns(10);

		JLabel label_6 = new JLabel("字节/帧：");
		label_6.setBounds(193, 25, 80, 21);
		panel_2.add(label_6);

		wNetBytesPerFrame = new JTextField();
		wNetBytesPerFrame.setBounds(283, 25, 75, 21);
		panel_2.add(wNetBytesPerFrame);
		wNetBytesPerFrame.setColumns(10);

	}

}
