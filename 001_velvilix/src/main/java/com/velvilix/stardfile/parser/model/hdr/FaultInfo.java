/*
 * Fault detail entry (name, value, unit), filled either from flat dom4j children or through JAXB,
 * and exported as JSON with value and unit joined. Fields start as empty strings, so an entry
 * without a unit child concatenates to just its value.
 */
package com.velvilix.stardfile.parser.model.hdr;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import org.dom4j.Element;

/**
 * 故障的额外信息
 * 
 *
 */
public class FaultInfo {

	private String name = "";

	private String value = "";

	private String unit = "";

	/**
	 * The unit gets no key of its own; it is folded into "value" through getValueStr.
	 */
	public JSONObject class2Json() {
		JSONObject addinfo = new JSONObject();
		addinfo.put("name", this.name);
		addinfo.put("value", this.getValueStr());
		return addinfo;
	}

	/**
	 * Each name child opens a new entry. A value or unit appearing before the first name is
	 * ignored, and a repeated value or unit replaces the earlier one for the current entry.
	 */
	public static List<FaultInfo> xml2List(Element faultInfoElement) {
		List<FaultInfo> list = new ArrayList<FaultInfo>();
		List<Element> children = faultInfoElement.elements();
		FaultInfo faultInfo = null;
		for (int i = 0; i < children.size(); i++) {
			if ("name".equals(children.get(i).getName())) {
				faultInfo = new FaultInfo();
				faultInfo.name = children.get(i).getText();
				list.add(faultInfo);
			} else if ("value".equals(children.get(i).getName())) {
				if (faultInfo != null) {
					faultInfo.value = children.get(i).getText();
				}
			} else if ("unit".equals(children.get(i).getName())) {
				if (faultInfo != null)
					faultInfo.unit = children.get(i).getText();
			}
		}
		return list;
	}

	/**
	 * For example, value "3.2" with unit "kA" gives "3.2kA".
	 */
	public String getValueStr() {
		return this.value + this.unit;
	}

	@XmlElement(name = "value")
	public String getValue() {
		return value;
	}

	@XmlElement(name = "name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
