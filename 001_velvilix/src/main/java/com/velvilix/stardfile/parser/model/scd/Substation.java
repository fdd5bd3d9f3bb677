package com.velvilix.stardfile.parser.model.scd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

/**
 * 变电站
 */
public class Substation extends BaseNode implements Serializable {

	private static final long serialVersionUID = -291491520794452131L;

	/**
	 * 电压等级
	 */
	public List<VoltageLevel> voltageLevels;

	/**
	 * IED List
	 */
	public List<Ied> ieds;

	/**
	 * Defaults to the name "新增变电站" with voltage 220.
	 */
	public Substation(){
		super("","新增变电站",220);
	}

	/**
	 * @param rSrcUri		路由地址
	 * @param name			名称
	 * @param voltage		电压
	 */
	public Substation(String rSrcUri, String name, int voltage) {
		super(rSrcUri, name, voltage);
	}

    /**
     * Substation 解析
     *
     * @param element	SubStation
     * @return Substation
     */
    public static Substation xml2class(Element element) {
        // Returns a default Substation and ignores the element.
        Substation bus = new Substation();
        return bus;
    }

    /**
     * Substations 解析
     *
     * @param element       上级节点
     * @return Substations
     */
    public static List<Substation> xml2list(Element element) {
        List<Substation> buses = new ArrayList<Substation>();
        // Reads Substation children, each turned into a default Substation.
        List list = element.elements("Substation");
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object tempObj = it.next();
                if (tempObj instanceof Element) {
                    buses.add(Substation.xml2class((Element) tempObj));
                }
            }
        } else
            return buses;
        return buses;
    }
}
