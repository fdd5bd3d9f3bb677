/*
 * Holds one marked point on a digital channel, parsed from XML: sample number, state, absolute and
 * relative time, plus a label that the caller supplies. xml2List turns each DigitalAct child of an
 * element into an instance through xml2class and gives every instance the same name.
 */
package com.velvilix.stardfile.parser.model.report;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 文件标注点
 */
public class DigitalAct {
	// 采样序号
	public int sampleNum = 0;
	// 状态
	public int state = 0;
	// 绝对时刻
	public double absolutetime = 0;
	// 相对时间
	public double time = 0;
	// 标注文字
	public String name = "";

	/**
	 * @param digitalElement
	 * @param name
	 * @return
	 */
	public static List<DigitalAct> xml2List(Element digitalElement,
			String name) {

		List<DigitalAct> digitalActs = new ArrayList<DigitalAct>();

		// Only direct children named DigitalAct are read, so an element without them yields an
		// empty list, not null.
		List<Element> tempElements = digitalElement.elements("DigitalAct");

		// Result order follows document order of the children.
		for (Element tempElement : tempElements) {
			digitalActs.add(xml2class(tempElement, name));
		}

		return digitalActs;
	}

	/**
	 * @param digitalAcgElement
	 * @param name
	 */
	public static DigitalAct xml2class(Element digitalAcgElement, String name) {

		DigitalAct digitalAct = new DigitalAct();

		// Each attribute is parsed in its own try, so one bad value does not stop the others. A
		// non-numeric SampleNum or State, or a missing one (parseInt on null also throws
		// NumberFormatException), is printed and leaves the field at its default 0.
		try {
			digitalAct.sampleNum = Integer.parseInt(digitalAcgElement
					.attributeValue("SampleNum"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			digitalAct.state = Integer.parseInt(digitalAcgElement
					.attributeValue("State"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			digitalAct.absolutetime = Double.parseDouble(digitalAcgElement
					.attributeValue("Absolutetime"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			digitalAct.time = Double.parseDouble(digitalAcgElement
					.attributeValue("Time"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// The label comes from the caller, not from the element, so every act in one xml2List call
		// shares the same text.
		digitalAct.name = name;

		return digitalAct;
	}

}
