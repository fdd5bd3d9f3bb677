/*
 * Checks that parsing a sample parameter file fills the system-configuration fields with fixed
 * expected values. setUp reads a classpath resource as GBK text, hands it to a new ParWdgl5
 * through setString, and keeps the resulting m_sysconfig object. Each test then reads one field of
 * that object and compares it with a constant. JUnit 3 runs setUp before every test method, so the
 * file is read and parsed again for each test, and no test depends on another's state or order.
 * Floating-point fields are compared within a stated tolerance; all other fields must match
 * exactly.
 */
package com.velvilix.stardfile.parser.model.par.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.par.ParSysconfig;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;

import junit.framework.TestCase;

/**
 * Extends the JUnit 3 TestCase, so every public void method whose name starts with test runs as a
 * test without annotations.
 */
public class ParSysConfigTest extends TestCase {

	/**
	 * Replaced by setUp before each test and null until setUp has run; every assertion reads from
	 * it.
	 */
	ParSysconfig sysconfig;
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// getResource returns null when the resource is not on the classpath, so a missing sample
		// file makes setUp throw and every test errors instead of failing an assertion; the text
		// is decoded as GBK so the Chinese strings compared below come out intact.
		String parContent = FileOpt.readToString(this.getClass().getResource(
				"/resource/1299.par").getPath(), "gbk");
		ParWdgl5 parWdgl5 = new ParWdgl5();
		// The tests rely on setString having filled m_sysconfig, so that field is read only after
		// this call returns.
		parWdgl5.setString(parContent);
		sysconfig = parWdgl5.m_sysconfig;
	}

	/**
	 * Text fields are compared exactly, so a wrong charset in setUp would make this and the next
	 * two tests fail.
	 */
	public void testCompany() {
		assertEquals(sysconfig.chCompany, "示例电力单位");
	}
	
	public void testSubstation() {
		assertEquals(sysconfig.chStation, "示例站");
	}
	
	public void testRecorderName() {
		assertEquals(sysconfig.chName, "220kV故障录波器");
	}
	
	/**
	 * Integer fields are compared without any tolerance.
	 */
	public void testDevAddr() {
		assertEquals(sysconfig.byAddr,1);
	}
	
	public void testSample() {
		assertEquals(sysconfig.dwSample,1000);
	}
	
	public void testADBoardNum() {
		assertEquals(sysconfig.wADBoardNum,3);
	}
	
	public void testDigitalBoardNum() {
		assertEquals(sysconfig.wDigBoardNum,4);
	}
	
	public void testAnalogChnNum() {
		assertEquals(sysconfig.wAnalogChnNum,16);
	}
	
	public void testDigitalChnNum() {
		assertEquals(sysconfig.wDigitalChnNum,32);
	}
	
	/**
	 * These totals are asserted as stored values; the test does not derive them from the board
	 * counts or per-board channel counts above.
	 */
	public void testTotalAnalogChnNum() {
		assertEquals(sysconfig.wTotalAnalogChnNum,42);
	}
	
	public void testTotalDigitalChnNum() {
		assertEquals(sysconfig.wTotalDigitalChnNum,128);
	}
	
	public void testASegLength() {
		assertEquals(sysconfig.wASegLength,10);
	}
	
	public void testBSegLength() {
		assertEquals(sysconfig.wASegLength,10);
	}
	
	public void testCSegLength() {
		assertEquals(sysconfig.wCSegLength,100);
	}
	
	public void testDSegLength() {
		assertEquals(sysconfig.wDSegLength,200);
	}
	
	public void testCSegInterval() {
		assertEquals(sysconfig.wCSegInterval,1);
	}
	
	public void testDSegInterval() {
		assertEquals(sysconfig.wDSegInterval,5);
	}
	
	public void testLineNum() {
		assertEquals(sysconfig.wLineNum,11);
	}
	
	/**
	 * Float fields use a delta: with 0.001, any parsed voltage from 219.999 to 220.001 passes.
	 */
	public void testVoltageLevel() {
		assertEquals(sysconfig.fVoltageLevel,220.000,0.001);
	}
	
	public void testFrequencyHigh() {
		assertEquals(sysconfig.fFrequencyHigh,50.500,0.001);
	}
	
	public void testFrequencyLow() {
		assertEquals(sysconfig.fFrequencyLow,49.500,0.001);
	}
	
	public void testCurrentChange() {
		assertEquals(sysconfig.fCurrentChange,10.00,0.01);
	}
	
	public void testCurrentChgTime() {
		assertEquals(sysconfig.wCurrentChgTime,75);
	}
	
	public void testLowVoltageLimit() {
		assertEquals(sysconfig.fLowVoltageLimit,10.00,0.01);
	}
	
	public void testFrequencyOverCounter() {
		assertEquals(sysconfig.wFrequencyOverCounter,3);
	}
	
	public void testCurrentChgCounter() {
		assertEquals(sysconfig.wCurrentChgCounter,3);
	}
	
	public void testAnalogOverCounter() {
		assertEquals(sysconfig.wAnalogOverCounter,1);
	}
	
	public void testAnalogChgCounter() {
		assertEquals(sysconfig.wAnalogChgCounter,1);
	}
	
	public void testFxd() {
		assertEquals(sysconfig.fxd,0.0,0.0001);
	}
	
	public void testFxq() {
		assertEquals(sysconfig.fxq,0.0,0.0001);
	}
	
	/**
	 * A negative value is expected here and in the counter-power test, so the parser must keep the
	 * sign of these settings.
	 */
	public void testLoseMagnetism() {
		assertEquals(sysconfig.fLoseMagnetism,-0.050,0.001);
	}
	
	public void testNormalRecInterval() {
		assertEquals(sysconfig.wNormalRecInterval,1);
	}
	
	public void testFQHIGHPB() {
		assertEquals(sysconfig.FQCHGPB,1);
	}
	
	public void testFQLOWPB() {
		assertEquals(sysconfig.FQLOWPB,1);
	}
	
	public void testCTCHGPB() {
		assertEquals(sysconfig.CTCHGPB,1);
	}
	
	public void testCOUNTERPOWERPB() {
		assertEquals(sysconfig.COUNTERPOWERPB,1);
	}
	
	public void testLOSEMAGNETISMPB() {
		assertEquals(sysconfig.LOSEMAGNETISMPB,1);
	}
	
	/**
	 * This run of tests expects zero for each of these mode and flag fields in the sample file.
	 */
	public void testByVerifyTime() {
		assertEquals(sysconfig.byVerifyTime,0);
	}
	
	public void testByGPSMode() {
		assertEquals(sysconfig.byGPSMode,0);
	}
	
	public void testGMODE() {
		assertEquals(sysconfig.GMODE,0);
	}
	
	public void testTMODE() {
		assertEquals(sysconfig.TMODE,0);
	}
	
	public void testNORMALREC() {
		assertEquals(sysconfig.NORMALREC,0);
	}
	
	public void testANALOGPRT() {
		assertEquals(sysconfig.ANALOGPRT,0);
	}
	
	public void testDIGITALPRT() {
		assertEquals(sysconfig.DIGITALPRT,0);
	}
	
	public void testANALYSEPRT() {
		assertEquals(sysconfig.ANALYSEPRT,0);
	}

	public void testPPRT() {
		assertEquals(sysconfig.PPRT,0);
	}
	
	public void testQPRT() {
		assertEquals(sysconfig.QPRT,0);
	}
	
	public void testFPRT() {
		assertEquals(sysconfig.FPRT,0);
	}
	
	public void testOverMagnetism() {
		assertEquals(sysconfig.fOverMagnetism,1.100,0.01);
	}
	
	public void testOVERMAGNETISMPB() {
		assertEquals(sysconfig.OVERMAGNETISMPB,1);
	}
	
	public void testCounterPower() {
		assertEquals(sysconfig.fCounterPower,-0.05,0.001);
	}
	
	public void testNegSequence() {
		assertEquals(sysconfig.fNegSequence,0.01,0.001);
	}
	
	public void testNEGSEQUENCEPB() {
		assertEquals(sysconfig.NEGSEQUENCEPB,1);
	}
	
	public void testOverCurrentLowF() {
		assertEquals(sysconfig.fOverCurrentLowF,2.000,0.001);
	}
	
	public void testOVERCURRENTLOWFPB() {
		assertEquals(sysconfig.OVERCURRENTLOWFPB,1);
	}
	
	/**
	 * Each of the six numbered per-board fields expects 2.
	 */
	public void testAD1GDNetNum() {
		assertEquals(sysconfig.byAD1GDNetNum,2);
	}
	
	public void testAD2GDNetNum() {
		assertEquals(sysconfig.byAD2GDNetNum,2);
	}
	
	public void testAD3GDNetNum() {
		assertEquals(sysconfig.byAD3GDNetNum,2);
	}
	
	public void testAD4GDNetNum() {
		assertEquals(sysconfig.byAD4GDNetNum,2);
	}
	
	public void testAD5GDNetNum() {
		assertEquals(sysconfig.byAD5GDNetNum,2);
	}
	
	public void testAD6GDNetNum() {
		assertEquals(sysconfig.byAD6GDNetNum,2);
	}
	
	public void testGDSampleRcv() {
		assertEquals(sysconfig.byGDSampleRcv,5);
	}
	
	public void testSTARTPREHANDLE() {
		assertEquals(sysconfig.STARTPREHANDLE,0);
	}
	
	public void testIntelligentFileNum() {
		assertEquals(sysconfig.wIntelligentFileNum,0);
	}
	
	public void testbyAddr1() {
		assertEquals(sysconfig.byAddr1,2);
	}
	
	public void testFrequencyChgTime() {
		assertEquals(sysconfig.wFrequencyChgTime,5);
	}
	
	public void testFrequencyChange() {
		assertEquals(sysconfig.fFrequencyChange,0.10,0.01);
	}
	
	public void testFQCHGPB() {
		assertEquals(sysconfig.FQCHGPB,1);
	}
	
	public void testSNTP() {
		assertEquals(sysconfig.SNTP,0);
	}
	
	/**
	 * An empty string is expected, not null, so the parser must yield "" for this text field; the
	 * same holds for the NAS text fields and chID below.
	 */
	public void testChSNTPServerIP() {
		assertEquals(sysconfig.chSNTPServerIP,"");
	}
	
	public void testUSENAS() {
		assertEquals(sysconfig.USENAS,0);
	}
	
	public void testChNASIP() {
		assertEquals(sysconfig.chNASIP,"");
	}
	
	public void testChNASMount() {
		assertEquals(sysconfig.chNASMount,"");
	}
	
	/**
	 * The expected value, 1600, differs from dwSample's 1000, so a parser that copied one field
	 * into the other would fail one of the two tests.
	 */
	public void testDwSteadySample() {
		assertEquals(sysconfig.dwSteadySample,1600);
	}
	
	public void testFNASCapacity() {
		assertEquals(sysconfig.fNASCapacity,0.0,0.0001);
	}
	
	public void testMaxFaultFile() {
		assertEquals(sysconfig.wMaxFaultFile,10);
	}
	
	/**
	 * 4096 = 2^12
	 */
	public void testSelfFrame() {
		assertEquals(sysconfig.wSelfFrame,4096);
	}
	
	public void testGMRP() {
		assertEquals(sysconfig.GMRP,0);
	}
	
	/**
	 * Unlike the per-board counts above, which each expect 2, these six numbered fields each
	 * expect 0.
	 */
	public void testAD1TDMNum() {
		assertEquals(sysconfig.byAD1TDMNum,0);
	}
	
	public void testAD2TDMNum() {
		assertEquals(sysconfig.byAD2TDMNum,0);
	}
	
	public void testAD3TDMNum() {
		assertEquals(sysconfig.byAD3TDMNum,0);
	}
	
	public void testAD4TDMNum() {
		assertEquals(sysconfig.byAD4TDMNum,0);
	}
	
	public void testAD5TDMNum() {
		assertEquals(sysconfig.byAD5TDMNum,0);
	}
	
	public void testAD6TDMNum() {
		assertEquals(sysconfig.byAD6TDMNum,0);
	}
	
	public void testHandleInstant() {
		assertEquals(sysconfig.byHandleInstant,0);
	}
	
	public void testByLocationPos() {
		assertEquals(sysconfig.byLocationPos,0);
	}
	
	public void testChID() {
		assertEquals(sysconfig.chID,"");
	}
	
	
	
	/**
	 * Only delegates to TestCase; nothing needs releasing, because setUp simply replaces sysconfig
	 * before the next test.
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	
}
