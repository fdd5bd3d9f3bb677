/*
 * Holds one device name/value pair, read from the name and value attributes of a dom4j element; an
 * absent attribute leaves its field null.
 */
package com.velvilix.stardfile.parser.model.hdr;

import org.dom4j.Element;

public class DeviceInfo {
	public String name;
	public String value;

	public DeviceInfo() {

	}

	public static DeviceInfo xml2class(Element deviceElement) {
		DeviceInfo deviceInfo = new DeviceInfo();
		try {
			deviceInfo.name = deviceElement.attributeValue("name");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			deviceInfo.value = deviceElement.attributeValue("value");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return deviceInfo;
	}

}
