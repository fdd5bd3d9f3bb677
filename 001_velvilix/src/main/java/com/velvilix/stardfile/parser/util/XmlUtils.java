/*
 * Parses two kinds of XML report files into model objects. Both public parse methods load the file
 * through readFileToDocument, which reads UTF-8 text, drops any text before the first '<', and
 * parses it with external entities and DTD loading turned off. parseReportXml then reads single
 * attributes at fixed XPaths from XmlIconst, turning absent time values into 0, and collects
 * digital events per channel. parseBhHdr instead maps each repeated element onto a new bean by
 * copying child elements into fields of the same name through reflection.
 */
package com.velvilix.stardfile.parser.util;

import com.velvilix.stardfile.parser.model.hdr.DigitalEvent;
import com.velvilix.stardfile.parser.model.hdr.DigitalStatus;
import com.velvilix.stardfile.parser.model.hdr.SettingValue;
import com.velvilix.stardfile.parser.model.report.HdrReport;
import com.velvilix.stardfile.parser.model.report.XmlReport;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/** 
 * xml工具
 * 
 */
public class XmlUtils {

	/**
	 * 读取文件到Document
	 * 
	 * @param file
	 * @return
	 * @throws DocumentException
	 * @throws IOException
	 */
	private static Document readFileToDocument(File file) throws DocumentException, IOException {
		// Text before the first '<', such as a byte-order mark or a header line ahead of <?xml, is
		// cut away before parsing.
		String xmlStr = checkXmlStr(file);
		SAXReader reader = new SAXReader();
		try {
			// The parse then uses only the file's own text; a reader that rejects one of these
			// features raises SAXException, rethrown as DocumentException.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			throw new DocumentException(e.getMessage(), e);
		}
		// Parsing from a String means any encoding named in the XML prolog has no effect; the
		// bytes were already decoded as UTF-8.
		return reader.read(new StringReader(xmlStr));
	}

	private static String checkXmlStr(File file) throws IOException {
		String content = FileUtils.readFileToString(file, "utf-8");
		// If the text holds no '<' at all, indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException.
		if (!content.startsWith("<")) {
			System.out.println("不是标准的xml，已经转换");
			return content.substring(content.indexOf("<"), content.length());
		}
		return content;
	}

	/**
	 * 根据xPath、attrName获取属性值
	 * 
	 * @param document
	 * @param xPath
	 * @param attrName
	 * @return
	 */
	private static String getAttrValueByName(Document document, String xPath, String attrName) {
		Node node = document.selectSingleNode(xPath);
		// An absent node, a match that is not an element, or an element without the attribute
		// yields "" rather than null; callers treat "" as "missing".
		if (node != null && (node instanceof Element)) {
			Element element = (Element) node;
			return element.attributeValue(attrName, "");
		}
		return "";
	}

	/**
	 * 根据xPath获取节点列表
	 * 
	 * @param document
	 * @param xPath
	 * @return
	 */
	private static List getNodeList(Document document, String xPath) {
		// The raw list is cast to List<Element> by callers, so an XPath that matched text or
		// attribute nodes would fail with ClassCastException while iterating.
		return document.selectNodes(xPath);
	}

	/**
	 * Unlike the other helpers this is an instance method, and it returns null when nothing
	 * matches.
	 */
	public Node getNode(Document document, String xPath) {
		Node node = document.selectSingleNode(xPath);
		return node;
	}

	/**
	 * 解析HDR报告文件
	 * @param hdrFile
	 * @return
	 * @throws Exception 
	 */
	public static HdrReport parseBhHdr(File hdrFile) throws Exception {
		HdrReport hdrReport = new HdrReport();
		Document document = readFileToDocument(hdrFile);
		//故障设置值
		List<SettingValue> settingValueList = xmlToList(document,XmlIconst.HDR_SETTING_VALUE,SettingValue.class);
		hdrReport.setSettingValues(settingValueList);
		//开关状态数据
		List<DigitalStatus> digitalStatusList = xmlToList(document,XmlIconst.HDR_DIGITAL_STATUS,DigitalStatus.class);
		hdrReport.setDigitalStatuses(digitalStatusList);
		//开关事项数据
		List<DigitalEvent> digitalEventList = xmlToList(document,XmlIconst.HDR_DIGITAL_EVENT,DigitalEvent.class);
		hdrReport.setDigitalEvents(digitalEventList);
		return hdrReport;
	}
	/**
	 * 将xPath对应的节点转换为对象列表，子节点名与字段名相同时赋值
	 * @param document
	 * @param Xpath
	 * @param mediatorClass
	 * @return
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	private static <T> List<T> xmlToList(Document document,String Xpath,Class<T> mediatorClass) throws IllegalAccessException, InstantiationException{
		List<T> objectList = new ArrayList<T>();
		// getDeclaredFields sees only fields declared in the class itself, so inherited fields are
		// never filled.
		Field[] fields = mediatorClass.getDeclaredFields();
		List<Element> nodeList = getNodeList(document,Xpath);
		// Each matched element becomes one object, so three SettingValue elements give a list of
		// three.
		for (Element element : nodeList) {
			// Needs an accessible no-argument constructor, otherwise InstantiationException or
			// IllegalAccessException reaches the caller.
			T m = mediatorClass.newInstance();
			Iterator it = element.elementIterator();
			while (it.hasNext()) {
				Element ele = (Element) it.next();
				for (Field field : fields) {
					// Names match exactly and case-sensitively: a child <Name> fills a field
					// called Name but not name; children without a matching field are ignored, and
					// for repeated children the last one wins.
					if (field.getName().equals(ele.getName())) {
						field.setAccessible(true);
						// The value is always a trimmed String, so a matching field of another
						// type makes field.set throw IllegalArgumentException.
						field.set(m, ele.getStringValue().trim());
					}
				}
			}
			objectList.add(m);
		}
		return objectList;
	}
	
	
	
	/**
	 * Flattens Digital elements into one event per child, each taking the parent's Name attribute;
	 * a Digital with Name A and two children gives two events both named A.
	 */
	private static List<DigitalEvent> getDigitalEvent(Document document) {
		List<DigitalEvent> digitalEventList = new ArrayList<DigitalEvent>();
		List<Element> elementList = getNodeList(document, XmlIconst.DIGITAL);

		for (Element aElement : elementList) {
			String name = aElement.attributeValue("Name");

			Iterator it = aElement.elementIterator();
			while (it.hasNext()) {
				Element child = (Element) it.next();
				// Missing State or Time attributes leave null in the event.
				String state = child.attributeValue("State");
				String time = child.attributeValue("Time");
				DigitalEvent digitalEvent = new DigitalEvent();
				digitalEvent.setName(name);
				digitalEvent.setValue(state);
				digitalEvent.setTime(time);
				digitalEventList.add(digitalEvent);
			}
		}
		return digitalEventList;
	}

	/**
	 * 解析报告xml
	 * 
	 * @param XMLfile
	 * @return
	 * @throws Exception
	 */
	public static XmlReport parseReportXml(File XMLfile) throws Exception {
		XmlReport xmlReport = new XmlReport();
		Document document = readFileToDocument(XMLfile);
		// 故障清除时间
		String faultClearTime = getAttrValueByName(document, XmlIconst.FAULTCLEARTIME, XmlIconst.VALUE);
		// An absent value becomes "0", so the time is 0.0; a present but non-numeric value throws
		// NumberFormatException and aborts the whole parse.
		xmlReport.setFaultClearTime(Float.parseFloat("".equals(faultClearTime) ? "0" : faultClearTime));

		// 故障相别
		String phase = getAttrValueByName(document, XmlIconst.PHASE, XmlIconst.VALUE);
		// Text fields keep "" when the node or attribute is absent.
		xmlReport.setPhase(phase);
		// 故障点
		String position = getAttrValueByName(document, XmlIconst.POSITION, XmlIconst.VALUE);
		xmlReport.setPosition(position);
		// 重合闸动作时间
		String chzTime = getAttrValueByName(document, XmlIconst.CHZTIME, XmlIconst.VALUE);
		xmlReport.setChzTime(Float.parseFloat("".equals(chzTime) ? "0" : chzTime));
		// 二次侧故障电流
		String secondaryI = getAttrValueByName(document, XmlIconst.SECONDARYI, XmlIconst.VALUE);
		xmlReport.setSecondaryI(secondaryI);
		// 二次侧故障电压
		String secondaryU = getAttrValueByName(document, XmlIconst.SECONDARYU, XmlIconst.VALUE);
		xmlReport.setSecondaryU(secondaryU);
		// 保护动作时间
		String relayActTime = getAttrValueByName(document, XmlIconst.RELAYACTTIME, XmlIconst.VALUE);
		xmlReport.setRelayActTime(Float.parseFloat("".equals(relayActTime) ? "0" : relayActTime));
		// 保护再动作时间
		String relayActAgainTime = getAttrValueByName(document, XmlIconst.RELAYACTAGAINTIME, XmlIconst.VALUE);
		xmlReport.setRelayActAgainTime(Float.parseFloat("".equals(relayActAgainTime) ? "0" : relayActAgainTime));
		// 断路器跳闸时间
		String breakerJumpTime = getAttrValueByName(document, XmlIconst.BREAKERJUMPTIME, XmlIconst.VALUE);
		xmlReport.setBreakerJumpTime(Float.parseFloat("".equals(breakerJumpTime) ? "0" : breakerJumpTime));
		// 断路器再次跳闸时间
		String breakerJumpAgainTime = getAttrValueByName(document, XmlIconst.BREAKERJUMPAGAINTIME, XmlIconst.VALUE);
		xmlReport
				.setBreakerJumpAgainTime(Float.parseFloat("".equals(breakerJumpAgainTime) ? "0" : breakerJumpAgainTime));
		// 故障测距 故障阻抗
		String r = getAttrValueByName(document, XmlIconst.IMPEDANCE, XmlIconst.R);
		String x = getAttrValueByName(document, XmlIconst.IMPEDANCE, XmlIconst.X);
		// With R="1.2" and X="3.4" the result is 1.2+j3.4Ω; only when both are absent is it empty,
		// and with one missing that part is blank, as in 1.2+jΩ.
		if ("".equals(r) && "".equals(x)) {
			xmlReport.setImpedance("");
		} else {
			xmlReport.setImpedance(r + "+j" + x + "Ω");
		}
		// 故障类型
		String faultUNo = getAttrValueByName(document, XmlIconst.FAULTUNO, XmlIconst.VALUE);
		xmlReport.setFaultUNo(faultUNo);

		// 获取全部开关动作信息数据
		List<DigitalEvent> digitalEventList = getDigitalEvent(document);
		xmlReport.setDigitalEventList(digitalEventList);

		// 重合闸判定
		String chzResult = getAttrValueByName(document, XmlIconst.CHZRESULT, XmlIconst.VALUE);
		xmlReport.setChzResult(chzResult);

		return xmlReport;
	}
}
