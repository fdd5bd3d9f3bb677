/*
 * JUnit 3 test that reads the resource 1299.par as GBK text, parses it into a ParWdgl5 and checks
 * the fields of the analog channel at index 3 of m_analogSets. setUp runs before every test
 * method, so each assertion sees a freshly parsed model and no state carries between tests. Each
 * test compares one field with a fixed expected value. Floating-point fields pass a tolerance as
 * the third argument.
 */
package com.velvilix.stardfile.parser.model.par.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.par.ParAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;

import junit.framework.TestCase;

public class ParAnalogChnTest extends TestCase {
	/**
	 * Channel under test, replaced by setUp before each test method.
	 */
	ParAnalogChn parAnalogChn;
	@Override
	protected void setUp() throws Exception {
		// getResource resolves the path from the classpath root; if the resource is absent it
		// returns null, and the getPath call then throws, failing setUp for every test.
		String parContent = FileOpt.readToString(this.getClass().getResource("/resource/1299.par").getPath(),"gbk");
		ParWdgl5 parWdgl5 = new ParWdgl5();
		// The whole file text is parsed in one call, and m_analogSets must then hold at least four
		// entries for get(3) to succeed.
		parWdgl5.setString(parContent);
		parAnalogChn = parWdgl5.m_analogSets.get(3);
	}

	public void testWno(){
		// An expected wNo of 4 for the element at index 3 means the numbering is one higher than
		// the list index.
		assertEquals(parAnalogChn.wNo, 4);
	}
	public void testName(){
		assertEquals(parAnalogChn.chName, "220kV I母电压零序电压");
	}
	public void testbyType(){
		assertEquals(parAnalogChn.byType, 0);
	}
	public void testbyBaseFreq(){
		assertEquals(parAnalogChn.byBaseFreq, 1);
	}
	public void testfLimitHigh() {
		// With tolerance 0.0001 the parsed value passes anywhere from 0.0009 to 0.0011.
		assertEquals(parAnalogChn.fLimitHigh, 0.001,0.0001);
	}
	public void testfLimitLow() {
		assertEquals(parAnalogChn.fLimitLow,0.002,0.0001);
	}
	public void testfChange() {
		assertEquals(parAnalogChn.fChange,0.001,0.0001);
	}
	public void testfLimitHigh3() {
		assertEquals(parAnalogChn.fLimitHigh3,0.002,0.0001);
	}
	public void testfLimitHigh5() {
		assertEquals(parAnalogChn.fLimitHigh5,0.001,0.0001);
	}
	public void testfLimitHigh7() {
		// This tolerance is ten times tighter than in the neighbouring limit tests, so the value
		// must lie between 0.00099 and 0.00101.
		assertEquals(parAnalogChn.fLimitHigh7,0.001,0.00001);
	}
	public void testfKC1() {
		// A tolerance of 0.000001 requires the parsed value to equal 0.03292 to the sixth decimal
		// place.
		assertEquals(parAnalogChn.fKC1,0.03292,0.000001);
	}
	public void testfX01() {
		assertEquals(parAnalogChn.fX01,0.0001,0.00001);
	}
	public void testfKA1() {
		assertEquals(parAnalogChn.fKA1,0.002,0.0001);
	}
	public void testfKC2() {
		assertEquals(parAnalogChn.fKC2,0.03292,0.000001);
	}
	public void testfX02() {
		assertEquals(parAnalogChn.fX02,0.001,0.0001);
	}
	public void testfKA2() {
		assertEquals(parAnalogChn.fKA2,0.002,0.0001);
	}
	public void testfDX0() {
		assertEquals(parAnalogChn.fDX0,0.01,0.0001);
	}
	public void testnZeroValue() {
		assertEquals(parAnalogChn.nZeroValue,0);
	}
	public void testfPCTK() {
		assertEquals(parAnalogChn.fPCTK,2200.0,0.000001);
	}
	public void testfRate2() {
		assertEquals(parAnalogChn.fRate2,57.7,0.0001);
	}
	public void testfPCTB() {
		assertEquals(parAnalogChn.fPCTB,0.001,0.0001);
	}
	public void testunit1() {
		// Strings go through assertEquals(Object, Object), which uses equals, so every character,
		// including case, must match.
		assertEquals(parAnalogChn.unit1,"kV");
	}
	public void testunit2() {
		assertEquals(parAnalogChn.unit2,"V");
	}
	public void testfOneRatio() {
		assertEquals(parAnalogChn.fOneRatio,0.001,0.0001);
	}
	public void testfRMSKC() {
		assertEquals(parAnalogChn.fRMSKC,1.0,0.001);
	}
	public void testNORMALREC1() {
		assertEquals(parAnalogChn.NORMALREC1,0);
	}
	public void testLIMITHIGHPB() {
		assertEquals(parAnalogChn.LIMITHIGHPB,1);
	}
	public void testLIMITLOWPB() {
		assertEquals(parAnalogChn.LIMITLOWPB,1);
	}
	public void testCHANGEPB() {
		assertEquals(parAnalogChn.CHANGEPB,1);
	}
	public void testLIMITHIGH3PB() {
		assertEquals(parAnalogChn.LIMITHIGH3PB,1);
	}
	public void testLIMITHIGH5PB() {
		assertEquals(parAnalogChn.LIMITHIGH5PB,1);
	}
	public void testLIMITHIGH7PB() {
		assertEquals(parAnalogChn.LIMITHIGH5PB,1);
	}
	public void testbyVolType() {
		assertEquals(parAnalogChn.byVolType,0);
	}
	public void testGDCT() {
		assertEquals(parAnalogChn.GDCT,0);
	}
	public void testfLimitHigh2() {
		assertEquals(parAnalogChn.fLimitHigh2,0.01,0.001);
	}
	public void testLIMITHIGH2PB() {
		assertEquals(parAnalogChn.LIMITHIGH2PB,1);
	}
	public void testfLimitHighD() {
		assertEquals(parAnalogChn.fLimitHighD,0.001,0.0001);
	}
	public void testLIMITHIGHDPB() {
		assertEquals(parAnalogChn.LIMITHIGHDPB,1);
	}
	public void testfGDSampleRate2() {
		// With tolerance 0.01 the parsed rate must lie between 11584.99 and 11585.01.
		assertEquals(parAnalogChn.fGDSampleRate2,11585.0,0.01);
	}
	public void testfGDSampleRatio() {
		assertEquals(parAnalogChn.fGDSampleRatio,1.0,0.01);
	}
	public void testGDSAMPLETYPE() {
		assertEquals(parAnalogChn.GDSAMPLETYPE,1);
	}
	@Override
	protected void tearDown() throws Exception {
		// Only delegates to TestCase, since setUp holds nothing that needs releasing.
		super.tearDown();
	}	
}
