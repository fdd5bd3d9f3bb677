/*
 * Fills a transformer fault report panel from a TransformerFaultReport given as mediator data.
 * initData copies station, recorder, phase and timing fields into labels. It merges several values
 * into single labels with Chinese prefixes, then copies the primary and secondary voltages and
 * currents for the high, middle and low sides. Finally it builds the same three-column
 * relative-time digital act table as the line report. The constructors choose the mediator name
 * and view passed to Mmediator, and the mediator declares no notification interests.
 */
package com.velvilix.stardui.mediator.report;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.report.TransformerFaultReport;
import com.velvilix.stardui.view.report.FJTransformerFaultReportPanel;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class FJTransformerFaultReportPanelMediator extends Mmediator<FJTransformerFaultReportPanel>{
	
	/**
	 * Default mediator name: the fully qualified class name, used by the constructors that take no
	 * name.
	 */
	public static final String NAME=FJTransformerFaultReportPanelMediator.class.getName();
	
	
	public FJTransformerFaultReportPanelMediator() {
		super(NAME, null);
	}

	public FJTransformerFaultReportPanelMediator(String mediatorName) {
		super(mediatorName, null);
	}

	public FJTransformerFaultReportPanelMediator(FJTransformerFaultReportPanel viewComponent) {
		super(NAME, viewComponent);
	}

	public FJTransformerFaultReportPanelMediator(String mediatorName, FJTransformerFaultReportPanel viewComponent) {
		super(mediatorName, viewComponent);
	}

	public FJTransformerFaultReportPanelMediator(String mediatorName, FJTransformerFaultReportPanel viewComponent, Object data) {
		super(mediatorName, viewComponent, data);
	}

	@Override
	public void initData() {
		// data must be a TransformerFaultReport with a non-null digitalEvent; a different type
		// fails the cast here.
		TransformerFaultReport transformerFaultReport = (TransformerFaultReport) data;
		getMViewComponent().station.setText(transformerFaultReport.station);
		getMViewComponent().recorder.setText(transformerFaultReport.recorder);
		getMViewComponent().fptPhase.setText(transformerFaultReport.fptPhase);
		getMViewComponent().jptPhase.setText(transformerFaultReport.jptPhase);
		
		getMViewComponent().startTime.setText(transformerFaultReport.startTime);
		getMViewComponent().faultTime.setText(transformerFaultReport.faultTime);
		getMViewComponent().relayActTime.setText(transformerFaultReport.relayActTime);
		// Joins the high, middle and low side breaker jump times into one label: values 35, 36 and
		// 40 give "高-35 中-36 低-40", and a null side time shows as the text null.
		getMViewComponent().breakerJumpTime.setText("高-"+transformerFaultReport.hBreakerJumpTime+" 中-"+transformerFaultReport.mBreakerJumpTime+" 低-"+transformerFaultReport.lBreakerJumpTime);
		// Each of these three labels shows one phase's primary differential current with its phase
		// prefix: A on hiDiff, B on midDiff and C on lowDiff.
		getMViewComponent().hiDiff.setText("A相-"+transformerFaultReport.difIPrimaryA);
		getMViewComponent().midDiff.setText("B相-"+transformerFaultReport.difIPrimaryB);
		getMViewComponent().lowDiff.setText("C相-"+transformerFaultReport.difIPrimaryC);
		
		// The twelve side values are copied without formatting, in the order high, middle, low,
		// each as primary U, primary I, secondary U and secondary I.
		getMViewComponent().hPrimaryU.setText(transformerFaultReport.hPrimaryU);
		getMViewComponent().hPrimaryI.setText(transformerFaultReport.hPrimaryI);
		getMViewComponent().hSecondaryU.setText(transformerFaultReport.hSecondaryU);
		getMViewComponent().hSecondaryI.setText(transformerFaultReport.hSecondaryI);
		getMViewComponent().mPrimaryU.setText(transformerFaultReport.mPrimaryU);
		getMViewComponent().mPrimaryI.setText(transformerFaultReport.mPrimaryI);
		getMViewComponent().mSecondaryU.setText(transformerFaultReport.mSecondaryU);
		getMViewComponent().mSecondaryI.setText(transformerFaultReport.mSecondaryI);
		getMViewComponent().lPrimaryU.setText(transformerFaultReport.lPrimaryU);
		getMViewComponent().lPrimaryI.setText(transformerFaultReport.lPrimaryI);
		getMViewComponent().lSecondaryU.setText(transformerFaultReport.lSecondaryU);
		getMViewComponent().lSecondaryI.setText(transformerFaultReport.lSecondaryI);
		
		Vector<Vector<String>> dataVectors = new Vector<Vector<String>>();
		// A null or empty act list produces a table with headers and no rows; otherwise row i
		// holds i+1, the act name and its time as text.
		if(transformerFaultReport.digitalEvent.relativeTimeDigitalActs !=  null &&transformerFaultReport.digitalEvent.relativeTimeDigitalActs.size()>0){
			for (int i = 0; i < transformerFaultReport.digitalEvent.relativeTimeDigitalActs.size(); i++) {
				Vector<String> dataVector = new Vector<>();
				dataVector.add((i+1)+"");
				dataVector.add(transformerFaultReport.digitalEvent.relativeTimeDigitalActs.get(i).name);
				dataVector.add(transformerFaultReport.digitalEvent.relativeTimeDigitalActs.get(i).time+"");
				dataVectors.add(dataVector);
			}
		}
		Vector<String> titleVecotor = new Vector<String>();
		titleVecotor.add("序号");
		titleVecotor.add("名称");
		titleVecotor.add("相对动作时间(ms)");
		// The model has exactly the three titled columns, so the column indexes 0 to 2 used below
		// always exist.
		DefaultTableModel defaultTableModel = new DefaultTableModel(dataVectors, titleVecotor);
		getMViewComponent().digitalActTable.setModel(defaultTableModel);
		
		// The header width of 740 pixels matches the column widths 40, 550 and 150 set below.
		getMViewComponent().digitalActTable.getTableHeader().setPreferredSize(new Dimension(740, 23));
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

	/**
	 * No interests are declared, so the facade delivers no notifications to this mediator.
	 */
	@Override
	public String[] listNotificationInterests() {
		String[] strs = {};
		return strs;
	}
	
}
