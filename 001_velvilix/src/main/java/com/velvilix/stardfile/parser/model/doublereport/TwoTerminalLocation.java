/*
 * Reads four float distances from child elements of one XML element. Each value stays 0 when its
 * child element is missing or its value attribute does not parse.
 */
package com.velvilix.stardfile.parser.model.doublereport;

import org.dom4j.Element;

public class TwoTerminalLocation {

	// 故障距离
	public float thisSide = 0;
	/**
	 * Like thisSide, it defaults to 0 and is read from the value attribute of RemoteSide.
	 */
	public float remoteSide = 0;
	
	/**
	 * Second pair of distances, read from ThisSide1 and RemoteSide1 in the same way as the first
	 * pair.
	 */
	public float thisSide1 = 0;
	public float remoteSide1 = 0;

	/**
	 * assign value from xml
	 * @param element
	 * @return
	 */
	public static TwoTerminalLocation xml2class(Element element) {
		TwoTerminalLocation location = new TwoTerminalLocation();
		// A null element returns the object unchanged, with all four fields at 0.
		if(element!=null){
			Element thisSideEle = element.element("ThisSide");
			if (thisSideEle != null) {
				try {
					// A value of "29.93" gives 29.93f. A value of "abc" throws
					// NumberFormatException, and a missing attribute makes parseFloat(null) throw
					// NullPointerException. Both are caught below.
					location.thisSide = Float.parseFloat(thisSideEle
							.attributeValue("value"));
				} catch (Exception e) {
					e.printStackTrace();
					location.thisSide = 0;
				}
			}
			
			Element remoteSideEle = element.element("RemoteSide");
			if (remoteSideEle != null) {
				try {
					location.remoteSide = Float.parseFloat(remoteSideEle
							.attributeValue("value"));
				} catch (Exception e) {
					e.printStackTrace();
					location.remoteSide = 0;
				}
			}
			
			Element thisSide1Ele = element.element("ThisSide1");
			if (thisSide1Ele != null) {
				try {
					location.thisSide1 = Float.parseFloat(thisSide1Ele
							.attributeValue("value"));
				} catch (Exception e) {
					e.printStackTrace();
					location.thisSide1 = 0;
				}
			}
			
			Element remoteSide1Ele = element.element("RemoteSide1");
			if (remoteSide1Ele != null) {
				try {
					location.remoteSide1 = Float.parseFloat(remoteSide1Ele
							.attributeValue("value"));
				} catch (Exception e) {
					e.printStackTrace();
					location.remoteSide1 = 0;
				}
			}
			
		}
		return location;
	}

}
