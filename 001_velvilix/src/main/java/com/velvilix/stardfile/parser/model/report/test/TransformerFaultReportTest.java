/*
 * Checks that TransformerFaultReport.xml2class turns a fixed XML fault-record resource into a
 * report whose fields and lists hold the expected values. Before every test method, JUnit's
 * TestCase calls setUp, which reads the resource as UTF-8 text, parses it and stores the result in
 * one shared field. Each test therefore sees a freshly built report, and none depends on the order
 * in which the others run. Scalar fields are compared as exact strings, the phasor lists by index
 * with a numeric tolerance, and the voltage-channel list by formatted strings.
 */
package com.velvilix.stardfile.parser.model.report.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.report.TransformerFaultReport;

import junit.framework.TestCase;

/**
 * Uses the JUnit 3 style, where test methods are found by their public void test prefix rather
 * than by annotations. A method renamed without that prefix silently stops running.
 */
public class TransformerFaultReportTest extends TestCase {
    /**
     * Package-private and non-final so setUp can reassign it before each test; it stays null until
     * setUp has run.
     */
    TransformerFaultReport transformerReport;

    protected void setUp() throws Exception {
        super.setUp();
        // The leading slash makes getResource resolve the path from the classpath root. If the
        // file is missing, getResource returns null and the chained getPath throws
        // NullPointerException, which fails setUp and with it every test.
        String fileContent = FileOpt.readToString(this.getClass()
                .getResource("/resource/1_6B000000.xml").getPath(),
                "utf-8");
        // Parsing runs once per test method, not once per class, so a slow or failing parse is
        // repeated for each test.
        transformerReport = TransformerFaultReport.xml2class(fileContent);
        // Prints the report's toString on each run for manual inspection; no assertion depends on
        // this output.
        System.out.println(transformerReport);
    }

    protected void tearDown() throws Exception {
        // Only delegates to the superclass, because the next setUp replaces the report and there
        // is nothing to release.
        super.tearDown();
    }

    public void testSubStation() {
        // Strings are compared with equals, so the parser must keep the text exactly as written,
        // non-ASCII characters included, which is why setUp reads the file as UTF-8.
        assertEquals("福清上迳变", transformerReport.station);
    }

    public void testRecorder() {
        assertEquals("V06205/B", transformerReport.recorder);
    }

    public void testBay() {
        // The parser must produce an empty string for this field; a null would fail, since
        // assertEquals compares with equals.
        assertEquals("", transformerReport.bay);
    }

    public void testStartTime() {
        // Timestamps stay strings with millisecond text, so a parser that converted them to dates
        // or dropped the ".000" suffix would fail here.
        assertEquals("2015-08-10 06:23:15.000", transformerReport.startTime);
    }

    public void testEndTime() {
        assertEquals("2015-08-10 06:23:30.000", transformerReport.endTime);
    }

    public void testRet() {
        // Numeric-looking values are checked as text, so "1000" and "1000.0" would not be equal.
        assertEquals("1000", transformerReport.ret);
    }

    public void testFptPhase() {
        assertEquals("", transformerReport.fptPhase);
    }

    public void testGrounded() {
        assertEquals("FALSE", transformerReport.grounded);
    }

    public void testJptPhase() {
        // Expects exactly four spaces, so the parser must not trim this field's whitespace.
        assertEquals("    ", transformerReport.jptPhase);
    }

    public void testFaultTime() {
        assertEquals("2015-08-10 06:23:16.000", transformerReport.faultTime);
    }

    public void testRelayActTime() {
        assertEquals("1", transformerReport.relayActTime);
    }

    public void testHBreakerJumpTime() {
        assertEquals("1", transformerReport.hBreakerJumpTime);
    }

    public void testMBreakerJumpTime() {
        assertEquals("2", transformerReport.mBreakerJumpTime);
    }

    public void testLBreakerJumpTime() {
        assertEquals("3", transformerReport.lBreakerJumpTime);
    }

    public void testDifIa() {
        assertEquals("1", transformerReport.difIPrimaryA);
    }

    public void testDifIb() {
        assertEquals("2", transformerReport.difIPrimaryB);
    }

    public void testDifIc() {
        assertEquals("3", transformerReport.difIPrimaryC);
    }

    public void testHPrimaryI() {
        assertEquals("1", transformerReport.hPrimaryI);
    }

    public void testHPrimaryU() {
        assertEquals("2", transformerReport.hPrimaryU);
    }

    public void testHSecondaryI() {
        assertEquals("3", transformerReport.hSecondaryI);
    }

    public void testHSecondaryU() {
        assertEquals("4", transformerReport.hSecondaryU);
    }

    public void testMPrimaryI() {
        assertEquals("5", transformerReport.mPrimaryI);
    }

    public void testMPrimaryU() {
        assertEquals("6", transformerReport.mPrimaryU);
    }

    public void testMSecondaryI() {
        assertEquals("7", transformerReport.mSecondaryI);
    }

    public void testMSecondaryU() {
        assertEquals("8", transformerReport.mSecondaryU);
    }

    public void testLPrimaryI() {
        assertEquals("9", transformerReport.lPrimaryI);
    }

    public void testLPrimaryU() {
        assertEquals("10", transformerReport.lPrimaryU);
    }

    public void testLSecondaryI() {
        assertEquals("11", transformerReport.lSecondaryI);
    }

    public void testLSecondaryU() {
        assertEquals("12", transformerReport.lSecondaryU);
    }

    public void testBeforeUIChange() {
        // Index 2 requires at least three entries, or get throws IndexOutOfBoundsException. Each
        // double assertion passes when the actual value lies within the third argument of the
        // expected one.
        assertEquals("故障前3周波 低压侧", transformerReport.beforeUIChange.get(2)
                .getDesc());
        assertEquals(0.01, transformerReport.beforeUIChange.get(2).getIaValue(),
                0.0001);
        assertEquals(0.02,
                transformerReport.beforeUIChange.get(2).getIaAngle(), 0.001);
        assertEquals(0.03, transformerReport.beforeUIChange.get(2).getIbValue(),
                0.0001);
        assertEquals(0.04,
                transformerReport.beforeUIChange.get(2).getIbAngle(), 0.001);
        assertEquals(0.05, transformerReport.beforeUIChange.get(2).getIcValue(),
                0.0001);
        // This tolerance is 0.01, wider than most in this method: an actual angle of 0.065 passes
        // against 0.06, but with a delta of 0.001 it would fail.
        assertEquals(0.06,
                transformerReport.beforeUIChange.get(2).getIcAngle(), 0.01);
        assertEquals(0.07, transformerReport.beforeUIChange.get(2).getI0Value(),
                0.0001);
        assertEquals(0.08,
                transformerReport.beforeUIChange.get(2).getI0Angle(), 0.01);
        assertEquals(0.09, transformerReport.beforeUIChange.get(2).getUaValue(),
                0.0001);
        assertEquals(0.1,
                transformerReport.beforeUIChange.get(2).getUaAngle(), 0.001);
        assertEquals(0.11, transformerReport.beforeUIChange.get(2).getUbValue(),
                0.0001);
        assertEquals(0.12,
                transformerReport.beforeUIChange.get(2).getUbAngle(), 0.001);
        assertEquals(0.13, transformerReport.beforeUIChange.get(2).getUcValue(),
                0.0001);
        assertEquals(0.14,
                transformerReport.beforeUIChange.get(2).getUcAngle(), 0.001);
        assertEquals(0.15, transformerReport.beforeUIChange.get(2).getU0Value(),
                0.0001);
        assertEquals(0.16,
                transformerReport.beforeUIChange.get(2).getU0Angle(), 0.001);
    }

    public void testAfterUIChange() {
        // Every delta in this method is 0.0001, tight compared with the small expected values:
        // 0.00105 passes against 0.001, while 0.0012 fails.
        assertEquals("故障后2周波 高压侧", transformerReport.afterUIChange.get(3)
                .getDesc());
        assertEquals(0.001, transformerReport.afterUIChange.get(3).getIaValue(),
                0.0001);
        assertEquals(0.002, transformerReport.afterUIChange.get(3).getIaAngle(),
                0.0001);
        assertEquals(0.003, transformerReport.afterUIChange.get(3).getIbValue(),
                0.0001);
        assertEquals(0.004, transformerReport.afterUIChange.get(3).getIbAngle(),
                0.0001);
        assertEquals(0.005, transformerReport.afterUIChange.get(3).getIcValue(),
                0.0001);
        assertEquals(0.006, transformerReport.afterUIChange.get(3).getIcAngle(),
                0.0001);
        assertEquals(0.007, transformerReport.afterUIChange.get(3).getI0Value(),
                0.0001);
        assertEquals(0.008, transformerReport.afterUIChange.get(3).getI0Angle(),
                0.0001);
        assertEquals(0.009, transformerReport.afterUIChange.get(3).getUaValue(),
                0.0001);
        assertEquals(0.01, transformerReport.afterUIChange.get(3).getUaAngle(),
                0.0001);
        assertEquals(0.011, transformerReport.afterUIChange.get(3).getUbValue(),
                0.0001);
        assertEquals(0.012, transformerReport.afterUIChange.get(3).getUbAngle(),
                0.0001);
        assertEquals(0.013, transformerReport.afterUIChange.get(3).getUcValue(),
                0.0001);
        assertEquals(0.014, transformerReport.afterUIChange.get(3).getUcAngle(),
                0.0001);
        assertEquals(0.015, transformerReport.afterUIChange.get(3).getU0Value(),
                0.0001);
        assertEquals(0.016, transformerReport.afterUIChange.get(3).getU0Angle(),
                0.0001);
    }

    public void testAgainAfterUIChange() {
        // The description is read from index 5 and the numeric values from index 4, so the list
        // needs at least six entries.
        assertEquals("故障后2周波(再次故障) 低压侧", transformerReport.againAfterUIChange
                .get(5).getDesc());
        assertEquals(0.021, transformerReport.againAfterUIChange.get(4)
                .getIaValue(), 0.0001);
        assertEquals(0.022, transformerReport.againAfterUIChange.get(4)
                .getIaAngle(), 0.0001);
        assertEquals(0.023, transformerReport.againAfterUIChange.get(4)
                .getIbValue(), 0.0001);
        assertEquals(0.024, transformerReport.againAfterUIChange.get(4)
                .getIbAngle(), 0.0001);
        assertEquals(0.025, transformerReport.againAfterUIChange.get(4)
                .getIcValue(), 0.0001);
        assertEquals(0.026, transformerReport.againAfterUIChange.get(4)
                .getIcAngle(), 0.0001);
        assertEquals(0.027, transformerReport.againAfterUIChange.get(4)
                .getI0Value(), 0.0001);
        assertEquals(0.028, transformerReport.againAfterUIChange.get(4)
                .getI0Angle(), 0.0001);
        assertEquals(0.029, transformerReport.againAfterUIChange.get(4)
                .getUaValue(), 0.0001);
        assertEquals(0.03, transformerReport.againAfterUIChange.get(4)
                .getUaAngle(), 0.0001);
        assertEquals(0.031, transformerReport.againAfterUIChange.get(4)
                .getUbValue(), 0.0001);
        assertEquals(0.032, transformerReport.againAfterUIChange.get(4)
                .getUbAngle(), 0.0001);
        assertEquals(0.033, transformerReport.againAfterUIChange.get(4)
                .getUcValue(), 0.0001);
        assertEquals(0.034, transformerReport.againAfterUIChange.get(4)
                .getUcAngle(), 0.0001);
        assertEquals(0.035, transformerReport.againAfterUIChange.get(4)
                .getU0Value(), 0.0001);
        assertEquals(0.036, transformerReport.againAfterUIChange.get(4)
                .getU0Angle(), 0.0001);
    }

    public void testTotalUIChange() {
        // Index 30 requires at least 31 entries in totalUIChange, so this test also fails if the
        // parser drops entries from that list.
        assertEquals("故障后8周波 高压侧", transformerReport.totalUIChange.get(30)
                .getDesc());
        assertEquals(0.31, transformerReport.totalUIChange.get(30).getIaValue(),
                0.0001);
        assertEquals(0.32, transformerReport.totalUIChange.get(30).getIaAngle(),
                0.0001);
        assertEquals(0.33, transformerReport.totalUIChange.get(30).getIbValue(),
                0.0001);
        assertEquals(0.34, transformerReport.totalUIChange.get(30).getIbAngle(),
                0.0001);
        assertEquals(0.35, transformerReport.totalUIChange.get(30).getIcValue(),
                0.0001);
        assertEquals(0.36, transformerReport.totalUIChange.get(30).getIcAngle(),
                0.0001);
        assertEquals(0.37, transformerReport.totalUIChange.get(30).getI0Value(),
                0.0001);
        assertEquals(0.38, transformerReport.totalUIChange.get(30).getI0Angle(),
                0.0001);
        assertEquals(0.39, transformerReport.totalUIChange.get(30).getUaValue(),
                0.0001);
        assertEquals(0.4, transformerReport.totalUIChange.get(30).getUaAngle(),
                0.0001);
        assertEquals(0.41, transformerReport.totalUIChange.get(30).getUbValue(),
                0.0001);
        assertEquals(0.42, transformerReport.totalUIChange.get(30).getUbAngle(),
                0.0001);
        assertEquals(0.43, transformerReport.totalUIChange.get(30).getUcValue(),
                0.0001);
        assertEquals(0.44, transformerReport.totalUIChange.get(30).getUcAngle(),
                0.0001);
        assertEquals(0.45, transformerReport.totalUIChange.get(30).getU0Value(),
                0.0001);
        assertEquals(0.46, transformerReport.totalUIChange.get(30).getU0Angle(),
                0.0001);
    }

    public void testVoltageChannel() {
        // Channel values are formatted strings that carry a unit after a space, so "0.05 kV" must
        // match exactly; the test never parses them as numbers.
        assertEquals("上迳变#3主变220kV侧 Ua", transformerReport.faultUChange.get(0)
                .getName());
        assertEquals("0.05 kV", transformerReport.faultUChange.get(0)
                .getCyc1Before());
        assertEquals("0.04 kV", transformerReport.faultUChange.get(0)
                .getCyc1After());
        // Percentages are also text ending in " %". The expected text at index 3 is above 100, so
        // these values are not limited to the 0 to 100 range here.
        assertEquals("92.94 %", transformerReport.faultUChange.get(0)
                .getPercentage());
        assertEquals("A", transformerReport.faultUChange.get(0).getPhase());

        assertEquals("上迳变#3主变110kV侧 Ua", transformerReport.faultUChange.get(3)
                .getName());
        assertEquals("0.02 kV", transformerReport.faultUChange.get(3)
                .getCyc1Before());
        assertEquals("0.02 kV", transformerReport.faultUChange.get(3)
                .getCyc1After());
        assertEquals("124.84 %", transformerReport.faultUChange.get(3)
                .getPercentage());
        assertEquals("A", transformerReport.faultUChange.get(3).getPhase());

        // Index 20 needs at least 21 channels. Unlike the names at indexes 0 and 3, this name has
        // no space before its final suffix, so names are compared exactly as stored.
        assertEquals("上迳变#2主变10kV侧二分支Uc", transformerReport.faultUChange.get(20)
                .getName());
        assertEquals("6.06 kV", transformerReport.faultUChange.get(20)
                .getCyc1Before());
        assertEquals("10.62 kV", transformerReport.faultUChange.get(20)
                .getCyc1After());
        assertEquals("175.26 %", transformerReport.faultUChange.get(20)
                .getPercentage());
        assertEquals("B", transformerReport.faultUChange.get(20).getPhase());
    }

}
