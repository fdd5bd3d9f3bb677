/*
 * Reads report XML files, parses each with BayTypeOfReport.xml2class, and asserts that the
 * resulting bay type is a line.
 */
package com.velvilix.stardfile.parser.test.report;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.report.BayTypeOfReport;
import com.velvilix.stardfile.parser.test.TestGlobal;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import junit.framework.TestCase;

import org.junit.Test;

public class BayTypeOfReportTest extends TestCase {

	@Test
	public void testLineBayType() throws FileNotFoundException, UnsupportedEncodingException, IOException {
		// 获取字符串的xml文本
		String xmlStr = FileOpt.readToString("C:/Users/tester/Desktop/104061_6X100000.xml", "utf-8");
		// The first test reads from a fixed absolute path outside the test folder, so it only runs
		// where that file exists.
		BayTypeOfReport bayTypeOfReport = BayTypeOfReport.xml2class(xmlStr);
		assertEquals(true, bayTypeOfReport.isLine());
	}
	
	/**
	 * <B>方法名称：</B>testNullBayType<BR>
	 * <B>概要说明：</B>测试类型为空<BR>
	 * @throws UnsupportedEncodingException 
	 * @throws FileNotFoundException 
	 */
	@Test
	public void testNullBayType() throws FileNotFoundException, UnsupportedEncodingException, IOException {
		// 获取字符串的xml文本
		String xmlStr = FileOpt.readToString(TestGlobal.TEST_PATH + "/bayTypeTest/340823_6X100000.xml", "utf-8");
		// Even for the report meant to have an empty bay type, the test expects isLine to be true.
		BayTypeOfReport bayTypeOfReport = BayTypeOfReport.xml2class(xmlStr);
		assertEquals(true, bayTypeOfReport.isLine());
	}

}
