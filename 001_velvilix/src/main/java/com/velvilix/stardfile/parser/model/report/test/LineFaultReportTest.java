/*
 * Parses one XML fault-report fixture into a LineFaultReport and checks the parsed fields against
 * fixed expected values, using JUnit 3. setUp runs before every test method, so each test gets a
 * freshly parsed report and no state carries from one test to the next. Header fields are compared
 * as exact strings, including units and spacing. The lists of electrical quantities are checked by
 * index, with a numeric tolerance on each reading.
 */
package com.velvilix.stardfile.parser.model.report.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.report.LineFaultReport;

import junit.framework.TestCase;

/**
 * JUnit 3 finds tests by reflection: only public void methods whose names start with "test" are
 * run, so a renamed method without that prefix is silently skipped.
 */
public class LineFaultReportTest extends TestCase {

	/**
	 * setUp reassigns this before each test. The tests read the report's fields directly from
	 * another package, so those fields must be public.
	 */
	LineFaultReport lineFaultReport;
	
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// The leading slash makes the resource path absolute on the classpath. If the fixture is
		// missing, getResource returns null and getPath throws a NullPointerException, so every
		// test errors in setUp.
		String fileContent=	FileOpt.readToString(this.getClass().getResource("/resource/1_6X100000.xml").getPath(), "utf-8");
		// These values go to xml2class unchanged, so the expected values below hold only for this
		// fixture combined with this exact array.
		int[] digitalNos = new int[] { 8, 25, 21 };
		// If parsing throws, setUp fails and every test method is reported as an error rather than
		// a failure.
		lineFaultReport=LineFaultReport.xml2class(fileContent, digitalNos);
	}

	/**
	 * Nothing needs releasing here, because the fixture is fully read into a string during setUp.
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public void testSubStation(){
		assertEquals("福建闽侯高歧220KV变电所",lineFaultReport.station);
	}
	
	public void testRecorder(){
		assertEquals("734#录波器",lineFaultReport.recorder);
	}
	
	public void testBay(){
		assertEquals("高泰线",lineFaultReport.bay);
	}
	
	/**
	 * Times are compared as formatted text, milliseconds included, so changing the parser's output
	 * format breaks this test even when the instant is the same.
	 */
	public void testStartTime(){
		assertEquals("2015-08-01 17:08:56.000",lineFaultReport.startTime);
	}
	
	public void testEndTime(){
		assertEquals("2015-08-01 17:09:00.000",lineFaultReport.endTime);
	}
	
	public void testRet(){
		assertEquals("0",lineFaultReport.ret);
	}
	
	public void testFptPhase(){
		assertEquals("A",lineFaultReport.fptPhase);
	}
	
	public void testGrounded(){
		assertEquals("TRUE",lineFaultReport.grounded);
	}
	
	/**
	 * The expected value ends with a space, and string equality is exact, so trimming the field in
	 * the parser would make this fail.
	 */
	public void testJptPhase(){
		assertEquals("ABC ",lineFaultReport.jptPhase);
	}
	
	/**
	 * The unit and the space before it are part of the expected string, so a parser that returned
	 * only the number would fail.
	 */
	public void testPosition(){
		assertEquals("8.92 kM",lineFaultReport.position);
	}
	
	public void testPositionPercentage(){
		// The field name positonPercentage is used as it stands on the report.
		assertEquals("22.33 %",lineFaultReport.positonPercentage);
	}
	
	public void testFaultTime(){
		assertEquals("2015-08-01 17:08:56.000",lineFaultReport.faultTime);
	}
	
	public void testRelayActTime(){
		assertEquals("11",lineFaultReport.relayActTime);
	}
	
	public void testBreakerJumpTime(){
		assertEquals("21",lineFaultReport.breakerJumpTime);
	}
	
	public void testBreakerShutTime(){
		assertEquals("1095",lineFaultReport.breakerShutTime);
	}
	
	/**
	 * This asserts relayActAgainTime, not a breaker field. An absent value must parse to an empty
	 * string, because assertEquals("", null) fails.
	 */
	public void testBreakerActAgainTime(){
		assertEquals("",lineFaultReport.relayActAgainTime);
	}
	
	public void testChzTime(){
		assertEquals("1052",lineFaultReport.chzTime);
	}
	
	/**
	 * The reclose result is stored in the field named result.
	 */
	public void testChzResult(){
		assertEquals("TRUE",lineFaultReport.result);
	}
	
	public void testPrimaryI(){
		assertEquals("10.407 kA",lineFaultReport.primaryI);
	}
	public void testPrimaryU(){
		assertEquals("73.999 kV",lineFaultReport.primaryU);
	}
	public void testSecondaryI(){
		assertEquals("43.362 A",lineFaultReport.secondaryI);
	}
	public void testSecondaryU(){
		assertEquals("33.636 V",lineFaultReport.secondaryU);
	}
	public void testUPercentage(){
		assertEquals("58.29 %",lineFaultReport.uPercentage);
	}
	
	/**
	 * Only element 0 is checked, and get(0) on an empty list throws IndexOutOfBoundsException. The
	 * third argument is the allowed difference: for example, 83.6 with delta 0.01 accepts anything
	 * from 83.59 to 83.61.
	 */
	public void testBeforeUIChange(){
		assertEquals("故障前3周波", lineFaultReport.beforeUIChange.get(0).getDesc());
		assertEquals(0.059,lineFaultReport.beforeUIChange.get(0).getIaValue(),0.0001);
		assertEquals(-24.84,lineFaultReport.beforeUIChange.get(0).getIaAngle(),0.001);
		assertEquals(0.079,lineFaultReport.beforeUIChange.get(0).getIbValue(),0.0001);
		assertEquals(-141.45,lineFaultReport.beforeUIChange.get(0).getIbAngle(),0.001);
		assertEquals(0.077,lineFaultReport.beforeUIChange.get(0).getIcValue(),0.0001);
		assertEquals(83.6,lineFaultReport.beforeUIChange.get(0).getIcAngle(),0.01);
		assertEquals(0.003,lineFaultReport.beforeUIChange.get(0).getI0Value(),0.0001);
		assertEquals(-116.0,lineFaultReport.beforeUIChange.get(0).getI0Angle(),0.01);
		assertEquals(59.347,lineFaultReport.beforeUIChange.get(0).getUaValue(),0.0001);
		assertEquals(-134.56,lineFaultReport.beforeUIChange.get(0).getUaAngle(),0.001);
		// Checking the angle before the value has no effect, because each assertion stands alone.
		assertEquals(105.49,lineFaultReport.beforeUIChange.get(0).getUbAngle(),0.001);
		assertEquals(59.285,lineFaultReport.beforeUIChange.get(0).getUbValue(),0.0001);
		assertEquals(59.452,lineFaultReport.beforeUIChange.get(0).getUcValue(),0.0001);
		assertEquals(-14.48,lineFaultReport.beforeUIChange.get(0).getUcAngle(),0.001);
		assertEquals(0.294,lineFaultReport.beforeUIChange.get(0).getU0Value(),0.0001);
		assertEquals(-138.19,lineFaultReport.beforeUIChange.get(0).getU0Angle(),0.001);
	}
	
	public void testAfterUIChange(){
		assertEquals("故障后1周波", lineFaultReport.afterUIChange.get(0).getDesc());
		// The expected 43.362 equals the number inside secondaryI ("43.362 A"), so the summary
		// string and the first post-fault row come from the same reading in the fixture.
		assertEquals(43.362,lineFaultReport.afterUIChange.get(0).getIaValue(),0.0001);
		assertEquals(155.03,lineFaultReport.afterUIChange.get(0).getIaAngle(),0.0001);
		assertEquals(0.107,lineFaultReport.afterUIChange.get(0).getIbValue(),0.0001);
		assertEquals(-129.14,lineFaultReport.afterUIChange.get(0).getIbAngle(),0.0001);
		assertEquals(0.059,lineFaultReport.afterUIChange.get(0).getIcValue(),0.0001);
		assertEquals(59.86,lineFaultReport.afterUIChange.get(0).getIcAngle(),0.0001);
		assertEquals(43.434,lineFaultReport.afterUIChange.get(0).getI0Value(),0.0001);
		assertEquals(155.23,lineFaultReport.afterUIChange.get(0).getI0Angle(),0.0001);
		assertEquals(38.015,lineFaultReport.afterUIChange.get(0).getUaValue(),0.0001);
		assertEquals(-137.93,lineFaultReport.afterUIChange.get(0).getUaAngle(),0.0001);
		assertEquals(101.43,lineFaultReport.afterUIChange.get(0).getUbAngle(),0.0001);
		assertEquals(62.552,lineFaultReport.afterUIChange.get(0).getUbValue(),0.0001);
		assertEquals(61.144,lineFaultReport.afterUIChange.get(0).getUcValue(),0.0001);
		assertEquals(-10.83,lineFaultReport.afterUIChange.get(0).getUcAngle(),0.0001);
		assertEquals(59.26,lineFaultReport.afterUIChange.get(0).getU0Value(),0.0001);
		assertEquals(51.52,lineFaultReport.afterUIChange.get(0).getU0Angle(),0.0001);
	}
	
	/**
	 * This list needs at least one entry, or get(0) raises an error instead of an assertion
	 * failure.
	 */
	public void testAgainAfterUIChange(){
		assertEquals("故障后1周波(再次故障)", lineFaultReport.againAfterUIChange.get(0).getDesc());
		assertEquals(0.952,lineFaultReport.againAfterUIChange.get(0).getIaValue(),0.0001);
		assertEquals(-86.44,lineFaultReport.againAfterUIChange.get(0).getIaAngle(),0.0001);
		assertEquals(0.337,lineFaultReport.againAfterUIChange.get(0).getIbValue(),0.0001);
		assertEquals(134.26,lineFaultReport.againAfterUIChange.get(0).getIbAngle(),0.0001);
		assertEquals(0.834,lineFaultReport.againAfterUIChange.get(0).getIcValue(),0.0001);
		assertEquals(82.4,lineFaultReport.againAfterUIChange.get(0).getIcAngle(),0.0001);
		assertEquals(0.017,lineFaultReport.againAfterUIChange.get(0).getI0Value(),0.0001);
		assertEquals(-47.35,lineFaultReport.againAfterUIChange.get(0).getI0Angle(),0.0001);
		assertEquals(58.951,lineFaultReport.againAfterUIChange.get(0).getUaValue(),0.0001);
		assertEquals(16.56,lineFaultReport.againAfterUIChange.get(0).getUaAngle(),0.0001);
		assertEquals(-103.89,lineFaultReport.againAfterUIChange.get(0).getUbAngle(),0.0001);
		assertEquals(59.306,lineFaultReport.againAfterUIChange.get(0).getUbValue(),0.0001);
		assertEquals(59.092,lineFaultReport.againAfterUIChange.get(0).getUcValue(),0.0001);
		assertEquals(136.1,lineFaultReport.againAfterUIChange.get(0).getUcAngle(),0.0001);
		assertEquals(0.658,lineFaultReport.againAfterUIChange.get(0).getU0Value(),0.0001);
		assertEquals(129.1,lineFaultReport.againAfterUIChange.get(0).getU0Angle(),0.0001);
	}
	
	public void testTotalUIChange(){
		// get(10) is the eleventh entry, so the list must hold at least 11 rows for this test to
		// reach its assertions.
		assertEquals("故障后8周波", lineFaultReport.totalUIChange.get(10).getDesc());
		assertEquals(0.013,lineFaultReport.totalUIChange.get(10).getIaValue(),0.0001);
		assertEquals(167.55,lineFaultReport.totalUIChange.get(10).getIaAngle(),0.0001);
		assertEquals(0.016,lineFaultReport.totalUIChange.get(10).getIbValue(),0.0001);
		assertEquals(-78.18,lineFaultReport.totalUIChange.get(10).getIbAngle(),0.0001);
		assertEquals(0.008,lineFaultReport.totalUIChange.get(10).getIcValue(),0.0001);
		assertEquals(54.0,lineFaultReport.totalUIChange.get(10).getIcAngle(),0.0001);
		assertEquals(0.005,lineFaultReport.totalUIChange.get(10).getI0Value(),0.0001);
		assertEquals(90.0,lineFaultReport.totalUIChange.get(10).getI0Angle(),0.0001);
		assertEquals(59.26,lineFaultReport.totalUIChange.get(10).getUaValue(),0.0001);
		assertEquals(97.91,lineFaultReport.totalUIChange.get(10).getUaAngle(),0.0001);
		assertEquals(-22.03,lineFaultReport.totalUIChange.get(10).getUbAngle(),0.0001);
		assertEquals(59.212,lineFaultReport.totalUIChange.get(10).getUbValue(),0.0001);
		assertEquals(59.313,lineFaultReport.totalUIChange.get(10).getUcValue(),0.0001);
		assertEquals(-142.03,lineFaultReport.totalUIChange.get(10).getUcAngle(),0.0001);
		// 0.360 is the same double as 0.36. The trailing zero only mirrors the fixture's
		// three-decimal formatting.
		assertEquals(0.360,lineFaultReport.totalUIChange.get(10).getU0Value(),0.0001);
		assertEquals(77.13,lineFaultReport.totalUIChange.get(10).getU0Angle(),0.0001);
	}
	
	public void testVoltageChannel(){
		// Entries 0, 1 and 3 are checked, and entry 2 is not. Primary values keep "kV" while
		// secondary values keep "V", each with two decimals.
		assertEquals("高岐220kVⅠ段母线Ua",lineFaultReport.faultUChange.get(0).getName());
		assertEquals("64.90 kV",lineFaultReport.faultUChange.get(0).getCyc1Before());
		assertEquals("59.00 V",lineFaultReport.faultUChange.get(0).getSecondaryCyc1Before());
		assertEquals("7.39 kV",lineFaultReport.faultUChange.get(0).getCyc1After());
		assertEquals("6.72 V",lineFaultReport.faultUChange.get(0).getSecondaryCyc1After());
		assertEquals("64.06 %",lineFaultReport.faultUChange.get(0).getPercentage());
		assertEquals("A",lineFaultReport.faultUChange.get(0).getPhase());
		
		// This entry has no secondary-side assertions, so those getters go unverified for it.
		assertEquals("高岐220kVⅠ段母线Ub",lineFaultReport.faultUChange.get(1).getName());
		assertEquals("130.43 kV",lineFaultReport.faultUChange.get(1).getCyc1Before());
		assertEquals("137.61 kV",lineFaultReport.faultUChange.get(1).getCyc1After());
		assertEquals("105.51 %",lineFaultReport.faultUChange.get(1).getPercentage());
		assertEquals("B",lineFaultReport.faultUChange.get(1).getPhase());
		
		assertEquals("高岐220kVⅡ段母线Ua",lineFaultReport.faultUChange.get(3).getName());
		assertEquals("130.61 kV",lineFaultReport.faultUChange.get(3).getCyc1Before());
		assertEquals("83.69 kV",lineFaultReport.faultUChange.get(3).getCyc1After());
		assertEquals("64.08 %",lineFaultReport.faultUChange.get(3).getPercentage());
		// The expected phase is asserted exactly as the parser yields it for this row of the
		// fixture.
		assertEquals("C",lineFaultReport.faultUChange.get(3).getPhase());
	}
	
}
