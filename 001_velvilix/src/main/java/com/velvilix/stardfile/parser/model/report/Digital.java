/*
 * Builds digital-channel records from the Digital children of a dom4j element, one record per
 * child in document order. Each record's numeric attributes are parsed with fixed fallback values,
 * and its actions are attached through DigitalAct.xml2List, which receives the same element
 * together with the channel name.
 */
package com.velvilix.stardfile.parser.model.report;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class Digital {

	/**
	 * -1 marks a number that was not read: Integer.parseInt throws NumberFormatException for both
	 * a missing (null) and a non-numeric attribute, the trace is printed, and the default is kept.
	 */
	public int digitalChnNo = -1;
	public String name = "";
	/**
	 * initState and actNum fall back to 0 instead of -1, so a missing value looks the same as an
	 * explicit 0.
	 */
	public int initState = 0;
	public int actNum = 0;
	public String type = "";
	public String flag = "";
	public int bayNo = -1;
	public int order = -1;
	public List<DigitalAct> digitalActs;

	public static List<Digital> xml2List(Element element) {
		List<Digital> digitals = new ArrayList<>();
		// Takes only direct children named Digital; element itself must not be null, because it is
		// dereferenced here.
		List<Element> list = element.elements("Digital");
		for (Element tempElement : list) {
			digitals.add(xml2Class(tempElement));
		}
		return digitals;
	}

	public static Digital xml2Class(Element element) {
		Digital digital = new Digital();
		try {
			digital.digitalChnNo = Integer.parseInt(element.attributeValue("DigitalChnNo"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Unlike type and flag, the name is stored without a null check, so it is null when the
		// attribute is missing, and that null is then passed to DigitalAct.xml2List.
		digital.name = element.attributeValue("Name");
		try {
			digital.initState = Integer.parseInt(element.attributeValue("InitState"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			digital.actNum = Integer.parseInt(element.attributeValue("ActNum"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		digital.type = element.attributeValue("Type") == null ? "" : element.attributeValue("Type");
		digital.flag = element.attributeValue("Flag") == null ? "" : element.attributeValue("Flag");
		try {
			digital.bayNo = Integer.parseInt(element.attributeValue("BayNo"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			digital.order = Integer.parseInt(element.attributeValue("Order"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Must run after the name is assigned, because the name is passed along with the element.
		digital.digitalActs = DigitalAct.xml2List(element, digital.name);
		return digital;
	}

}
