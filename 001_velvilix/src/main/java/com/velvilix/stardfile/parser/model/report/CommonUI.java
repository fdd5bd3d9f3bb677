/*
 * Models one set of eight named readings from a fault report, each stored as a value and an angle,
 * and builds it from a dom4j element. xml2class reads the child elements Ia through U0 and their
 * value and angle attributes, turning any missing or malformed number into 0. The three list
 * builders look up numbered children of one parent, convert each one present through xml2class,
 * and return them in a fixed order. All cycle parsing therefore goes through that single
 * converter.
 */
package com.velvilix.stardfile.parser.model.report;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * Plain holder with one value/angle pair per quantity plus the element name and description;
 * xml2class is the only place that reads XML.
 */
public class CommonUI {

	/**
	 * All sixteen numeric fields default to 0, the same value xml2class stores for missing or
	 * unparsable input, so a stored 0 cannot be told apart from an absent reading.
	 */
	private float iaValue = 0;
	private float iaAngle = 0;
	private float ibValue = 0;
	private float ibAngle = 0;
	private float icValue = 0;
	private float icAngle = 0;
	private float i0Value = 0;
	private float i0Angle = 0;
	private float uaValue = 0;
	private float uaAngle = 0;
	private float ubValue = 0;
	private float ubAngle = 0;
	private float ucValue = 0;
	private float ucAngle = 0;
	private float u0Value = 0;
	private float u0Angle = 0;

	/**
	 * Starts as null, unlike name; xml2class always sets it, using "" when the attribute is
	 * missing, but an object built by hand keeps null until setDesc is called.
	 */
	private String desc;
	private String name = "";

	/**
	 * @return the iaValue
	 */
	public float getIaValue() {
		return iaValue;
	}

	/**
	 * @param iaValue
	 *            the iaValue to set
	 */
	public void setIaValue(float iaValue) {
		this.iaValue = iaValue;
	}

	/**
	 * @return the iaAngle
	 */
	public float getIaAngle() {
		return iaAngle;
	}

	/**
	 * @param iaAngle
	 *            the iaAngle to set
	 */
	public void setIaAngle(float iaAngle) {
		this.iaAngle = iaAngle;
	}

	/**
	 * @return the ibValue
	 */
	public float getIbValue() {
		return ibValue;
	}

	/**
	 * @param ibValue
	 *            the ibValue to set
	 */
	public void setIbValue(float ibValue) {
		this.ibValue = ibValue;
	}

	/**
	 * @return the ibAngle
	 */
	public float getIbAngle() {
		return ibAngle;
	}

	/**
	 * @param ibAngle
	 *            the ibAngle to set
	 */
	public void setIbAngle(float ibAngle) {
		this.ibAngle = ibAngle;
	}

	/**
	 * @return the icValue
	 */
	public float getIcValue() {
		return icValue;
	}

	/**
	 * @param icValue
	 *            the icValue to set
	 */
	public void setIcValue(float icValue) {
		this.icValue = icValue;
	}

	/**
	 * @return the icAngle
	 */
	public float getIcAngle() {
		return icAngle;
	}

	/**
	 * @param icAngle
	 *            the icAngle to set
	 */
	public void setIcAngle(float icAngle) {
		this.icAngle = icAngle;
	}

	/**
	 * @return the uaValue
	 */
	public float getUaValue() {
		return uaValue;
	}

	/**
	 * @param uaValue
	 *            the uaValue to set
	 */
	public void setUaValue(float uaValue) {
		this.uaValue = uaValue;
	}

	/**
	 * @return the uaAngle
	 */
	public float getUaAngle() {
		return uaAngle;
	}

	/**
	 * @param uaAngle
	 *            the uaAngle to set
	 */
	public void setUaAngle(float uaAngle) {
		this.uaAngle = uaAngle;
	}

	/**
	 * @return the ubValue
	 */
	public float getUbValue() {
		return ubValue;
	}

	/**
	 * @param ubValue
	 *            the ubValue to set
	 */
	public void setUbValue(float ubValue) {
		this.ubValue = ubValue;
	}

	/**
	 * @return the ubAngle
	 */
	public float getUbAngle() {
		return ubAngle;
	}

	/**
	 * @param ubAngle
	 *            the ubAngle to set
	 */
	public void setUbAngle(float ubAngle) {
		this.ubAngle = ubAngle;
	}

	/**
	 * @return the ucValue
	 */
	public float getUcValue() {
		return ucValue;
	}

	/**
	 * @param ucValue
	 *            the ucValue to set
	 */
	public void setUcValue(float ucValue) {
		this.ucValue = ucValue;
	}

	/**
	 * @return the ucAngle
	 */
	public float getUcAngle() {
		return ucAngle;
	}

	/**
	 * @param ucAngle
	 *            the ucAngle to set
	 */
	public void setUcAngle(float ucAngle) {
		this.ucAngle = ucAngle;
	}

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * @return the i0Value
	 */
	public float getI0Value() {
		return i0Value;
	}

	/**
	 * @param i0Value
	 *            the i0Value to set
	 */
	public void setI0Value(float i0Value) {
		this.i0Value = i0Value;
	}

	/**
	 * @return the i0Angle
	 */
	public float getI0Angle() {
		return i0Angle;
	}

	/**
	 * @param i0Angle
	 *            the i0Angle to set
	 */
	public void setI0Angle(float i0Angle) {
		this.i0Angle = i0Angle;
	}

	/**
	 * @return the u0Value
	 */
	public float getU0Value() {
		return u0Value;
	}

	/**
	 * @param u0Value
	 *            the u0Value to set
	 */
	public void setU0Value(float u0Value) {
		this.u0Value = u0Value;
	}

	/**
	 * @return the u0Angle
	 */
	public float getU0Angle() {
		return u0Angle;
	}

	/**
	 * @param u0Angle
	 *            the u0Angle to set
	 */
	public void setU0Angle(float u0Angle) {
		this.u0Angle = u0Angle;
	}

	/**
	 * @param desc
	 *            the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 解析xml中的一部分到CommonUI实体类中
	 */
	public static CommonUI xml2class(Element element) {
		// A null element returns null, whereas the list builders below return an empty list for
		// null input; callers of this method must check for null.
		if (element == null)
			return null;
		CommonUI commonUI = new CommonUI();
		// The element's own tag becomes the name, so an entry built from a numbered cycle element
		// carries that tag and can be identified by it after it is placed in a list.
		commonUI.setName(element.getName());
		commonUI.setDesc(element.attributeValue("desc") == null ? "" : element.attributeValue("desc"));
		// The eight quantities all follow one pattern: a missing child element, a missing
		// attribute or a string Float.parseFloat rejects gives 0. For example, a child with value
		// "1.5" and angle "x" yields value 1.5 and angle 0.
		Element iaElement = element.element("Ia");
		// Value and angle are parsed in separate try blocks, so a bad angle does not discard a
		// good value, and the reverse.
		try {
			// The null checks come first because Float.parseFloat(null) throws
			// NullPointerException, which this catch for NumberFormatException would not handle.
			commonUI.setIaValue(
					iaElement == null || iaElement.attributeValue("value") == null ? (float) 0.0 : Float.parseFloat(iaElement.attributeValue("value")));
		} catch (NumberFormatException exp) {
			commonUI.setIaValue(0f);
		}
		try {
			commonUI.setIaAngle(
					iaElement == null || iaElement.attributeValue("angle") == null ? (float) 0.0 : Float.parseFloat(iaElement.attributeValue("angle")));
		} catch (NumberFormatException exp) {
			commonUI.setIaAngle(0f);
		}
		Element ibElement = element.element("Ib");
		try {
			commonUI.setIbValue(
					ibElement == null || ibElement.attributeValue("value") == null ? (float) 0.0 : Float.parseFloat(ibElement.attributeValue("value")));
		} catch (NumberFormatException exp) {
			commonUI.setIbValue(0f);
		}
		try {
			commonUI.setIbAngle(
					ibElement == null || ibElement.attributeValue("angle") == null ? (float) 0.0 : Float.parseFloat(ibElement.attributeValue("angle")));
		} catch (NumberFormatException exp) {
			commonUI.setIbAngle(0f);
		}
		Element icElement = element.element("Ic");
		try {
			commonUI.setIcValue(
					icElement == null || icElement.attributeValue("value") == null ? (float) 0.0 : Float.parseFloat(icElement.attributeValue("value")));
		} catch (NumberFormatException exp) {
			commonUI.setIcValue(0f);
		}
		try {
			commonUI.setIcAngle(
					icElement == null || icElement.attributeValue("angle") == null ? (float) 0.0 : Float.parseFloat(icElement.attributeValue("angle")));
		} catch (NumberFormatException exp) {
			commonUI.setIcAngle(0f);
		}
		Element i0Element = element.element("I0");
		try {
			commonUI.setI0Value(
					i0Element == null || i0Element.attributeValue("value") == null ? (float) 0.0 : Float.parseFloat(i0Element.attributeValue("value")));
		} catch (NumberFormatException exp) {
			commonUI.setI0Value(0f);
		}
		try {
			commonUI.setI0Angle(
					i0Element == null || i0Element.attributeValue("angle") == null ? (float) 0.0 : Float.parseFloat(i0Element.attributeValue("angle")));
		} catch (NumberFormatException exp) {
			commonUI.setI0Angle(0f);
		}
		// Voltage children are read exactly like the current children; the lookup by tag name is
		// case-sensitive, so a lowercase tag is treated as missing.
		Element uaElement = element.element("Ua");
		try {
			commonUI.setUaValue(
					uaElement == null || uaElement.attributeValue("value") == null ? (float) 0.0 : Float.parseFloat(uaElement.attributeValue("value")));
		} catch (NumberFormatException exp) {
			commonUI.setUaValue(0f);
		}
		try {
			commonUI.setUaAngle(
					uaElement == null || uaElement.attributeValue("angle") == null ? (float) 0.0 : Float.parseFloat(uaElement.attributeValue("angle")));
		} catch (NumberFormatException exp) {
			commonUI.setUaAngle(0f);
		}
		Element ubElement = element.element("Ub");
		try {
			commonUI.setUbValue(
					ubElement == null || ubElement.attributeValue("value") == null ? (float) 0.0 : Float.parseFloat(ubElement.attributeValue("value")));
		} catch (NumberFormatException exp) {
			commonUI.setUbValue(0f);
		}
		try {
			commonUI.setUbAngle(
					ubElement == null || ubElement.attributeValue("angle") == null ? (float) 0.0 : Float.parseFloat(ubElement.attributeValue("angle")));
		} catch (NumberFormatException exp) {
			commonUI.setUbAngle(0f);
		}
		Element ucElement = element.element("Uc");
		try {
			commonUI.setUcValue(
					ucElement == null || ucElement.attributeValue("value") == null ? (float) 0.0 : Float.parseFloat(ucElement.attributeValue("value")));
		} catch (NumberFormatException exp) {
			commonUI.setUcValue(0f);
		}
		try {
			commonUI.setUcAngle(
					ucElement == null || ucElement.attributeValue("angle") == null ? (float) 0.0 : Float.parseFloat(ucElement.attributeValue("angle")));
		} catch (NumberFormatException exp) {
			commonUI.setUcAngle(0f);
		}
		Element u0Element = element.element("U0");
		try {
			commonUI.setU0Value(
					u0Element == null || u0Element.attributeValue("value") == null ? (float) 0.0 : Float.parseFloat(u0Element.attributeValue("value")));
		} catch (NumberFormatException exp) {
			commonUI.setU0Value(0f);
		}
		try {
			commonUI.setU0Angle(
					u0Element == null || u0Element.attributeValue("angle") == null ? (float) 0.0 : Float.parseFloat(u0Element.attributeValue("angle")));
		} catch (NumberFormatException exp) {
			commonUI.setU0Angle(0f);
		}
		// Every field has been set by this point, either parsed or 0, so the returned object never
		// carries a partly filled pair.
		return commonUI;
	}

	/**
	 * Cyc3Befort, Cyc2Befort, Cyc1Befort
	 */
	public static List<CommonUI> xml2cycBefortList(Element element) {
		// Counts down from 3, so the entries come out from the highest-numbered element to number
		// 1.
		int before = 3;
		List<CommonUI> commonUiList = new ArrayList<CommonUI>();
		// A null parent yields an empty, mutable list, never null.
		if (element == null)
			return commonUiList;
		for (int i = before; i > 0; i--) {
			Element tempElement = element.element("Cyc" + i + "Befort");
			// Absent elements are skipped, not filled with zeros, so an index does not identify a
			// cycle: if only numbers 3 and 1 exist, number 1 sits at index 1. Use getName to tell
			// entries apart.
			if (tempElement != null) {
				commonUiList.add(CommonUI.xml2class(tempElement));
			}
		}
		return commonUiList;
	}

	/**
	 * Cyc1After ... Cyc8After
	 */
	public static List<CommonUI> xml2cyc1AfterList(Element element) {
		// Counts up from 1 to 8, so entries keep ascending order; the list holds between 0 and 8
		// entries, depending on which elements exist.
		int after = 8;
		List<CommonUI> commonUiList = new ArrayList<CommonUI>();
		if (element == null)
			return commonUiList;
		for (int i = 1; i <= after; i++) {
			Element tempElement = element.element("Cyc" + i + "After");
			if (tempElement != null) {
				commonUiList.add(CommonUI.xml2class(tempElement));
			}
		}
		return commonUiList;
	}

	/**
	 * AgainCyc1After ... AgainCyc5After
	 */
	public static List<CommonUI> xml2againCyc1After(Element element) {
		// Uses the same scheme with five slots and the AgainCyc prefix, so the result holds
		// between 0 and 5 entries in ascending order.
		int againAfter = 5;
		List<CommonUI> commonUiList = new ArrayList<CommonUI>();
		if (element == null)
			return commonUiList;
		for (int i = 1; i <= againAfter; i++) {
			Element tempElement = element.element("AgainCyc" + i + "After");
			if (tempElement != null) {
				commonUiList.add(CommonUI.xml2class(tempElement));
			}
		}
		return commonUiList;
	}

}
