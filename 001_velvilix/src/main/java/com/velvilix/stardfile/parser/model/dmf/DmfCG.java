/*
 * Holds four float values that travel to and from a CG XML element. xml2class reads the c1, c0, g1
 * and g0 attributes, and class2xml adds a CG child in the parent's namespace.
 */
package com.velvilix.stardfile.parser.model.dmf;

import java.io.Serializable;

import org.dom4j.Element;
import org.dom4j.QName;

public class DmfCG  implements Serializable{
	
	private static final long serialVersionUID = -8439798244517347861L;
	public float  c1 = 0.0f;
	public float  c0 = 0.0f;
	public float  g1 = 0.0f;
	public float  g0 = 0.0f;
	
	/**
	 * 从xml文件Element转换CG类
	 * @param element
	 * @return
	 */
	public static DmfCG xml2class(Element element){
		DmfCG cg = new DmfCG();
		if (element != null) {
			try {
				// A missing or empty attribute becomes 0, and a malformed one is printed and also
				// leaves 0. A null element yields an all-zero object rather than null.
				cg.c1 = Float.parseFloat(element.attributeValue("c1") != null && !element.attributeValue("c1").equals("") ? element
						.attributeValue("c1") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				cg.c0 = Float.parseFloat(element.attributeValue("c0") != null && !element.attributeValue("c0").equals("") ? element
						.attributeValue("c0") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				cg.g1 = Float.parseFloat(element.attributeValue("g1") != null && !element.attributeValue("g1").equals("") ? element
						.attributeValue("g1") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				cg.g0 = Float.parseFloat(element.attributeValue("g0") != null && !element.attributeValue("g0").equals("") ? element
						.attributeValue("g0") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cg;
	}
	
	/**
	 * 将CG类转换为Element写入xml文件
	 * @param parent
	 */
	public void class2xml(Element parent) {
		if (parent == null) {
			return;
		}

		Element item = parent.addElement(new QName("CG", parent.getNamespace()));
		// Values are written through float string concatenation, so 0 appears as 0.0 and very
		// small values take exponent form, such as 1.0E-5.
		item.addAttribute("c1", this.c1 + "");
		item.addAttribute("c0", this.c0 + "");
		item.addAttribute("g1", this.g1 + "");
		item.addAttribute("g0", this.g0 + "");
	}
	
}
