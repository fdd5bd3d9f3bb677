/*
 * Opens the same line report XML in two report panels through FaultReportPanelMain.showReport,
 * then reads back what the panel's mediator filled into its fields and tables. The second argument
 * of showReport picks the panel: "line" gives a LineFaultReportPanel and "fjline" an
 * FJLineFaultReportPanel.
 */
package com.velvilix.stardui.dmfMain;

import static org.junit.Assert.assertEquals;

import com.velvilix.stardui.view.report.FJLineFaultReportPanel;
import com.velvilix.stardui.view.report.LineFaultReportPanel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

public class FaultReportPanelMainTest {

	private static String readReport(String name) throws IOException {
		// The report is read as UTF-8 from the report folder on the classpath, and the stream is
		// closed afterwards.
		try (InputStream in = FaultReportPanelMainTest.class.getResourceAsStream("/report/" + name)) {
			return IOUtils.toString(in, StandardCharsets.UTF_8);
		}
	}

	@Test
	public void linePanelIsFilledByItsMediator() throws IOException {
		LineFaultReportPanel panel = (LineFaultReportPanel) FaultReportPanelMain.showReport(readReport("line_report.xml"), "line");
		assertEquals("东风变", panel.station.getText());
		assertEquals("东风一线", panel.line.getText());
		// Values are shown formatted with units: one decimal for the percentage and two for the kA
		// current.
		assertEquals("25.0%", panel.positonPercentage.getText());
		assertEquals("3.20kA", panel.primaryI.getText());
		assertEquals("220kV母线Ua", panel.faultUChange.getValueAt(0, 0));
		assertEquals("22.4%", panel.faultUChange.getValueAt(0, 3));
		// one before-fault and one after-fault cycle, in that order
		assertEquals(2, panel.faultUIChange.getRowCount());
		assertEquals("故障后1周波", panel.faultUIChange.getValueAt(1, 0));
		assertEquals(5.33f, panel.faultUIChange.getValueAt(1, 1));
	}

	@Test
	public void fjLinePanelListsDigitalActsByTime() throws IOException {
		// the report lists the breaker act (65 ms) before the relay act (35 ms)
		FJLineFaultReportPanel panel = (FJLineFaultReportPanel) FaultReportPanelMain.showReport(readReport("line_report.xml"), "fjline");
		assertEquals(2, panel.digitalActTable.getRowCount());
		assertEquals("保护A相跳闸", panel.digitalActTable.getValueAt(0, 1));
		// Times are shown as text with one decimal, so 35 ms reads "35.0".
		assertEquals("35.0", panel.digitalActTable.getValueAt(0, 2));
		assertEquals("断路器A相跳位", panel.digitalActTable.getValueAt(1, 1));
	}
}
