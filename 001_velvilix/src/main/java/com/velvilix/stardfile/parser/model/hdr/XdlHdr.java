/*
 * Parses the header XML text of a fault record into public fields through XPath lookups on
 * XMLParse. The device fields come from the first four DeviceInfo nodes by position. Fault start
 * and end times are read from text nodes. The FaultInfo and FaultEvent children are handed to
 * their own xml2List converters. A parse failure is rethrown unchecked.
 */
package com.velvilix.stardfile.parser.model.hdr;

import com.velvilix.stardfile.parser.tool.XMLParse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;

public class XdlHdr {
	public String station;
	public String recorder;
	public String deviceInfoCode;
	public String model;
	public String faultStartTime;
	public String faultEndTime;
	public List<FaultInfo> faultInfoList;
	public List<FaultEvent> faultEvent;

	public static XdlHdr xml2class(String xmlStr) {
		XdlHdr xdlHdr = new XdlHdr();
		try {
			XMLParse xmlParse = new XMLParse(xmlStr);
			// Device: station, recorder, code and model in document order
			List<Element> deviceElement = xmlParse.getNodeList("/FaultReport/DeviceInfo");
			Element element = null;
			// inx moves forward only when a node exists, so fewer than four DeviceInfo nodes leave
			// the later fields null; with two nodes, only station and recorder are set.
			int inx = 0;
			if(inx<deviceElement.size()) {
				element = deviceElement.get(inx++);
				// Takes the trimmed text of the first value child; a DeviceInfo without one throws
				// IndexOutOfBoundsException.
				xdlHdr.station = ((Element) element.elements("value").get(0)).getTextTrim();
			}
			if(inx<deviceElement.size()) {
				element = deviceElement.get(inx++);
				xdlHdr.recorder = ((Element) element.elements("value").get(0)).getTextTrim();
			}
			if(inx<deviceElement.size()) {
				element = deviceElement.get(inx++);
				xdlHdr.deviceInfoCode = ((Element) element.elements("value").get(0)).getTextTrim();
			}
			if(inx<deviceElement.size()) {
				element = deviceElement.get(inx++);
				xdlHdr.model = ((Element) element.elements("value").get(0)).getTextTrim();
			}
			
			// FaultStartTime
			xdlHdr.faultStartTime = xmlParse.getNode("/FaultReport/FaultStartTime").getText();
			// FaultEndTime
			xdlHdr.faultEndTime = xmlParse.getNode("/FaultReport/FaultEndTime").getText();
			// FaultInfo
			xdlHdr.faultInfoList = FaultInfo.xml2List((Element) xmlParse.getNode("/FaultReport/FaultInfo"));
			// FaultEvent
			xdlHdr.faultEvent = FaultEvent.xml2List((Element) xmlParse.getNode("/FaultReport/FaultEvent"));
			return xdlHdr;
		} catch (DocumentException e) {
			e.printStackTrace();
			// Wraps the checked DocumentException so callers need no throws clause, keeping both
			// the message and the cause.
			throw new RuntimeException(e.getMessage(), e);
		}

	}

	/**
	 * Reads one header file as UTF-8, parses it and prints the result.
	 */
	public static void main(String[] arsg) throws IOException {
		File f = new File("D:\\webroot\\fdrfile\\12321_Xdl_B.hdr");
		String content = FileUtils.readFileToString(f, "utf-8");
		XdlHdr XdlHrd = xml2class(content);
		System.out.println(XdlHrd);
	}

}
