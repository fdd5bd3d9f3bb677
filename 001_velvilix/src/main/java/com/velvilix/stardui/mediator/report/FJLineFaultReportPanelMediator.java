/*
 * Fills a line fault report panel from a LineFaultReport given as mediator data. initData copies
 * each report field into its matching label. It then builds a three-column table of digital acts
 * with their times relative to the fault. The constructors pass either the class name or a given
 * name, and either no view or a given view, to Mmediator. The mediator has no listeners and
 * declares no notification interests.
 */
package com.velvilix.stardui.mediator.report;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.report.LineFaultReport;
import com.velvilix.stardui.view.report.FJLineFaultReportPanel;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class FJLineFaultReportPanelMediator extends Mmediator<FJLineFaultReportPanel> {
	
	/**
	 * Default mediator name: the fully qualified class name, used by the constructors that take no
	 * name.
	 */
	public static final String NAME=FJLineFaultReportPanelMediator.class.getName();

	/**
	 * Creates the mediator without a view component; getMViewComponent must return a panel before
	 * initData runs.
	 */
	public FJLineFaultReportPanelMediator() {
		super(NAME, null);
	}

	public FJLineFaultReportPanelMediator(String mediatorName) {
		super(mediatorName, null);
	}

	public FJLineFaultReportPanelMediator(FJLineFaultReportPanel viewComponent) {
		super(NAME, viewComponent);
	}

	public FJLineFaultReportPanelMediator(String mediatorName, FJLineFaultReportPanel viewComponent) {
		super(mediatorName, viewComponent);
	}

	public FJLineFaultReportPanelMediator(String mediatorName, FJLineFaultReportPanel viewComponent, Object data) {
		super(mediatorName, viewComponent, data);
	}

	@Override
	public void initData() {
		// data must be a LineFaultReport, and its digitalEvent must be non-null, because the act
		// list below is read through it.
		LineFaultReport lineFaultReport = (LineFaultReport) data;
		getMViewComponent().station.setText(lineFaultReport.station);
		getMViewComponent().recorder.setText(lineFaultReport.recorder);
		getMViewComponent().line.setText(lineFaultReport.bay);
		getMViewComponent().positon.setText(lineFaultReport.position);
		getMViewComponent().positonPercentage.setText(lineFaultReport.positonPercentage);
		getMViewComponent().fptPhase.setText(lineFaultReport.fptPhase);
		getMViewComponent().jptPhase.setText(lineFaultReport.jptPhase);

		getMViewComponent().startTime.setText(lineFaultReport.startTime);
		getMViewComponent().faultTime.setText(lineFaultReport.faultTime);
		getMViewComponent().relayActTime.setText(lineFaultReport.relayActTime);
		getMViewComponent().breakerActAgainTime.setText(lineFaultReport.relayActAgainTime);
		getMViewComponent().breakerJumpTime.setText(lineFaultReport.breakerJumpTime);
		getMViewComponent().breakerJumpAgainTime.setText(lineFaultReport.breakerJumpAgainTime);
		getMViewComponent().chzTime.setText(lineFaultReport.chzTime);
		getMViewComponent().result.setText(lineFaultReport.result);
		getMViewComponent().primaryI.setText(lineFaultReport.primaryI);
		getMViewComponent().primaryU.setText(lineFaultReport.primaryU);
		getMViewComponent().secondaryI.setText(lineFaultReport.secondaryI);
		getMViewComponent().secondaryU.setText(lineFaultReport.secondaryU);
		
		//数字量动作表
		//标题行
		String[] uAttributes = { "Name", "Cyc1Before", "Cyc1After", "Percentage",};
		String[] uTitles = new String[lineFaultReport.faultUChangeTitle.size()];
		Vector<Vector<String>> dataVectors = new Vector<Vector<String>>();
		// A null or empty act list leaves dataVectors empty, so the table shows only its header
		// row.
		if(lineFaultReport.digitalEvent.relativeTimeDigitalActs != null&&lineFaultReport.digitalEvent.relativeTimeDigitalActs.size()>0){
			for (int i = 0; i < lineFaultReport.digitalEvent.relativeTimeDigitalActs.size(); i++) {
				Vector<String> dataVector = new Vector<>();
				// Each row is the one-based index, the act name and its time as text; two acts
				// give rows starting "1" and "2".
				dataVector.add((i+1)+"");
				dataVector.add(lineFaultReport.digitalEvent.relativeTimeDigitalActs.get(i).name);
				dataVector.add(lineFaultReport.digitalEvent.relativeTimeDigitalActs.get(i).time+"");
				dataVectors.add(dataVector);
			}
		}
		
		Vector<String> titleVecotor = new Vector<String>();
		titleVecotor.add("序号");
		titleVecotor.add("名称");
		titleVecotor.add("相对动作时间(ms)");
		// DefaultTableModel takes the row vectors plus the three titles, so the model always has
		// exactly three columns and the width calls below index columns 0 to 2.
		DefaultTableModel defaultTableModel = new DefaultTableModel(dataVectors, titleVecotor);
		getMViewComponent().digitalActTable.setModel(defaultTableModel);
		// The 740-pixel header width equals the sum of the three column widths set below, 40 + 550
		// + 150.
		getMViewComponent().digitalActTable.getTableHeader().setPreferredSize(new Dimension(740,23));
		//设置表格行高
		getMViewComponent().digitalActTable.setRowHeight(24);
		//设置列宽度
		getMViewComponent().digitalActTable.getColumnModel().getColumn(0).setPreferredWidth(40);
		getMViewComponent().digitalActTable.getColumnModel().getColumn(1).setPreferredWidth(550);
		getMViewComponent().digitalActTable.getColumnModel().getColumn(2).setPreferredWidth(150);
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public String[] listNotificationInterests() {
		String[] strs = {};
		return strs;
	}

}
