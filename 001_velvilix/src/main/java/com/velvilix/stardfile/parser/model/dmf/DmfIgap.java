/*
 * Reads and writes the two integer indexes of an Igap XML element, which class2xml creates in the
 * parent's namespace.
 */
package com.velvilix.stardfile.parser.model.dmf;

import java.io.Serializable;

import org.dom4j.Element;
import org.dom4j.QName;

public class DmfIgap implements Serializable{
	
	
	private static final long serialVersionUID = 9024389800535905294L;
	public int zgap_idx = 0;
	public int zsgap_idx = 0;
	
	/**
	 * 从xml文件Element转换Igap类
	 * @param element
	 * @return
	 */
	public static DmfIgap xml2class(Element element){
		// Returns null for a null element, unlike DmfCG, which returns a zeroed object. Missing,
		// empty or malformed attributes all leave the index at 0.
		if (element == null) {
			return null;
		}
		DmfIgap igap = new DmfIgap();
		try {
			igap.zgap_idx = Integer.parseInt(element.attributeValue("zgap_idx") != null && !element.attributeValue("zgap_idx").equals("") ? element
					.attributeValue("zgap_idx") : "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			igap.zsgap_idx = Integer.parseInt(element.attributeValue("zsgap_idx") != null && !element.attributeValue("zsgap_idx").equals("") ? element
					.attributeValue("zsgap_idx") : "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return igap;
	}
	
	
	/**
	 * 将Igap类转换为Element写入xml
	 * @param parent
	 */
	public void class2xml(Element parent) {
		if (parent == null) {
			return;
		}

		Element item = parent.addElement(new QName("Igap", parent.getNamespace()));
		// Both indexes are written as plain decimal integers.
		item.addAttribute("zgap_idx", this.zgap_idx + "");
		item.addAttribute("zsgap_idx", this.zsgap_idx + "");
	}

}
