/*
 * Lays out a simpler record editor using layout managers instead of fixed pixels. A left-aligned
 * top row holds serial number, name and phase count. A table fills the centre inside a scroll
 * pane, and a centred bottom row holds previous/next and confirm/cancel buttons. Controls that
 * other code must reach are public fields, while the containers and labels stay private.
 */
package com.velvilix.stardui.view.par;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class ParOneSequencePanel extends JPanel {
	
	private static final long serialVersionUID = -2186859674432625415L;
	
	private JPanel topPanel;
	private JPanel buttonPanel;
	private JScrollPane centerScrollPane;
	public JTable table;
	private JLabel label;
	public JTextField wNo;
	private JLabel label_1;
	public JTextField chName;
	private JLabel label_2;
	public JComboBox chPhaseNum;
	public JButton preBtn;
	public JButton nextBtn;
	public JButton enterBtn;
	public JButton cancelBtn;
	private Component horizontalStrut;
	
	public ParOneSequencePanel() {
		// BorderLayout gives the centre table all the space left over by the north and south rows,
		// so the table grows with the panel.
		setLayout(new BorderLayout(0, 0));
		topPanel = new JPanel();
		add(topPanel, BorderLayout.NORTH);
		topPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		
		label = new JLabel("序号：");
		topPanel.add(label);
		
		wNo = new JTextField();
		wNo.setColumns(10);
		topPanel.add(wNo);
		
		label_1 = new JLabel("名称：");
		topPanel.add(label_1);
		
		chName = new JTextField();
		// Forty columns make the name field much wider than the ten-column number field.
		chName.setColumns(40);
		topPanel.add(chName);
		
		label_2 = new JLabel("相数：");
		topPanel.add(label_2);
		
		chPhaseNum = new JComboBox();
		// The preferred size fixes the combo box at 100×23, because FlowLayout otherwise sizes it
		// from its contents.
		chPhaseNum.setPreferredSize(new Dimension(100, 23));
		topPanel.add(chPhaseNum);
		
		buttonPanel = new JPanel();
		add(buttonPanel, BorderLayout.SOUTH);
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		
		preBtn = new JButton("<<上一组");
		buttonPanel.add(preBtn);
		
		nextBtn = new JButton("下一组>>");
		buttonPanel.add(nextBtn);
		
		// An 80-pixel strut separates the navigation buttons from confirm and cancel.
		horizontalStrut = Box.createHorizontalStrut(80);
		buttonPanel.add(horizontalStrut);
		
		enterBtn = new JButton("确定");
		buttonPanel.add(enterBtn);
		
		cancelBtn = new JButton("取消");
		buttonPanel.add(cancelBtn);
		
		centerScrollPane = new JScrollPane();
		add(centerScrollPane, BorderLayout.CENTER);
		
		table = new JTable();
		centerScrollPane.setViewportView(table);
	}

}
