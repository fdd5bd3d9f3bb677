/*
 * Builds a null-layout settings form with two titled, bordered groups and a row of three buttons
 * below them. The first group holds the frequency upper and lower limits, each followed by its
 * start-blocking check box. The second holds a current-change percentage with its own check box.
 * The three buttons are for per-element differential settings. Inputs and buttons are public
 * fields, so outside code fills and reads them and attaches the actions, since none are attached
 * here.
 */
package com.velvilix.stardui.view.par;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class ParOthersPanel extends JPanel {

	private static final long serialVersionUID = -8750138637189162368L;
	public JTextField fFrequencyHigh; //频率高限
	public JTextField fCurrentChange; //电流变差
	public JTextField fFrequencyLow;  //频率低限
	/**
	 * Each blocking check box sits directly after the value it belongs to, inside the same titled
	 * group.
	 */
	public JCheckBox FQHIGHPB; //启动屏蔽
	public JCheckBox FQLOWPB;  //启动屏蔽
	public JCheckBox CTCHGPB;  //启动屏蔽
	/**
	 * The three element buttons are spread across the row at y = 125.
	 */
	public JButton dif1;
	public JButton dif2;
	public JButton dif3;
	public ParDiffPanel parDiffPanel;
	/**
	 * Create the panel.
	 */
	public ParOthersPanel() {
		// Both group panels also use a null layout, so their children's bounds are relative to
		// each group's top-left corner. For example, fFrequencyHigh at (90, 23) lands at (110, 53)
		// on this panel.
		setLayout(null);
		
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "\u9891\u7387\u8BBE\u5B9A\uFF08HZ\uFF09", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel.setBounds(20, 30, 511, 58);
		add(panel);
		panel.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("\u9891\u7387\u4E0A\u9650\uFF1A");
		lblNewLabel.setBounds(10, 25, 75, 15);
		panel.add(lblNewLabel);
		
		fFrequencyHigh = new JTextField();
		fFrequencyHigh.setBounds(90, 23, 66, 21);
		panel.add(fFrequencyHigh);
		fFrequencyHigh.setColumns(10);
		
		FQHIGHPB = new JCheckBox("\u542F\u52A8\u5C4F\u853D");
		FQHIGHPB.setBounds(162, 22, 86, 23);
		panel.add(FQHIGHPB);
		
		JLabel label_1 = new JLabel("\u9891\u7387\u4E0B\u9650\uFF1A");
		label_1.setBounds(254, 22, 81, 20);
		panel.add(label_1);
		
		fFrequencyLow = new JTextField();
		fFrequencyLow.setBounds(336, 22, 66, 21);
		panel.add(fFrequencyLow);
		fFrequencyLow.setColumns(10);
		
		FQLOWPB = new JCheckBox("\u542F\u52A8\u5C4F\u853D");
		FQLOWPB.setBounds(408, 21, 97, 23);
		panel.add(FQLOWPB);
		
		// The second group spans x 553–817 and has the same y and height as the first, so the two
		// line up side by side.
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "\u632F\u8361\u8BBE\u5B9A", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_1.setBounds(553, 30, 264, 58);
		add(panel_1);
		panel_1.setLayout(null);
		
		JLabel lblNewLabel_1 = new JLabel("\u7535\u6D41\u53D8\u5DEE\uFF1A");
		lblNewLabel_1.setBounds(10, 25, 79, 20);
		panel_1.add(lblNewLabel_1);
		
		fCurrentChange = new JTextField();
		// At 50 px this field is narrower than the frequency fields. That leaves room for the %
		// label and the check box inside the 264-px group.
		fCurrentChange.setBounds(93, 25, 50, 21);
		panel_1.add(fCurrentChange);
		fCurrentChange.setColumns(10);
		
		JLabel label_2 = new JLabel("%");
		label_2.setBounds(151, 28, 16, 15);
		panel_1.add(label_2);
		
		CTCHGPB = new JCheckBox("\u542F\u52A8\u5C4F\u853D");
		CTCHGPB.setBounds(173, 24, 85, 23);
		panel_1.add(CTCHGPB);
		
		// These buttons are added directly to this panel, outside both titled groups.
		dif1 = new JButton("元件1/差动设置");
		dif1.setBounds(62, 125, 152, 32);
		add(dif1);
		
		dif2 = new JButton("元件2/差动设置");
		dif2.setBounds(348, 125, 162, 32);
		add(dif2);
		
		dif3 = new JButton("元件3/差动设置");
		dif3.setBounds(613, 125, 152, 32);
		add(dif3);
		
		parDiffPanel = new ParDiffPanel();
	}
}
