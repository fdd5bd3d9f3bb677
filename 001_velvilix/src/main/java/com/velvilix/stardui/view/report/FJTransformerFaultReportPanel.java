package com.velvilix.stardui.view.report;

import javax.swing.JTable;

/**
 * 主变故障报告 with the digital act table: the report values as label + value pairs, the primary
 * and secondary values of the high, middle and low side in a grid, then the table of digital acts.
 * Every value is a public field filled by FJTransformerFaultReportPanelMediator; nothing is filled
 * or listened to here.
 */
public class FJTransformerFaultReportPanel extends AbstractTransformerFaultReportPanel {

	private static final long serialVersionUID = -6023917386148729951L;
	public JTable digitalActTable;//数字量动作表

	/**
	 * The parent constructors have already built the label pairs and the side grid at NORTH; the
	 * table takes CENTER and starts empty.
	 */
	public FJTransformerFaultReportPanel() {
		digitalActTable = new JTable();
		addDigitalActTable(digitalActTable);
	}
}
