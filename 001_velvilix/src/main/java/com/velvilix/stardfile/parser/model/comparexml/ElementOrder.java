/*
 * Records one element's attribute names and child element names in order, keyed by its xPath. The
 * constructor stores the lists it is given without copying them.
 */
package com.velvilix.stardfile.parser.model.comparexml;

import java.util.List;

/**
 * 一个元素的属性顺序和子元素顺序，xPath 为该元素的路径
 */
public class ElementOrder {
	private String xPath;
	private List<String> attributeOrder;
	private List<String> childElementOrder;

	public ElementOrder(String xPath, List<String> attributeOrder, List<String> childElementOrder) {
		this.xPath = xPath;
		this.attributeOrder = attributeOrder;
		this.childElementOrder = childElementOrder;
	}

	public String getxPath() {
		return xPath;
	}

	public List<String> getAttributeOrder() {
		return attributeOrder;
	}

	public List<String> getChildElementOrder() {
		return childElementOrder;
	}
}
