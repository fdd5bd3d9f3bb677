/*
 * Holds the four float impedance values of an RX element in model.xml and converts them with
 * dom4j: xml2class reads r1, x1, r0 and x0 into a new object, and class2xml appends an RX child
 * with the same four attributes in the parent's namespace.
 */
package com.velvilix.stardfile.parser.model.dmf;

import java.io.Serializable;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * 阻抗参数
 */
public class DmfRX implements Serializable {

    private static final long serialVersionUID = -5845981044064175560L;
    public float r1 = 0;// DEFAULT "0"
    public float x1 = 0;// DEFAULT "0"
    public float r0 = 0;// DEFAULT "0"
    public float x0 = 0;// DEFAULT "0"

    /**
     * 将model.xml中的RX节点转为对象
     * 
     * @param element
     * @return
     */
    public static DmfRX xml2class(Element element) {
	DmfRX rx = new DmfRX();
	// With a null element every field stays 0, and a non-null object is still returned.
	if (element != null) {
	    // A missing attribute is parsed as "0"; a value Float.parseFloat rejects is caught, so
	    // that field keeps its 0 default and the rest are still read.
	    try {
		rx.r1 = Float.parseFloat(element.attributeValue("r1") == null || element.attributeValue("r1") == ""
		        ? "0" : element.attributeValue("r1"));
	    } catch (Exception exp) {
		exp.printStackTrace();
	    }
	    try {
		rx.x1 = Float.parseFloat(element.attributeValue("x1") == null || element.attributeValue("x1") == ""
		        ? "0" : element.attributeValue("x1"));
	    } catch (Exception exp) {
		exp.printStackTrace();
	    }
	    try {
		rx.r0 = Float.parseFloat(element.attributeValue("r0") == null || element.attributeValue("r0") == ""
		        ? "0" : element.attributeValue("r0"));
	    } catch (Exception exp) {
		exp.printStackTrace();
	    }
	    try {
		rx.x0 = Float.parseFloat(element.attributeValue("x0") == null || element.attributeValue("x0") == ""
		        ? "0" : element.attributeValue("x0"));
	    } catch (Exception exp) {
		exp.printStackTrace();
	    }
	}

	return rx;
    }

    /**
     * <RX r1="" x1="" r0="" x0=""/>
     * 
     * @param parent
     */
    public void class2xml(Element parent) {
	if (parent == null) {
	    return;
	}
	Element child = parent.addElement(new org.dom4j.QName("RX", parent.getNamespace()));
	// Floats are written as Java text, so 0 becomes "0.0" and very small values may come out in
	// exponent form such as "1.0E-5".
	child.addAttribute("r1", r1 + "");
	child.addAttribute("x1", x1 + "");
	child.addAttribute("r0", r0 + "");
	child.addAttribute("x0", x0 + "");
    }
}
