/*
 * Fills a line fault report panel from the report object held as the mediator's data. Text fields
 * receive the report's strings one by one, and two tables get models built from the report's row
 * lists, its title lists and fixed attribute-name arrays. initData reads the view component and
 * the data without checks, so both must be set before it runs. initListener adds nothing and no
 * notification interests are listed, so the panel does not change once filled.
 */
package com.velvilix.stardui.mediator.report;

import com.velvilix.common.swing.model.Table.GetterCustomTableModel;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.report.CommonUI;
import com.velvilix.stardfile.parser.model.report.LineFaultReport;
import com.velvilix.stardfile.parser.model.report.VoltageChannelChn;
import com.velvilix.stardui.view.report.LineFaultReportPanel;

public class LineFaultReportPanelMediator extends Mmediator<LineFaultReportPanel> {
    public static final String NAME = LineFaultReportPanelMediator.class.getName();

    public LineFaultReportPanelMediator() {
        super(NAME, null);
    }

    public LineFaultReportPanelMediator(String name) {
        super(name, null);
    }

    public LineFaultReportPanelMediator(LineFaultReportPanel viewComponent) {
        super(NAME, viewComponent);
    }

    public LineFaultReportPanelMediator(String name, LineFaultReportPanel viewComponent) {
        super(name, viewComponent);
    }

    public LineFaultReportPanelMediator(String name, LineFaultReportPanel viewComponent, Object data) {
        super(name, viewComponent, data);
    }

    @Override
    public void initData() {
        // The data set through the three-argument constructor must be a LineFaultReport; any other
        // type throws ClassCastException here, and null data fails with NullPointerException on
        // the first field read.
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

        // 交流变化量
        getMViewComponent().primaryI.setText(lineFaultReport.primaryI);
        getMViewComponent().primaryU.setText(lineFaultReport.primaryU);
        getMViewComponent().secondaryI.setText(lineFaultReport.secondaryI);
        getMViewComponent().secondaryU.setText(lineFaultReport.secondaryU);

        String[] uAttributes = new String[]{"Name", "Cyc1Before", "Cyc1After", "Percentage"};
        // The title array is presized to the list size so toArray fills it in place; a report with
        // three voltage-change titles gives a three-element array, passed together with the four
        // attribute names.
        String[] uTitles = new String[lineFaultReport.faultUChangeTitle.size()];
        lineFaultReport.faultUChangeTitle.toArray(uTitles);
        GetterCustomTableModel<VoltageChannelChn> faultUChangeTable = new GetterCustomTableModel<>(lineFaultReport.faultUChange,
                uTitles, uAttributes);
        getMViewComponent().faultUChange.setModel(faultUChangeTable);
        String[] uiAttributes = new String[]{"Desc", "IaValue", "IbValue", "IcValue", "I0Value", "UaValue", "UbValue", "UcValue",
                "U0Value"};
        String[] uiTitles = new String[lineFaultReport.faultUIChangeTitle.size()];
        lineFaultReport.faultUIChangeTitle.toArray(uiTitles);
        // The voltage-and-current change table takes its rows from totalUIChange but its titles
        // from faultUIChangeTitle; the nine attribute names are fixed here whatever the title
        // count.
        GetterCustomTableModel<CommonUI> faultUIChange = new GetterCustomTableModel<>(lineFaultReport.totalUIChange, uiTitles,
                uiAttributes);
        getMViewComponent().faultUIChange.setModel(faultUIChange);

    }

    @Override
    public void initListener() {
    }

    @Override
    public String[] listNotificationInterests() {
        // An empty array registers no notification names, so this mediator is notified of nothing.
        String[] strs = new String[]{};
        return strs;
    }

}
