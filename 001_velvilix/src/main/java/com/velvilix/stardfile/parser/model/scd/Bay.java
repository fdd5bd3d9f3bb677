/*
 * Turns Bay elements of an SCD document into Bay objects. xml2list passes each direct Bay child of
 * the given element to xml2class, which reads name and uri, the type of the first
 * ConductingEquipment child, the iedName of each LNode beneath it, and sets the voltage the caller
 * passes in. Neither method reads the Bay it is called on, and list2xml hands each bay to
 * class2xml with the same parent.
 */
package com.velvilix.stardfile.parser.model.scd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

/**
 * 二次设备
 */
public class Bay extends BaseNode implements Serializable {

	private static final long serialVersionUID = 4201318963552429639L;

	/**
	 * 类型
	 */
	public String type = "";

	/**
	 * IED路由地址List
	 */
	public List<String> iedUris;

	public Bay() {
	}

	/**
	 * 解析<Bay>创建单个模型
	 * @param voltage 电压
	 * @param element Bay XML节点
	 */
	public Bay xml2class(int voltage, Element element) {
		Bay bay = new Bay();
		if (element != null)
			try {
				bay.name = element.attributeValue("name");
				bay.rSclUri = element.attributeValue("uri");
				Element ceElement = element.element("ConductingEquipment");
				// With no ConductingEquipment child this throws; the catch prints the bay name and
				// returns the bay with its name and uri, an empty type, voltage 220 and null
				// iedUris.
				bay.type=ceElement.attributeValue("type");
				bay.voltage = voltage;

				List<Element> children = ceElement.elements("LNode");
				bay.iedUris = new ArrayList<>();
				for (Element ele : children) {
					bay.iedUris.add(ele.attributeValue("iedName"));
				}
			} catch (Exception e) {
				System.out.println("二次设备:" + bay.name + "解析错误");
			}
		return bay;
	}

	/**
	 * 解析<Bay>创建模型集合
	 * @param voltage 电压
	 * @param element 上级节点
	 */
	public List<Bay> xml2list(int voltage, Element element) {
		List<Bay> bays = new ArrayList<Bay>();
		List elements = element.elements("Bay");
		if (elements != null) {
			Iterator it = elements.iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				if (obj instanceof Element) {
					bays.add(xml2class(voltage, (Element) obj));
				}
			}
		} else
			return bays;
		return bays;
	}

	/**
	 * 模型集合 >> XML
	 * @param dmfAnaChns 模型集合
	 * @param parent 上级节点
	 */
	public static void list2xml(List<Bay> dmfAnaChns, Element parent) {
		if ((dmfAnaChns == null) || (parent == null)) {
			return;
		}
		Iterator<Bay> it = dmfAnaChns.iterator();
		while (it.hasNext()) {
			Bay dmfAnaChn = it.next();
			dmfAnaChn.class2xml(parent);
		}
	}

	/**
	 * 单个模型 >> XML
	 * @param parent 上级节点
	 */
	public void class2xml(Element parent) {
		if (parent == null)
			return;
	}
}
