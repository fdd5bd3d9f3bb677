package com.velvilix.stardui.view.report;

import javax.swing.JTable;

/**
 * 线路故障报告 with the digital act table: the report values as label + value pairs, then the
 * table of digital acts. Every value is a public field filled by FJLineFaultReportPanelMediator;
 * nothing is filled or listened to here.
 */
public class FJLineFaultReportPanel extends AbstractLineFaultReportPanel {

	private static final long serialVersionUID = -1387513400722951946L;
	public JTable digitalActTable;//数字量动作表

	/**
	 * The parent constructors have already built the NORTH part; the table takes CENTER and starts
	 * empty.
	 */
	public FJLineFaultReportPanel() {
		digitalActTable = new JTable();
		addDigitalActTable(digitalActTable);
	}
}
