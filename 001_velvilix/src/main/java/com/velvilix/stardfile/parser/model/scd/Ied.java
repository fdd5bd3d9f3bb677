package com.velvilix.stardfile.parser.model.scd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

/**
 * IED 设备
 */
public class Ied extends BaseNode implements Serializable {

	private static final long serialVersionUID = -291491520794452131L;

	/**
	 * IED通信地址
	 */
	public int addr = 0;

	/**
	 * 装置型号
	 */
	public int devType = 0;

	/**
	 * URL
	 */
	public String url = "";

	/**
	 * 制造商
	 */
	public String manufacturer = "";

	/**
	 * 版本
	 */
	public String version = "";

	/**
	 * 类型
	 */
	public String type = "";

	public Ied(){
		super("","新增变电站",220);
	}

	/**
	 * @param rSrcUri		路由地址
	 * @param name			名称
	 * @param voltage		电压
	 */
	public Ied(String rSrcUri, String name, int voltage) {
		super(rSrcUri, name, voltage);
	}

	/**
	 * Ied 解析
	 *
	 * @param element	IED
	 * @return Ied
	 */
	public static Ied xml2class(Element element) {
		// Starts from the default constructor, so a null element returns the name "新增变电站" with
		// voltage 220.
		Ied ied = new Ied();
		if (element != null) {
			ied.name = element.attributeValue("name");
			ied.rSclUri = element.attributeValue("uri");
			// A missing or non-integer addr leaves the default of 0.
			try {
				ied.addr = Integer.parseInt(element.attributeValue("addr"));
			} catch (NumberFormatException e) {
				ied.addr = 0;
			}
			ied.devType = 0;
			ied.url = element.attributeValue("url");
			ied.manufacturer = element.attributeValue("manufacturer");
			ied.version = element.attributeValue("version");
			ied.type = element.attributeValue("type");
			String name = element.attributeValue("name");
			// Joins the first and last dot-separated parts, e.g. "A.B.C" becomes "AC"; a name with
			// no dots stays as it is.
			String[] ar = name.split("\\.");
			if (ar.length<=1) {
				ied.name = name;
			}else {
				ied.name = ar[0]+ar[ar.length-1];
			}
			// The parsed voltage is always fixed at 220 and is not read from the element.
			ied.voltage = 220;
		}
		return ied;
	}

	/**
	 * Ieds 解析
	 *
	 * @param element       上级节点
	 * @return Ieds
	 */
	public static List<Ied> xml2list(Element element) {
		List<Ied> ieds = new ArrayList<Ied>();
		List list = element.elements("IED");
		if (list != null) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Object tempObj = it.next();
				if (tempObj instanceof Element) {
					ieds.add(Ied.xml2class((Element) tempObj));
				}
			}
		} else
			return ieds;
		return ieds;
	}
}
