/*
 * Reads one fault report XML from the test folder as UTF-8 and parses it with
 * LineFaultReport.xml2class.
 */
package com.velvilix.stardfile.parser.test.report;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.report.LineFaultReport;
import com.velvilix.stardfile.parser.test.TestGlobal;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import junit.framework.TestCase;

import org.junit.Test;

public class LineFaultReportTest extends TestCase {

	@Test
	public void testParseLineFaultReport() throws FileNotFoundException, UnsupportedEncodingException, IOException {

		LineFaultReport faultReport = new LineFaultReport();

		// Nothing is asserted on the result, so the test passes unless reading or parsing throws.
		// The object built above is replaced by the parsed one.
		faultReport = LineFaultReport.xml2class(FileOpt.readToString(
				TestGlobal.TEST_PATH + "/福建.福州_500kV线路故障录波1_20180620170851190/福建.福州_500kV线路故障录波1_20180620170851190_1035831_comtrade.xml",
				"utf-8"));

	}
}
