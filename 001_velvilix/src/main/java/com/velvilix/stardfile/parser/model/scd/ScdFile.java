package com.velvilix.stardfile.parser.model.scd;

import com.velvilix.stardfile.parser.tool.XMLParse;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * SCL 模型
 */
public class ScdFile implements Serializable {

    private static final long serialVersionUID = 1923049979023377150L;

    /**
     * 厂站名称
     */
    public String stationName = "";
    
    /**
     * 模型
     */
    public Substation substation;

    /**
     * 二次设备
     */
    public List<Bay> bays;

    /**
     * IED
     */
    public List<Ied> ieds;

    /**
     * 解析SCD文件，初始化模型
     *
     * @param xml       SCD文件内容
     * @throws DocumentException
     */
    public void xml2class(String xml) throws DocumentException {
        substation = new Substation();
        XMLParse xmlParse = new XMLParse(xml);
        VoltageLevel voltageLevel = new VoltageLevel();
        // Throws NullPointerException if the document has no SCL root or no Substation child.
        Element scl = (Element) xmlParse.getNode("/SCL");
        Element sub = scl.element("Substation");
        stationName = ((Substation)substation).name =sub.attributeValue("name");
        substation.rSclUri = sub.attributeValue("uri");
        // Each VoltageLevel's bays list is filled while it is parsed.
        substation.voltageLevels = voltageLevel.xml2list(sub);
        // 取各电压等级中的最高电压
        int voltage=0;
        bays = new ArrayList<Bay>();
        // The station voltage is the highest of its levels, e.g. levels of 110 and 220 give 220;
        // with no levels it is 0. The bays of all levels are gathered in level order.
        for(VoltageLevel vl:substation.voltageLevels){
        	bays.addAll(vl.bays);
        	if(vl.voltage>voltage) {
        		voltage = vl.voltage;
        	}
        }
        substation.voltage=voltage;
        // IEDs are read from directly under SCL, not from inside Substation.
        substation.ieds = Ied.xml2list(scl);
    }

    /**
     * 将模型解析成为SCD文件内容
     * @return SCD文件内容
     */
    public String class2xml() {
        // 创建xml文档
        Document document = DocumentHelper.createDocument();
        // 创建xml命名空间
        Namespace sclNameSpace = new Namespace("scl", "http://www.iec.ch/61850/2003/SCL");
        Namespace xsiNameSpace = new Namespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
        // 创建xml headRoot节点
        Element comtradeModel = document.addElement(new QName("ComtradeModel", sclNameSpace));
        // The prefixed attribute is added before the xsi namespace is declared, and both
        // namespaces are then declared on the root.
        comtradeModel.addAttribute("xsi:schemaLocation", "http://www.iec.ch/61850/2003/SCLcomtrade_mdl_v1.1.xsd");
        // 将命名空间加到Root节点
        comtradeModel.add(sclNameSpace);
        comtradeModel.add(xsiNameSpace);
        // 输出格式
        StringWriter stringWriter = new StringWriter();
        OutputFormat xmlFormat = new OutputFormat();
        xmlFormat.setEncoding("UTF-8");
        xmlFormat.setNewlines(true);
        xmlFormat.setIndent("    ");
        // 生成dmf文件
        XMLWriter xmlWriter = new XMLWriter(stringWriter, xmlFormat);
        try {
            // Only an empty root element is written; the model's fields are not serialised.
            xmlWriter.write(document);
            xmlWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // dmf文件内容
        String dmfFileContent = "";
        try {
            // Encoding to UTF-8 and decoding back yields the same string.
            dmfFileContent = new String(stringWriter.toString().getBytes("utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return dmfFileContent;
    }

    /**
     * 一次设备
     * @return 设备集合
     */
    public List<Bay> getDeviceOnes(){
        // Returns the bays of all voltage levels gathered by xml2class; null before it runs.
        return bays;
    }
}
