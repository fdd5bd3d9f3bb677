/*
 * Builds a report object from an XML string. The report holds the fault phase, station names for
 * both sides and a TwoTerminalLocation read from the same document.
 */
package com.velvilix.stardfile.parser.model.doublereport;

import com.velvilix.stardfile.parser.tool.XMLParse;

import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;

public class DoubleReport {
	public String phase; // 系统类型 A,B,C
	public TwoTerminalLocation twoTerminalLocation; // 双端故障点
	public String thisStation; // 故障录波一侧的厂站名
	public String remoteStation; // 故障录波另一侧的厂站名


	public static DoubleReport xml2class(String xml) {
		DoubleReport doubleReport = new DoubleReport();
		try {
			XMLParse xmlParse = new XMLParse(xml);

			// 故障类型
			doubleReport.phase = xmlParse.getAttributeValue("/RecorderReport/Fault/FPT/Phase", "value");

			// 厂站两侧信息
			List<Element> fault = xmlParse.getNodeList("/RecorderReport/Fault");
			// Expects at least two Fault nodes: the first gives this side's station and the second
			// the remote one. With fewer, IndexOutOfBoundsException is thrown and is not caught.
			doubleReport.thisStation = fault.get(0).element("SubStation").attributeValue("value");
			doubleReport.remoteStation = fault.get(1).element("SubStation").attributeValue("value");

			// 双端定位
			doubleReport.twoTerminalLocation = TwoTerminalLocation.xml2class((Element)xmlParse.getNode("/RecorderReport/Two_Terminal_Location"));
		} catch (DocumentException e) {
			e.printStackTrace();
			// Wraps the checked parse error so that callers need not declare DocumentException.
			throw new RuntimeException(e.getMessage(), e);
		}
		return doubleReport;
	}

	

}
