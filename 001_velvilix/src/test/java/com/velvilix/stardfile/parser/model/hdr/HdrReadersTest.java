/*
 * Reads one hdr fault file twice, through the hand-written XdlHdr reader and through the JAXB
 * model FaultReport, and checks that both see the same recording. The first reader keeps values as
 * they stand in the file, units included; the second also derives numbers and a phase from them.
 */
package com.velvilix.stardfile.parser.model.hdr;

import static org.junit.Assert.assertEquals;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.util.JaxbXmlUtil;

import java.math.BigDecimal;

import org.junit.Test;

public class HdrReadersTest {

	@Test
	public void xdlHdrAndJaxbReadOneFile() throws Exception {
		String xml = FileOpt.readToString(getClass().getResource("/reports/fault.hdr").getPath(), "utf-8");
		XdlHdr hdr = XdlHdr.xml2class(xml);
		assertEquals("甲站", hdr.station);
		assertEquals("甲乙线保护", hdr.recorder);
		assertEquals("CSC-101A", hdr.model);
		assertEquals("2017-07-08 17:06:58:000", hdr.faultEndTime);
		assertEquals(2, hdr.faultInfoList.size());
		assertEquals("2.1kA", hdr.faultInfoList.get(1).getValueStr());
		assertEquals(2, hdr.faultEvent.size());
		assertEquals("20ms", hdr.faultEvent.get(1).time);

		// The JAXB model keeps only the TripInfo elements as digital events, so it finds one event
		// where the reader above found two fault events.
		FaultReport report = JaxbXmlUtil.convertToJavaBean(xml, FaultReport.class);
		assertEquals("2017-07-08 17:06:57:147", report.getFaultStartTime());
		assertEquals(1, report.getDigitalEvents().size());
		DigitalEvent trip = report.getDigitalEvents().get(0);
		assertEquals("测距", trip.getName());
		// The "34ms" of this event becomes the number 34, with its unit dropped.
		assertEquals(new BigDecimal("34"), trip.getTimeOfFloat());
		assertEquals(" 3.5km", trip.getFaultinfos().get(0).getValue());
		// no phase of its own: the first fault info naming a phase
		assertEquals("C相", trip.getEnhancePhase());
	}
}
