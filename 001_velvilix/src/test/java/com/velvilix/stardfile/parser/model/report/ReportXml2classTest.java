/*
 * Parses the line.xml and transformer.xml recorder reports into their line and transformer report
 * models, and checks the bay type read from the same files. Each model's xml2class has two forms.
 * The one without a channel filter keeps every relative-time digital act. The one that takes
 * channel numbers keeps only the acts of those channels. BayTypeOfReport only looks at the Bay
 * element's type attribute.
 */
package com.velvilix.stardfile.parser.model.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvilix.common.tool.FileOpt;

import java.util.Arrays;

import org.junit.Test;

public class ReportXml2classTest {

	/**
	 * Loads a report from the reports folder of the test resources as UTF-8 text, so each test
	 * parses a fresh string.
	 */
	private String read(String name) throws Exception {
		return FileOpt.readToString(getClass().getResource("/reports/" + name).getPath(), "utf-8");
	}

	/**
	 * Without channel numbers every digital act is kept, sorted by time; with them only the
	 * listed channels' acts.
	 */
	@Test
	public void lineReport() throws Exception {
		String xml = read("line.xml");
		LineFaultReport report = LineFaultReport.xml2class(xml);
		assertEquals("甲站", report.station);
		assertEquals(Integer.valueOf(3), report.bayNo);
		assertEquals("A", report.fptPhase);
		assertEquals(35.6f, report.positionPercentageOfFloat, 0.001);
		// The fault and breaker trip positions are 30 and 40, while the reclosure and second-trip
		// positions read as 0.
		assertEquals(30, report.faultPos);
		assertEquals(40, report.breakerJumpPos);
		assertEquals(0, report.chzPos);
		assertEquals(0, report.breakerJumpAgainPos);
		assertEquals("1", report.faultUNo);
		assertEquals(2, report.totalUIChange.size());
		assertEquals("Cyc1Befort", report.totalUIChange.get(0).getName());
		assertEquals(1.5f, report.totalUIChange.get(0).getIaValue(), 0);
		// an unreadable angle is 0, its neighbours are kept
		assertEquals(0f, report.totalUIChange.get(1).getIaAngle(), 0);
		assertEquals(3f, report.totalUIChange.get(1).getU0Value(), 0);
		assertEquals("40.1", report.faultUChange.get(0).getCyc1After());
		assertEquals("B", report.faultUChange.get(0).getPhase());
		assertEquals(2, report.digitalEvent.relativeTimeDigitalActs.size());
		assertEquals("保护动作", report.digitalEvent.relativeTimeDigitalActs.get(0).name);

		// Filtering on channel 1 leaves only the A-phase trip out of the two acts found above.
		report = LineFaultReport.xml2class(xml, Arrays.asList(1));
		assertEquals(1, report.digitalEvent.relativeTimeDigitalActs.size());
		assertEquals("A相跳闸", report.digitalEvent.relativeTimeDigitalActs.get(0).name);
	}

	@Test
	public void transformerReport() throws Exception {
		String xml = read("transformer.xml");
		TransformerFaultReport report = TransformerFaultReport.xml2class(xml);
		assertEquals(Integer.valueOf(7), report.bayNo);
		assertEquals("BC", report.fptPhase);
		assertEquals("46ms", report.mBreakerJumpTime);
		assertEquals("2.1kA", report.mPrimaryI);
		assertEquals("0.8A", report.difISecodaryC);
		// one cycle, two sides: high then low
		assertEquals(2, report.beforeUIChange.size());
		assertEquals("前1 低压侧", report.beforeUIChange.get(1).getDesc());
		assertEquals(2f, report.beforeUIChange.get(1).getIaValue(), 0);
		// The transformer report has no fault-voltage table, so faultUChange is null rather than
		// an empty list, and callers must check for null.
		assertNull(report.faultUChange);
		assertEquals(2, report.digitalEvent.relativeTimeDigitalActs.size());

		// The transformer form takes its channel numbers as an int array, where the line form
		// takes a List.
		report = TransformerFaultReport.xml2class(xml, new int[] { 5 });
		assertEquals(1, report.digitalEvent.relativeTimeDigitalActs.size());
		assertEquals("高压侧跳闸", report.digitalEvent.relativeTimeDigitalActs.get(0).name);
	}

	@Test
	public void bayType() throws Exception {
		assertTrue(BayTypeOfReport.xml2class(read("line.xml")).isLine());
		assertTrue(BayTypeOfReport.xml2class(read("transformer.xml")).isTranformer());
		// Only the type attribute of Bay matters here, so a minimal fragment is enough to build a
		// bus bay.
		BayTypeOfReport bus = BayTypeOfReport.xml2class("<RecorderReport><Fault><Bay type=\"Bus\"/></Fault></RecorderReport>");
		assertTrue(bus.isBus());
		// A bus bay is neither a line nor the null type.
		assertTrue(!bus.isLine() && !bus.isNull());
	}
}
