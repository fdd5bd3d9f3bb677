package com.velvilix.stardui.view.report;

import javax.swing.JTable;

/**
 * 主变故障报告: the report values as label + value pairs, the primary and secondary values of the
 * high, middle and low side in a grid, then the voltage change table and the current/voltage
 * change table. Every value is a public field filled by TransformerFaultReportPanelMediator;
 * nothing is filled or listened to here.
 */
public class TransformerFaultReportPanel extends AbstractTransformerFaultReportPanel {

	private static final long serialVersionUID = 7350167431263745602L;
	public JTable faultUChange;//电压变化
	public JTable faultUIChange;//交流变化量

	/**
	 * Runs after the parent constructors built the label pairs and the side grid at NORTH; both
	 * tables start empty and share CENTER.
	 */
	public TransformerFaultReportPanel() {
		faultUChange = new JTable();
		faultUIChange = new JTable();
		addChangeTables(faultUChange, faultUIChange);
	}
}
