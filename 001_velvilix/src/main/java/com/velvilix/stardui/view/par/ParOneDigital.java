/*
 * Builds an editor for one digital channel: number and name on the first row, type and detail-type
 * combo boxes plus the 启动屏蔽 checkbox on the second, all inside a black line frame, with
 * previous/next buttons below it. Every widget is public and starts empty or unchecked, so the
 * owner loads a channel, reads the edits back and attaches the button actions.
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
 * 数字量--无名通道
 *
 */
public class ParOneDigital extends JPanel {

	private static final long serialVersionUID = 4794298633442317681L;
	public JTextField wNo;
	public JTextField chName;
	public JComboBox byType;
	public JCheckBox TRIGPB;
	public JComboBox byDetailType;
	public JButton nextBtn;
	public JButton preBtn ;

	/**
	 * Create the panel.
	 */
	public ParOneDigital() {
		setLayout(null);
		
		JPanel panel = new JPanel();
		// An empty title string leaves only the black line border drawn, which gives a plain frame
		// around the two rows.
		panel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel.setBounds(20, 21, 712, 99);
		add(panel);
		panel.setLayout(null);
		
		JLabel label = new JLabel("序号：");
		label.setBounds(23, 21, 75, 23);
		panel.add(label);
		
		wNo = new JTextField();
		wNo.setBounds(108, 21, 127, 23);
		panel.add(wNo);
		wNo.setColumns(10);
		
		JLabel label_1 = new JLabel("通道名称：");
		label_1.setBounds(267, 21, 83, 23);
		panel.add(label_1);
		
		chName = new JTextField();
		chName.setBounds(372, 21, 330, 23);
		panel.add(chName);
		chName.setColumns(10);
		
		JLabel label_2 = new JLabel("类型：");
		label_2.setBounds(23, 61, 75, 23);
		panel.add(label_2);
		
		byType = new JComboBox();
		byType.setBounds(108, 61, 127, 23);
		panel.add(byType);
		
		TRIGPB = new JCheckBox("启动屏蔽");
		TRIGPB.setBounds(574, 61, 128, 23);
		panel.add(TRIGPB);
		
		JLabel label_3 = new JLabel("分类：");
		label_3.setBounds(267, 61, 83, 23);
		panel.add(label_3);
		
		byDetailType = new JComboBox();
		byDetailType.setBounds(372, 62, 140, 23);
		panel.add(byDetailType);
		
		// The buttons sit on the outer panel below the frame, which ends at 21+99=120, before
		// y=137; next is created first but placed to the right of previous, at x=608 against 463.
		nextBtn = new JButton("下一路>>");
		nextBtn.setBounds(608, 137, 97, 23);
		add(nextBtn);
		
		preBtn = new JButton("<<上一路");
		preBtn.setBounds(463, 137, 97, 23);
		add(preBtn);

	}

}
