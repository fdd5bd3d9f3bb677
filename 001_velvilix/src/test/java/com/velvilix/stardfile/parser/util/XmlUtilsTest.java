/*
 * Reads the line.xml and fault.hdr resources used by the model tests, this time through XmlUtils.
 * XmlUtils returns flat XmlReport and HdrReport beans that keep text values as written and read
 * the report times as floats.
 */
package com.velvilix.stardfile.parser.util;

import static org.junit.Assert.assertEquals;

import com.velvilix.stardfile.parser.model.report.HdrReport;
import com.velvilix.stardfile.parser.model.report.XmlReport;

import java.io.File;

import org.junit.Test;

public class XmlUtilsTest {

	private File file(String name) throws Exception {
		return new File(getClass().getResource("/reports/" + name).toURI());
	}

	@Test
	public void parseReportXml() throws Exception {
		XmlReport report = XmlUtils.parseReportXml(file("line.xml"));
		assertEquals("A", report.getPhase());
		assertEquals("8.9 kM", report.getPosition());
		// Report times are numbers, 12.5 for the relay act and 40 for the breaker trip, while the
		// digital event times below stay strings.
		assertEquals(12.5f, report.getRelayActTime(), 0);
		assertEquals(40f, report.getBreakerJumpTime(), 0);
		// blank or missing times read as 0
		assertEquals(0f, report.getChzTime(), 0);
		assertEquals(0f, report.getFaultClearTime(), 0);
		assertEquals("12.3A", report.getSecondaryI());
		assertEquals("1.2+j3.4Ω", report.getImpedance());
		assertEquals("重合成功", report.getChzResult());
		assertEquals(2, report.getDigitalEventList().size());
		assertEquals("保护动作", report.getDigitalEventList().get(1).getName());
		assertEquals("2", report.getDigitalEventList().get(1).getTime());
	}

	/**
	 * The trip events are the TripInfo elements, as the JAXB model FaultReport reads them.
	 */
	@Test
	public void parseBhHdr() throws Exception {
		HdrReport report = XmlUtils.parseBhHdr(file("fault.hdr"));
		assertEquals(1, report.getSettingValues().size());
		assertEquals("距离I段", report.getSettingValues().get(0).getName());
		assertEquals("Ω", report.getSettingValues().get(0).getUnit());
		assertEquals("1", report.getDigitalStatuses().get(0).getValue());
		assertEquals(1, report.getDigitalEvents().size());
		assertEquals("测距", report.getDigitalEvents().get(0).getName());
		// This reader keeps the unit of "34ms", where FaultReport turns it into the number 34. The
		// phase is empty here, while FaultReport's enhanced phase falls back to a fault info's
		// phase.
		assertEquals("34ms", report.getDigitalEvents().get(0).getTime());
		assertEquals("", report.getDigitalEvents().get(0).getPhase());
	}
}
