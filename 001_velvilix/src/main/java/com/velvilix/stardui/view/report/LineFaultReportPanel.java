package com.velvilix.stardui.view.report;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * 线路故障报告: the report values as label + value pairs, then the voltage change table and the
 * current/voltage change table. Every value is a public field filled by
 * LineFaultReportPanelMediator; nothing is filled or listened to here.
 */
public class LineFaultReportPanel extends JPanel {

	private static final long serialVersionUID = 4052785386361728340L;
	public JLabel station;
	public JLabel recorder;
	public JLabel line;
	public JLabel positon;
	public JLabel positonPercentage;
	public JLabel fptPhase;
	public JLabel jptPhase;
	public JLabel startTime;
	public JLabel faultTime;
	public JLabel relayActTime;
	public JLabel breakerActAgainTime;//重合闸动作时刻
	public JLabel breakerJumpTime;
	public JLabel breakerJumpAgainTime;
	public JLabel chzTime;
	public JLabel result;
	public JLabel primaryI;
	public JLabel primaryU;
	public JLabel secondaryI;
	public JLabel secondaryU;
	public JTable faultUChange;//电压变化
	public JTable faultUIChange;//交流变化量

	public LineFaultReportPanel() {
		setLayout(new BorderLayout(0, 5));
		setBorder(new EmptyBorder(5, 5, 5, 5));

		// Two label + value pairs per row; the value columns take the spare width.
		JPanel infoPanel = new JPanel();
		infoPanel.setBorder(new TitledBorder("故障信息"));
		infoPanel.setLayout(new GridBagLayout());
		add(infoPanel, BorderLayout.NORTH);

		station = new JLabel();
		addItem(infoPanel, "站名：", station, 0, 0);
		recorder = new JLabel();
		addItem(infoPanel, "录波器：", recorder, 1, 0);

		line = new JLabel();
		addItem(infoPanel, "线路：", line, 0, 1);
		result = new JLabel();
		addItem(infoPanel, "故障结果：", result, 1, 1);

		positon = new JLabel();
		addItem(infoPanel, "故障距离(km)：", positon, 0, 2);
		positonPercentage = new JLabel();
		addItem(infoPanel, "故障距离百分比：", positonPercentage, 1, 2);

		fptPhase = new JLabel();
		addItem(infoPanel, "故障相别：", fptPhase, 0, 3);
		jptPhase = new JLabel();
		addItem(infoPanel, "跳闸相别：", jptPhase, 1, 3);

		startTime = new JLabel();
		addItem(infoPanel, "启动时间：", startTime, 0, 4);
		faultTime = new JLabel();
		addItem(infoPanel, "故障时刻：", faultTime, 1, 4);

		relayActTime = new JLabel();
		addItem(infoPanel, "保护动作时刻：", relayActTime, 0, 5);
		breakerJumpTime = new JLabel();
		addItem(infoPanel, "故障跳闸时刻：", breakerJumpTime, 1, 5);

		breakerActAgainTime = new JLabel();
		addItem(infoPanel, "重合闸动作时刻：", breakerActAgainTime, 0, 6);
		breakerJumpAgainTime = new JLabel();
		addItem(infoPanel, "重合闸跳闸时刻：", breakerJumpAgainTime, 1, 6);

		chzTime = new JLabel();
		addItem(infoPanel, "故障恢复时刻：", chzTime, 0, 7);

		primaryU = new JLabel();
		addItem(infoPanel, "一次电压：", primaryU, 0, 8);
		primaryI = new JLabel();
		addItem(infoPanel, "一次电流：", primaryI, 1, 8);

		secondaryU = new JLabel();
		addItem(infoPanel, "二次电压：", secondaryU, 0, 9);
		secondaryI = new JLabel();
		addItem(infoPanel, "二次电流：", secondaryI, 1, 9);

		// The tables start empty; the mediator sets their models.
		JPanel tablePanel = new JPanel();
		tablePanel.setLayout(new GridLayout(2, 1, 0, 5));
		add(tablePanel, BorderLayout.CENTER);

		faultUChange = new JTable();
		JScrollPane faultUChangeScrollPane = new JScrollPane(faultUChange);
		faultUChangeScrollPane.setBorder(new TitledBorder("电压变化"));
		tablePanel.add(faultUChangeScrollPane);

		faultUIChange = new JTable();
		JScrollPane faultUIChangeScrollPane = new JScrollPane(faultUIChange);
		faultUIChangeScrollPane.setBorder(new TitledBorder("交流变化量"));
		tablePanel.add(faultUIChangeScrollPane);
	}

	/**
	 * Puts a title label and its value into column pair x (0 = left, 1 = right) of row y.
	 */
	private void addItem(JPanel panel, String title, JComponent value, int x, int y) {
		GridBagConstraints titleConstraints = new GridBagConstraints();
		titleConstraints.gridx = x * 2;
		titleConstraints.gridy = y;
		titleConstraints.anchor = GridBagConstraints.EAST;
		titleConstraints.insets = new Insets(2, 10, 2, 5);
		panel.add(new JLabel(title), titleConstraints);

		GridBagConstraints valueConstraints = new GridBagConstraints();
		valueConstraints.gridx = x * 2 + 1;
		valueConstraints.gridy = y;
		valueConstraints.weightx = 1.0;
		valueConstraints.fill = GridBagConstraints.HORIZONTAL;
		valueConstraints.insets = new Insets(2, 0, 2, 5);
		panel.add(value, valueConstraints);
	}

}
