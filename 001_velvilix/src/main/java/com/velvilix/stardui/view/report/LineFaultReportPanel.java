package com.velvilix.stardui.view.report;

import javax.swing.JTable;

/**
 * 线路故障报告: the report values as label + value pairs, then the voltage change table and the
 * current/voltage change table. Every value is a public field filled by
 * LineFaultReportPanelMediator; nothing is filled or listened to here.
 */
public class LineFaultReportPanel extends AbstractLineFaultReportPanel {

	private static final long serialVersionUID = 4052785386361728340L;
	public JTable faultUChange;//电压变化
	public JTable faultUIChange;//交流变化量

	/**
	 * Runs after the parent constructors built the NORTH part; both tables start empty and share
	 * CENTER.
	 */
	public LineFaultReportPanel() {
		faultUChange = new JTable();
		faultUIChange = new JTable();
		addChangeTables(faultUChange, faultUIChange);
	}
}
