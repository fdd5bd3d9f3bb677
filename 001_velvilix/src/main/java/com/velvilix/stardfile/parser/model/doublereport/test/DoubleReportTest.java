/*
 * Loads /resource/12.xml from the classpath as UTF-8 and parses it with DoubleReport.xml2class
 * before each test. Each test checks one field against the values expected from that file.
 */
package com.velvilix.stardfile.parser.model.doublereport.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.doublereport.DoubleReport;

import junit.framework.TestCase;

public class DoubleReportTest extends TestCase {
	
	DoubleReport doubleReport;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// If the resource is not on the classpath, getResource returns null, getPath throws
		// NullPointerException, and setUp fails.
		String xml = FileOpt.readToString(this.getClass().getResource(
				"/resource/12.xml").getPath(), "utf-8");
		doubleReport = DoubleReport.xml2class(xml);
	}
	
	public void testPhase(){
		// 故障类型
		assertEquals("C", doubleReport.phase);
	}

	public void testThisSide(){
		// The 0.001 delta absorbs float rounding, since 29.93f is not exactly 29.93.
		assertEquals(29.93f, doubleReport.twoTerminalLocation.thisSide, 0.001);
	}

	public void testRemoteSide(){
		assertEquals(-6.97f, doubleReport.twoTerminalLocation.remoteSide, 0.001);
	}

	public void testThisSide1(){
		assertEquals(1.21f, doubleReport.twoTerminalLocation.thisSide1, 0.001);
	}

	public void testRemoteSide1(){
		assertEquals(0.21f, doubleReport.twoTerminalLocation.remoteSide1, 0.001);
	}

}
