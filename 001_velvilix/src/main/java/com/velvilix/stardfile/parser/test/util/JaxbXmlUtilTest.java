/*
 * Reads a sample .hdr fault-report file as UTF-8 text, converts it through JaxbXmlUtil into a
 * FaultReport, and checks the start time, the number of digital events, and the fields of the
 * sixth event and its first two fault-info entries.
 */
package com.velvilix.stardfile.parser.test.util;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.hdr.DigitalEvent;
import com.velvilix.stardfile.parser.model.hdr.FaultInfo;
import com.velvilix.stardfile.parser.model.hdr.FaultReport;
import com.velvilix.stardfile.parser.test.TestGlobal;
import com.velvilix.stardfile.parser.util.JaxbXmlUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBException;

import junit.framework.TestCase;

import org.junit.Test;

public class JaxbXmlUtilTest extends TestCase {

	@Test
	public void testToJavaBean() throws FileNotFoundException, UnsupportedEncodingException, JAXBException, IOException {
		String zjcsc101hdr=TestGlobal.TEST_PATH+"/hdr/ZJ-CSC101A.hdr";
		// The test declares FileNotFoundException and IOException, so a failed read ends the test
		// as an error rather than as an assertion failure.
		FaultReport faultReport=JaxbXmlUtil.convertToJavaBean(FileOpt.readToString(zjcsc101hdr, "utf-8"), FaultReport.class);
		assertEquals(faultReport.getFaultStartTime(), "2017-07-08 17:06:57:147");
		assertEquals(faultReport.getDigitalEvents().size(), 6);
		// Index 5 is the last of the six events; the casts are needed because getDigitalEvents is
		// not typed to DigitalEvent.
		assertEquals(((DigitalEvent) faultReport.getDigitalEvents().get(5)).getName(), "测距");
		assertEquals(((DigitalEvent) faultReport.getDigitalEvents().get(5)).getTime(), "34ms");
		// Missing fields must come back as "" and not null, as the phase here and the second
		// fault-info name show.
		assertEquals(((DigitalEvent) faultReport.getDigitalEvents().get(5)).getPhase(), "");
		assertEquals(((DigitalEvent) faultReport.getDigitalEvents().get(5)).getValue(), "1");
		assertEquals(((FaultInfo) ((DigitalEvent) faultReport.getDigitalEvents().get(5)).getFaultinfos().get(0)).getName(), "L=");
		// The expected value keeps its leading space, so the conversion must not trim text
		// content.
		assertEquals(((FaultInfo) ((DigitalEvent) faultReport.getDigitalEvents().get(5)).getFaultinfos().get(0)).getValue(), " 3.516km");
		assertEquals(((FaultInfo) ((DigitalEvent) faultReport.getDigitalEvents().get(5)).getFaultinfos().get(1)).getName(), "");
		assertEquals(((FaultInfo) ((DigitalEvent) faultReport.getDigitalEvents().get(5)).getFaultinfos().get(1)).getValue(), "BCN相");
	}
}
