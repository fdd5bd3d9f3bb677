package com.velvilix.stardfile.parser.model.scd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

/**
 * 电压等级
 */
public class VoltageLevel extends BaseNode implements Serializable {

    private static final long serialVersionUID = -291491520794452131L;

    /**
     * 电压等级数字
     */
    public int voltageLevel;

    /**
     * 二次设备List
     */
    public List<Bay> bays;

    public VoltageLevel(){
        super("","新增电压等级",220);
    }

    /**
     * @param rSrcUri		路由地址
     * @param name			名称
     * @param voltage		电压
     */
    public VoltageLevel(String rSrcUri, String name, int voltage) {
        super(rSrcUri, name, voltage);
    }

    /**
     * 解析<VoltageLevel>创建model对象
     * @param element      VoltageLevel XML节点
     * @return VoltageLevel model
     */
    public VoltageLevel xml2class(Element element) {
        VoltageLevel vol = new VoltageLevel();
        if (element != null) {
            vol.name = element.attributeValue("name");
            vol.rSclUri = element.attributeValue("uri");
            // Throws if the Voltage child is missing or not an integer.
            vol.voltage = Integer.valueOf(element.element("Voltage").getText());
            // 解析子节点
            Bay bay = new Bay();
            vol.bays = bay.xml2list(vol.voltage,element);
        }
        return vol;
    }

    /**
     * 解析<VoltageLevel>创建model对象集合
     * @param element       上级节点
     * @return VoltageLevel model集合
     */
    public List<VoltageLevel> xml2list(Element element) {
        List<VoltageLevel> vols = new ArrayList<VoltageLevel>();
        // Only direct VoltageLevel children are read.
        List list = element.elements("VoltageLevel");
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object tempObj = it.next();
                if (tempObj instanceof Element) {
                    vols.add(xml2class((Element) tempObj));
                }
            }
        } else
            return vols;
        return vols;
    }
}
