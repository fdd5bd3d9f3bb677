/*
 * Base Swing panel for line fault reports that builds a titled information grid at NORTH and
 * exposes every value label as a public field. The constructor pairs each value label with a
 * caption through the inherited addItem, passing a column of 0 or 1 and a row from 0 to 9.
 * Subclasses and their mediators only set the label text, because placement is fixed here.
 */
package com.velvilix.stardui.view.report;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * 线路故障报告的值: label + value pairs at NORTH, public fields filled by the line report
 * mediators; nothing is filled or listened to here.
 */
public abstract class AbstractLineFaultReportPanel extends FaultReportPanel {

	private static final long serialVersionUID = -5291744520563179013L;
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

	protected AbstractLineFaultReportPanel() {
		// Two label + value pairs per row; the value columns take the spare width.
		JPanel infoPanel = new JPanel();
		infoPanel.setBorder(new TitledBorder("故障信息"));
		infoPanel.setLayout(new GridBagLayout());
		// With a BorderLayout parent, NORTH keeps the grid at its preferred height, and the other
		// regions take the remaining space.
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

		// The fields are declared in a different order from their grid placement, so the on-screen
		// order is set only by these addItem calls.
		breakerActAgainTime = new JLabel();
		addItem(infoPanel, "重合闸动作时刻：", breakerActAgainTime, 0, 6);
		breakerJumpAgainTime = new JLabel();
		addItem(infoPanel, "重合闸跳闸时刻：", breakerJumpAgainTime, 1, 6);

		// This is the only pair in row 7, so column 1 of that row stays empty.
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
	}
}
