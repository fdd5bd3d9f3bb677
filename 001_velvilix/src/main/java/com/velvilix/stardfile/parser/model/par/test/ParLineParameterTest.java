/*
 * JUnit 3 test that reads the resource 1299.par as GBK text, parses it into a ParWdgl5 and checks
 * every asserted field of the line parameter at index 3 of m_lineparameterSets. setUp runs before
 * each test method, so the file is read and parsed again for every assertion, and tests cannot
 * affect one another. Each test checks one field against a fixed value. Floating-point fields are
 * compared within a tolerance given as the third argument, and integer and string fields are
 * compared exactly. The expected values form distinct patterns, such as consecutive channel
 * numbers, so a field read from the wrong position fails a specific test.
 */
package com.velvilix.stardfile.parser.model.par.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;

import junit.framework.TestCase;

public class ParLineParameterTest extends TestCase {
	/**
	 * Line under test, replaced by setUp before each test method.
	 */
	ParLineParameter  parLineParameter;
	@Override
	protected void setUp() throws Exception {
		// The GBK charset must match the file's encoding, because the expected line name contains
		// Chinese characters that would not compare equal if decoded otherwise.
		String parContent = FileOpt.readToString(this.getClass().getResource("/resource/1299.par").getPath(),"gbk");
		ParWdgl5 parWdgl5 = new ParWdgl5();
		parWdgl5.setString(parContent);
		// Fourth line in parse order, so the file must define at least four lines or get(3) throws
		// and every test errors in setUp.
		parLineParameter = parWdgl5.m_lineparameterSets.get(3);	
	}

	public void testWNo(){
		// wNo 4 at list index 3 means the numbering is one higher than the index.
		assertEquals(parLineParameter.wNo, 4);
	}
	public void testChName(){
		assertEquals(parLineParameter.chName, "220kV沙华线261线路");
	}
	public void testPhaseNum(){
		assertEquals(parLineParameter.chPhaseNum, 4);
	}
	public void testfReZ1 () {
		assertEquals(parLineParameter.fReZ1,0.001,0.0001);
	}
	public void testfImZ1 () {
		assertEquals(parLineParameter.fImZ1,0.002,0.0001);
	}
	public void testfReZ0 () {
		assertEquals(parLineParameter.fReZ0,0.001,0.0001);
	}
	public void testfImZ0 () {
		assertEquals(parLineParameter.fImZ0,0.002,0.0001);
	}
	public void testfReY1 () {
		assertEquals(parLineParameter.fReY1,0.001,0.0001);
	}
	public void testfImY1 () {
		assertEquals(parLineParameter.fImY1,0.002,0.0001);
	}
	public void testfReY0 () {
		assertEquals(parLineParameter.fReY0,0.001,0.0001);
	}
	public void testfImY0 () {
		assertEquals(parLineParameter.fImY0,0.002,0.0001);
	}
	public void testfReNearZ1 () {
		assertEquals(parLineParameter.fReNearZ1,0.001,0.0001);
	}
	public void testfImNearZ1 () {
		// fImNearZ1 and fImRemoteZ1 expect 50.0 while the fields around them hold small values, so
		// a value taken from a neighbouring position fails here.
		assertEquals(parLineParameter.fImNearZ1,50.0,0.0001);
	}
	public void testfReRemoteZ1 () {
		assertEquals(parLineParameter.fReRemoteZ1,0.001,0.0001);
	}
	public void testfImRemoteZ1 () {
		assertEquals(parLineParameter.fImRemoteZ1,50.0,0.0001);
	}
	public void testfLineLength () {
		// Tolerance 0.0001 lets the parsed length lie between 0.0119 and 0.0121.
		assertEquals(parLineParameter.fLineLength,0.012,0.0001);
	}
	public void testbyIsLocation () {
		// byIsLocation 0 is the value getLocationLineNames in ParWdgl5Util selects, so this line's
		// name would appear in that comma-separated list.
		assertEquals(parLineParameter.byIsLocation,0);
	}
	public void testbyType () {
		assertEquals(parLineParameter.byType,0);
	}
	public void testwParallelNo () {
		assertEquals(parLineParameter.wParallelNo,0);
	}
	public void testfImParallelZ1 () {
		assertEquals(parLineParameter.fImParallelZ1,0.001,0.0001);
	}
	public void testwVsBus () {
		assertEquals(parLineParameter.wVsBus,0);
	}
	public void testpunit1 () {
		// Unit strings are compared with equals, so exact characters and case matter.
		assertEquals(parLineParameter.punit1,"MW");
	}
	public void testpunit2 () {
		assertEquals(parLineParameter.punit2,"W");
	}
	public void testqunit1 () {
		assertEquals(parLineParameter.qunit1,"MVar");
	}
	public void testqunit2 () {
		assertEquals(parLineParameter.qunit2,"Var");
	}
	public void testsunit1 () {
		assertEquals(parLineParameter.sunit1,"MVA");
	}
	public void testsunit2 () {
		assertEquals(parLineParameter.sunit2,"VA");
	}
	public void testfPositiveHigh () {
		assertEquals(parLineParameter.fPositiveHigh,0.001,0.0001);
	}
	public void testfPositiveLow () {
		assertEquals(parLineParameter.fPositiveLow,0.002,0.0001);
	}
	public void testfPositiveChg () {
		assertEquals(parLineParameter.fPositiveChg,0.001,0.0001);
	}
	public void testfNegativeHigh () {
			assertEquals(parLineParameter.fNegativeHigh,0.002,0.0001);
	}
	public void testfNegativeChg () {
		assertEquals(parLineParameter.fNegativeChg,0.001,0.0001);
	}
	public void testfZeroHigh () {
		assertEquals(parLineParameter.fZeroHigh,0.002,0.0001);
	}
	public void testfZeroChg () {
		assertEquals(parLineParameter.fZeroChg,0.001,0.0001);
	}
	public void testbyFaultActModeM () {
		assertEquals(parLineParameter.byFaultActModeM,0);
	}
	public void testwProtectNoM () {
		// The M-side protection numbers are expected to run 1 to 4 and the B-side ones 5 to 8, so
		// a value parsed into the wrong one of these fields fails at least one of these tests.
		assertEquals(parLineParameter.wProtectNoM,1);
	}
	public void testwProtectANoM () {
		assertEquals(parLineParameter.wProtectANoM,2);
	}
	public void testwProtectBNoM () {
		assertEquals(parLineParameter.wProtectBNoM,3);
	}
	public void testwProtectCNoM () {
		assertEquals(parLineParameter.wProtectCNoM,4);
	}
	public void testbyFaultActModeB () {
		// byFaultActModeB is 0, the same as byFaultActModeM, so these two tests alone cannot tell
		// the two fields apart.
		assertEquals(parLineParameter.byFaultActModeB,0);
	}
	public void testwProtectNoB () {
		assertEquals(parLineParameter.wProtectNoB,5);
	}
	public void testwProtectANoB () {
		assertEquals(parLineParameter.wProtectANoB,6);
	}
	public void testwProtectBNoB () {
		assertEquals(parLineParameter.wProtectBNoB,7);
	}
	public void testwProtectCNoB () {
		assertEquals(parLineParameter.wProtectCNoB,8);
	}
	public void testPOSITIVEHIGHPB () {
		assertEquals(parLineParameter.POSITIVEHIGHPB,1);
	}
	public void testPOSITIVELOWPB () {
		assertEquals(parLineParameter.POSITIVELOWPB,1);
	}
	public void testPOSITIVECHGPB () {
		assertEquals(parLineParameter.POSITIVECHGPB,1);
	}
	public void testNEGATIVEHIGHPB () {
		assertEquals(parLineParameter.NEGATIVEHIGHPB,1);
	}
	public void testNEGATIVECHGPB () {
		assertEquals(parLineParameter.NEGATIVECHGPB,1);
	}
	public void testZEROHIGHPB () {
		assertEquals(parLineParameter.ZEROHIGHPB,1);
	}
	public void testZEROCHGPB () {
		assertEquals(parLineParameter.ZEROCHGPB,1);
	}
	public void testAUTOBUS () {
		assertEquals(parLineParameter.AUTOBUS,1);
	}
	public void testNORMALREC () {
		assertEquals(parLineParameter.NORMALREC,0);
	}
	public void testwRecloseNoM () {
		// Reclose and breaker numbers continue the same run from 9 to 14, each asserted in its own
		// test.
		assertEquals(parLineParameter.wRecloseNoM,9);
	}
	public void testwRecloseNoB () {
		assertEquals(parLineParameter.wRecloseNoB,10);
	}
	public void testwBreakerNo () {
		assertEquals(parLineParameter.wBreakerNo,11);
	}
	public void testwBreakerANo () {
		assertEquals(parLineParameter.wBreakerANo,12);
	}
	public void testwBreakerBNo () {
		assertEquals(parLineParameter.wBreakerBNo,13);
	}
	public void testwBreakerCNo () {
		assertEquals(parLineParameter.wBreakerCNo,14);
	}
	public void testfReParallelZ1 () {
		// fReParallelZ1 expects 0.002 while fImParallelZ1 expects 0.001, so a swap of the two
		// parallel impedance parts fails both tests.
		assertEquals(parLineParameter.fReParallelZ1,0.002,0.0001);
	}
	public void testfReShuntReactor1 () {
		// The shunt reactor values alternate 0.001 and 0.002 between the real and imaginary parts,
		// so a real value read into an imaginary field fails the test.
		assertEquals(parLineParameter.fReShuntReactor1,0.001,0.0001);
	}
	public void testfImShuntReactor1 () {
		assertEquals(parLineParameter.fImShuntReactor1,0.002,0.0001);
	}
	public void testfReShuntReactor0 () {
		assertEquals(parLineParameter.fReShuntReactor0,0.001,0.0001);
	}
	public void testfImShuntReactor0 () {
		assertEquals(parLineParameter.fImShuntReactor0,0.002,0.0001);
	}
	public void testbyObjType () {
		assertEquals(parLineParameter.byObjType,0);
	}
	public void testNEGPT () {
		assertEquals(parLineParameter.NEGPT,0);
	}
	public void testNEGCT () {
		assertEquals(parLineParameter.NEGCT,0);
	}
	public void testwMergeLineNo () {
		assertEquals(parLineParameter.wMergeLineNo,0);
	}
	public void testbyMergeMethod () {
		assertEquals(parLineParameter.byMergeMethod,0);
	}
	
	@Override
	protected void tearDown() throws Exception {
		// Only delegates to TestCase, since setUp opens nothing that needs closing.
		super.tearDown();
	}
}
