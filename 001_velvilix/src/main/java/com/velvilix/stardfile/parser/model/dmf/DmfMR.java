/*
 * Converts an MR element of model.xml to and from an index plus two float values using dom4j:
 * xml2class reads the attributes, and class2xml appends an MR child under a given parent, writing
 * each number in Java's default text form, such as "0.0" for a float zero.
 */
package com.velvilix.stardfile.parser.model.dmf;

import java.io.Serializable;

import org.dom4j.Element;
import org.dom4j.QName;

public class DmfMR implements Serializable {

    private static final long serialVersionUID = 551467484511674714L;
    public int idx = 0;
    public float mr0 = 0f;// 零序互感
    public float mx0 = 0f;// 零序互感

    /**
     * 将model.xml中的MR节点转为对象
     * 
     * @param element
     * @return
     */
    public static DmfMR xml2class(Element element) {
	DmfMR mr = new DmfMR();
	// A null element yields an all-zero object, not null.
	if (element != null) {
	    // Separate try blocks mean one unparsable value, e.g. "abc", prints a stack trace and
	    // leaves only that field at 0.
	    try {
		mr.idx = Integer.parseInt(element.attributeValue("idx") == null
		        || element.attributeValue("idx") == "" ? "0" : element.attributeValue("idx"));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    try {
		mr.mr0 = Float.parseFloat(element.attributeValue("mr0") == null
		        || element.attributeValue("mr0") == "" ? "0" : element.attributeValue("mr0"));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    try {
		mr.mx0 = Float.parseFloat(element.attributeValue("mx0") == null
		        || element.attributeValue("mx0") == "" ? "0" : element.attributeValue("mx0"));
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	return mr;
    }

    /**
     * 将实体信息转到xml中
     * 
     * @param parent
     */
    public void class2xml(Element parent) {
	if (parent == null) {
	    return;
	}

	Element child = parent.addElement(new org.dom4j.QName("MR", parent.getNamespace()));
	child.addAttribute("idx", idx + "");
	child.addAttribute("mr0", mr0 + "");
	child.addAttribute("mx0", mx0 + "");
    }
}
