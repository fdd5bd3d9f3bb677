/*
 * Shows a top row with two mutually exclusive radio buttons, one for automatic and one for manual
 * mapping of analog channels, plus a button for setting that mapping by hand. Below it, a
 * scrollable table fills the rest of the panel.
 */
package com.velvilix.stardui.view.par;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ParSequencesPanel extends JPanel {
	private static final long serialVersionUID = 6663935199954995286L;
	public JTable table;
	public JPanel topPanel;
	public JScrollPane scrollPane;
	public JRadioButton autoRadioBtn;
	public JRadioButton manualRadioBtn;
	/**
	 * The group lets only one of the two radio buttons be selected at a time, and the panel starts
	 * with neither selected.
	 */
	ButtonGroup buttonGroup = new ButtonGroup();
	public JButton manualCtrlBtn;

	public ParSequencesPanel() {
		setLayout(new BorderLayout(0, 0));

		topPanel = new JPanel();
		FlowLayout flowLayout = (FlowLayout) topPanel.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		add(topPanel, BorderLayout.NORTH);

		autoRadioBtn = new JRadioButton("自动对应模拟量通道");
		topPanel.add(autoRadioBtn);
		buttonGroup.add(autoRadioBtn);

		manualRadioBtn = new JRadioButton("手动对应模拟量通道");
		topPanel.add(manualRadioBtn);
		buttonGroup.add(manualRadioBtn);
		
		manualCtrlBtn = new JButton("手动设置对应的模拟量通道");
		topPanel.add(manualCtrlBtn);

		scrollPane = new JScrollPane();
		add(scrollPane, BorderLayout.CENTER);

		// The table keeps its default empty model, so it shows no rows or columns until a model is
		// set from outside.
		table = new JTable();
		
		scrollPane.setViewportView(table);
	}
}
