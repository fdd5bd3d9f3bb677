/*
 * Holds the bay type of a fault report, taken from the type attribute of the Bay element under
 * RecorderReport/Fault. It answers whether that type is a line, a transformer or a bus by exact,
 * case-sensitive string match.
 */
package com.velvilix.stardfile.parser.model.report;

import com.velvilix.stardfile.parser.tool.XMLParse;

import org.dom4j.DocumentException;

/**
 * 故障信息中的间隔定义
 */
public class BayTypeOfReport {
	private String name = "";

	/**
	 * A DocumentException is printed and swallowed, so callers always get an object back; after a
	 * parse failure its name stays "".
	 */
	public static BayTypeOfReport xml2class(String xmlStr) {
		BayTypeOfReport bayTypeOfReport = new BayTypeOfReport();
		XMLParse xmlParse = null;
		try {
			xmlParse = new XMLParse(xmlStr);
			bayTypeOfReport.setName(xmlParse.getAttributeValue("/RecorderReport/Fault/Bay", "type"));
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		return bayTypeOfReport;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isLine() {
		if ("Line".equals(name)) {
			return true;
		}
		return false;
	}

	public boolean isTranformer() {
		if ("Transformer".equals(name)) {
			return true;
		}
		return false;
	}

	public boolean isBus() {
		if ("Bus".equals(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Reports true for a null or empty name; the other checks call equals on the literal, so they
	 * return false rather than throwing when name is null.
	 */
	public boolean isNull() {
		if (name == null || name.equals("")) {
			return true;
		}
		return false;
	}

}
