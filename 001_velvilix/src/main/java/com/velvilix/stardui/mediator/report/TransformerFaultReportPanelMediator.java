/*
 * Fills a transformer fault report panel from the TransformerFaultReport held as the mediator's
 * data. Most fields are copied straight into text components, and a few are composed from several
 * report values with fixed Chinese labels. The two tables get GetterCustomTableModel instances
 * built from the report's row lists, its title lists and fixed attribute-name arrays. initData
 * reads the view and data without checks, so both must be set first; no listeners or notification
 * interests are registered.
 */
package com.velvilix.stardui.mediator.report;

import com.velvilix.common.swing.model.Table.GetterCustomTableModel;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.report.CommonUI;
import com.velvilix.stardfile.parser.model.report.TransformerFaultReport;
import com.velvilix.stardfile.parser.model.report.VoltageChannelChn;
import com.velvilix.stardui.view.report.TransformerFaultReportPanel;

public class TransformerFaultReportPanelMediator extends Mmediator<TransformerFaultReportPanel> {
    public static final String NAME = TransformerFaultReportPanelMediator.class.getName();

    public TransformerFaultReportPanelMediator() {
        super(NAME, null);
    }

    public TransformerFaultReportPanelMediator(String name) {
        super(name, null);
    }

    public TransformerFaultReportPanelMediator(TransformerFaultReportPanel viewComponent) {
        super(NAME, viewComponent);
    }

    public TransformerFaultReportPanelMediator(String name, TransformerFaultReportPanel viewComponent) {
        super(name, viewComponent);
    }

    public TransformerFaultReportPanelMediator(String name, TransformerFaultReportPanel viewComponent, Object data) {
        super(name, viewComponent, data);
    }

    @Override
    public void initData() {
        // Data of any type other than TransformerFaultReport throws ClassCastException; null data
        // fails on the first field access.
        TransformerFaultReport transformerFaultReport = (TransformerFaultReport) data;
        getMViewComponent().station.setText(transformerFaultReport.station);
        getMViewComponent().recorder.setText(transformerFaultReport.recorder);

        getMViewComponent().fptPhase.setText(transformerFaultReport.fptPhase);
        getMViewComponent().jptPhase.setText(transformerFaultReport.jptPhase);
        getMViewComponent().startTime.setText(transformerFaultReport.startTime);
        getMViewComponent().faultTime.setText(transformerFaultReport.faultTime);
        getMViewComponent().relayActTime.setText(transformerFaultReport.relayActTime);

        // High, medium and low side breaker trip times share one field; with values 12, 13 and 15
        // the text reads 高-12 中-13 低-15, and a null value is appended as the word null.
        getMViewComponent().breakerJumpTime.setText(
                new StringBuilder("高-").append(transformerFaultReport.hBreakerJumpTime).append(" 中-")
                        .append(transformerFaultReport.mBreakerJumpTime).append(" 低-")
                        .append(transformerFaultReport.lBreakerJumpTime).toString());

        // Each of these three fields shows one phase's primary differential current behind a phase
        // label, for example A相-1.2 when difIPrimaryA is 1.2.
        getMViewComponent().hiDiff.setText(new StringBuilder("A相-").append(transformerFaultReport.difIPrimaryA).toString());
        getMViewComponent().midDiff.setText(new StringBuilder("B相-").append(transformerFaultReport.difIPrimaryB).toString());
        getMViewComponent().lowDiff.setText(new StringBuilder("C相-").append(transformerFaultReport.difIPrimaryC).toString());

        // Each of the high, medium and low sides fills four fields in the same order: primary
        // voltage, primary current, secondary voltage, secondary current.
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

        // 交流变化量
        String[] uiAttributes = new String[]{"Desc", "IaValue", "IbValue", "IcValue", "I0Value", "UaValue", "UbValue", "UcValue",
                "U0Value"};
        // toArray fills the presized array in place, so the table gets exactly as many titles as
        // the report lists.
        String[] uiTitles = new String[transformerFaultReport.faultUIChangeTitle.size()];
        transformerFaultReport.faultUIChangeTitle.toArray(uiTitles);

        GetterCustomTableModel<CommonUI> faultUIChange = new GetterCustomTableModel<>(transformerFaultReport.totalUIChange,
                uiTitles, uiAttributes);
        getMViewComponent().faultUIChange.setModel(faultUIChange);

        // The voltage-change table pairs the report's faultUChange rows with four fixed attribute
        // names; it is built after the current table here, but the two models are independent, so
        // their order does not matter.
        String[] uAttributes = new String[]{"Name", "Cyc1Before", "Cyc1After", "Percentage"};
        String[] uTitles = new String[transformerFaultReport.faultUChangeTitle.size()];
        transformerFaultReport.faultUChangeTitle.toArray(uTitles);
        GetterCustomTableModel<VoltageChannelChn> faultUChangeTable = new GetterCustomTableModel<>(
                transformerFaultReport.faultUChange, uTitles, uAttributes);
        getMViewComponent().faultUChange.setModel(faultUChangeTable);

    }

    @Override
    public void initListener() {
    }

    @Override
    public String[] listNotificationInterests() {
        // No notification names are returned, so nothing reaches this mediator by notification.
        String[] strs = new String[]{};
        return strs;
    }

}
