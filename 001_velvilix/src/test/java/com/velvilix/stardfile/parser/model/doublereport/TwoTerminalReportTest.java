/*
 * Parses a double-ended report from XML and checks its phase, both station names and the four
 * distances, each within 0.001.
 */
package com.velvilix.stardfile.parser.model.doublereport;

import static org.junit.Assert.assertEquals;

import com.velvilix.common.tool.FileOpt;

import org.junit.Test;

public class TwoTerminalReportTest {

	@Test
	public void phaseStationsAndDistances() throws Exception {
		DoubleReport report = DoubleReport.xml2class(
				FileOpt.readToString(getClass().getResource("/reports/double.xml").getPath(), "utf-8"));
		assertEquals("C", report.phase);
		assertEquals("甲站", report.thisStation);
		assertEquals("乙站", report.remoteStation);
		assertEquals(12.5f, report.twoTerminalLocation.thisSide, 0.001);
		// The negative value -7.5 is read with its sign.
		assertEquals(-7.5f, report.twoTerminalLocation.remoteSide, 0.001);
		assertEquals(12.4f, report.twoTerminalLocation.thisSide1, 0.001);
		assertEquals(7.6f, report.twoTerminalLocation.remoteSide1, 0.001);
	}
}
