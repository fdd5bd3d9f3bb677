/*
 * Loads two DMF files as UTF-8 text and runs the Needleman-Wunsch line comparison over them. The
 * test passes as long as construction and lineCompare throw nothing.
 */
package com.velvilix.stardfile.parser.test.dynamic.programming;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.dynamic.programming.FullTextComprareOfNeedlemanWunsch;
import com.velvilix.stardfile.parser.test.TestGlobal;

import junit.framework.TestCase;

import org.junit.Test;

public class FullTextComprareOfNeedlemanWunschTest extends TestCase {

	private String dmfContent1 = null;
	private String dmfContent2 = null;

	/**
	 * JUnit 3 calls setUp before every test method, so each test works on freshly read contents of
	 * both files.
	 */
	protected void setUp() throws Exception {

		dmfContent1 = FileOpt.readToString(TestGlobal.TEST_PATH + "294966_comtrade.dmf", "utf-8");
		dmfContent2 = FileOpt.readToString(TestGlobal.TEST_PATH + "294966_comtrade.ori.dmf", "utf-8");
	}

	protected void tearDown() throws Exception {
	}

	@Test
	public void testFullTextCompare() {

		FullTextComprareOfNeedlemanWunsch fullTest = new FullTextComprareOfNeedlemanWunsch(this.dmfContent1,
				this.dmfContent2);

		fullTest.lineCompare();

	}

}
