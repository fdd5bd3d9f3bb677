/*
 * Builds a form for assigning analog channels to phase groups by hand. A tall channel list sits on
 * the left. On the right are a group list with add and delete buttons, a phase-count choice, four
 * phase rows (A, B, C and zero sequence), each with a ">>" button and a text field, and two clear
 * buttons. The panel itself only creates and positions these widgets; the public fields let other
 * code supply the list data and attach actions.
 */
package com.velvilix.stardui.view.par;

import com.velvilix.stardfile.parser.model.par.ParAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ParManualSequencePanel extends JPanel {
	private static final long serialVersionUID = -2186859674432625415L;
	public JTextField phaseAField;
	public JTextField phaseBField;
	public JTextField phaseCField;
	public JTextField phaseNField;
	/**
	 * Both lists start with an empty default model; the default renderer shows each element's
	 * toString(), so that method decides the visible text.
	 */
	public JList<ParAnalogChn> analogList;
	public JList<ParLineParameter> groupList;
	public JButton addNewGroupBtn;
	public JButton deleteNewGroupBtn;
	public JRadioButton oneRadioButton;
	public JRadioButton twoRadioButton;
	public JRadioButton threeRadioButton;
	public JRadioButton fourRadioButton;
	/**
	 * Shared group that makes the four phase-count radio buttons mutually exclusive; none is
	 * selected at construction, so code that reads the phase count must handle the case where
	 * nothing is chosen.
	 */
	ButtonGroup buttonGroup = new ButtonGroup();

	public JButton phaseABtn;
	public JButton phaseBBtn;
	public JButton phaseCBtn;
	public JButton phaseNBtn;

	public JButton clearCurGroupBtn;
	public JButton clearAllGroupBtn;

	/**
	 * Create the panel.
	 */
	public ParManualSequencePanel() {
		// Absolute layout: the right-hand column starts at x=498, the phase rows step 40 px from
		// y=378 to y=498, and the channel list's scroll pane (y 43 to 561) ends level with the
		// clear buttons (538+23).
		setLayout(null);

		JLabel label = new JLabel("模拟量通道列表：");
		label.setBounds(37, 10, 212, 23);
		add(label);

		JLabel lblNewLabel = new JLabel("分组列表：");
		lblNewLabel.setBounds(498, 10, 130, 23);
		add(lblNewLabel);

		addNewGroupBtn = new JButton("增加新分组");
		addNewGroupBtn.setBounds(498, 305, 121, 23);
		add(addNewGroupBtn);

		deleteNewGroupBtn = new JButton("删除新分组");
		deleteNewGroupBtn.setBounds(656, 305, 121, 23);
		add(deleteNewGroupBtn);

		JLabel lblNewLabel_1 = new JLabel("相数：");
		lblNewLabel_1.setBounds(498, 338, 54, 23);
		add(lblNewLabel_1);

		oneRadioButton = new JRadioButton("单相");
		oneRadioButton.setBounds(558, 338, 64, 23);
		add(oneRadioButton);
		buttonGroup.add(oneRadioButton);

		twoRadioButton = new JRadioButton("AC两相");
		twoRadioButton.setBounds(641, 334, 80, 23);
		add(twoRadioButton);
		buttonGroup.add(twoRadioButton);

		threeRadioButton = new JRadioButton("ABC三相");
		threeRadioButton.setBounds(723, 334, 80, 23);
		add(threeRadioButton);
		buttonGroup.add(threeRadioButton);

		fourRadioButton = new JRadioButton("ABC0四相");
		fourRadioButton.setBounds(805, 334, 93, 23);
		add(fourRadioButton);
		buttonGroup.add(fourRadioButton);

		// Each ">>" button shares its y with one phase label and one text field, and that position
		// is the only link between them in this code.
		phaseABtn = new JButton(">>");
		phaseABtn.setBounds(498, 378, 54, 23);
		add(phaseABtn);

		JLabel lblNewLabel_2 = new JLabel("A相：");
		lblNewLabel_2.setBounds(574, 378, 54, 23);
		add(lblNewLabel_2);

		phaseAField = new JTextField();
		phaseAField.setBounds(641, 378, 257, 23);
		add(phaseAField);
		phaseAField.setColumns(10);

		phaseBBtn = new JButton(">>");
		phaseBBtn.setBounds(498, 418, 54, 23);
		add(phaseBBtn);

		phaseCBtn = new JButton(">>");
		phaseCBtn.setBounds(498, 458, 54, 23);
		add(phaseCBtn);

		phaseNBtn = new JButton(">>");
		phaseNBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		phaseNBtn.setBounds(498, 498, 54, 23);
		add(phaseNBtn);

		JLabel lblB = new JLabel("B相：");
		lblB.setBounds(574, 418, 54, 23);
		add(lblB);

		JLabel lblC = new JLabel("C相：");
		lblC.setBounds(574, 458, 54, 23);
		add(lblC);

		JLabel label_1 = new JLabel("零序：");
		label_1.setBounds(574, 498, 54, 23);
		add(label_1);

		phaseBField = new JTextField();
		phaseBField.setColumns(10);
		phaseBField.setBounds(641, 418, 257, 23);
		add(phaseBField);

		phaseCField = new JTextField();
		phaseCField.setColumns(10);
		phaseCField.setBounds(641, 458, 257, 23);
		add(phaseCField);

		phaseNField = new JTextField();
		phaseNField.setColumns(10);
		phaseNField.setBounds(641, 498, 257, 23);
		add(phaseNField);

		clearCurGroupBtn = new JButton("清空当前分组");
		clearCurGroupBtn.setBounds(498, 538, 145, 23);
		add(clearCurGroupBtn);

		clearAllGroupBtn = new JButton("清空所有分组");
		clearAllGroupBtn.setBounds(661, 538, 153, 23);
		add(clearAllGroupBtn);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(498, 43, 400, 240);
		add(scrollPane);

		// The group list's scroll pane is 240 px tall (y 43 to 283), which leaves room above the
		// add and delete buttons at y=305.
		groupList = new JList<>();
		scrollPane.setViewportView(groupList);

		JScrollPane scrollPane_1 = new JScrollPane();
		scrollPane_1.setBounds(37, 43, 400, 518);
		add(scrollPane_1);

		analogList = new JList<>();
		scrollPane_1.setViewportView(analogList);
	}
}
