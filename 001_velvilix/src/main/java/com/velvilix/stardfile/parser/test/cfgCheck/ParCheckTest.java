/*
 * Runs ParCheck.check with a default ParCheckConfig on a sample par and cfg file pair read from
 * TestGlobal.TEST_PATH and two lines, then prints the result and noContainLines without asserting
 * anything. setUp reads both files as GBK before each test.
 */
package com.velvilix.stardfile.parser.test.cfgCheck;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.cfgcheck.ParCheck;
import com.velvilix.stardfile.parser.cfgcheck.ParCheckConfig;
import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.Line;
import com.velvilix.stardfile.parser.test.TestGlobal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.junit.Test;

/**
 * ParCheck 单元测试
 */
public class ParCheckTest
		extends TestCase {

	String cfgContent = "", parContent = "";

	@Override
	protected void setUp() throws Exception {
		cfgContent = FileOpt.readToString(TestGlobal.TEST_PATH + "33912_comtrade.cfg", "gbk");
		parContent = FileOpt.readToString(TestGlobal.TEST_PATH + "33912_6X100000.par", "gbk");
	}

	@Test
	public void testParCheck() {
		ParCheck parCheck = new ParCheck();
		List<ILine> iLines = new ArrayList<>();
		List<ILine> noContainLines = new ArrayList<>();
		// new BigDecimal(0.1) takes the binary double, so each value is slightly above 0.1 rather
		// than exactly 0.1.
		iLines.add(new Line("1", "李鼎I线", new BigDecimal(0.1), new BigDecimal(0.1), new BigDecimal(0.1),
				new BigDecimal(0.1), new BigDecimal(0.1)));
		iLines.add(new Line("2", "李鼎I线123", new BigDecimal(0.1), new BigDecimal(0.1), new BigDecimal(0.1),
				new BigDecimal(0.1), new BigDecimal(0.1)));
		System.out.println(
				parCheck.check(new ParCheckConfig(), parContent, cfgContent, iLines, noContainLines));
		System.out.println(noContainLines);
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}
}
