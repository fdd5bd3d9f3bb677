/*
 * Turns the Chn children of a VoltageChannel element into per-channel records: name, bay, primary
 * and secondary values before and after the fault, percentage, config index and phase. Missing
 * top-level attributes become empty strings or 0. xml2list(String) parses a whole report and hands
 * the VoltageChannel node to xml2list(Element), which calls xml2class for each Chn in document
 * order.
 */
package com.velvilix.stardfile.parser.model.report;

import com.velvilix.stardfile.parser.tool.XMLParse;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;

public class VoltageChannelChn {
	/**
	 * 名称
	 */
	private String name = "";
	/**
	 * 间隔名称
	 */
	private String bayName = "";

	private String cyc1Before = "";

	private String cyc1After = "";

	private String secondaryCyc1Before = "";

	private String secondaryCyc1After = "";

	private String percentage = "";

	/**
	 * 相别
	 */
	private String phase = "";

	/**
	 * Stays 0 when idx_cfg is missing or empty.
	 */
	private int idxCfg = 0;

	public int getIdxCfg() {
		return idxCfg;
	}

	public void setIdxCfg(int idxCfg) {
		this.idxCfg = idxCfg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCyc1Before() {
		return cyc1Before;
	}

	public void setCyc1Before(String cyc1Before) {
		this.cyc1Before = cyc1Before;
	}

	public String getCyc1After() {
		return cyc1After;
	}

	public void setCyc1After(String cyc1After) {
		this.cyc1After = cyc1After;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public String getPhase() {
		return phase;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public String getBayName() {
		return bayName;
	}

	public void setBayName(String bayName) {
		this.bayName = bayName;
	}

	/**
	 * Unlike TransformerFaultReport, this lets a DocumentException from parsing reach the caller.
	 */
	public static List<VoltageChannelChn> xml2list(String xmlStr) throws DocumentException {
		XMLParse xmlParse = new XMLParse(xmlStr);
		// 通道名称列表
		return VoltageChannelChn.xml2list((Element) xmlParse.getNode("/RecorderReport/Fault/VoltageChannel"));
	}

	/**
	 * The element must not be null, since its attributes are read right away.
	 */
	public static VoltageChannelChn xml2class(Element element) {
		VoltageChannelChn voltageChannelChn = new VoltageChannelChn();
		voltageChannelChn.setName(element.attributeValue("Name") == null ? "" : element.attributeValue("Name"));
		voltageChannelChn.setBayName(element.attributeValue("BayName") == null ? "" : element.attributeValue("BayName"));
		Element cyc1Before = element.element("Cyc1Before");
		Element cyc1After = element.element("Cyc1After");
		// Two layouts are accepted. The first uses Cyc1Before and Cyc1After child elements with
		// Primary and Secondary attributes; the after child is read only when the before child
		// exists. The second uses Cyc1Before and Cyc1After attributes on Chn itself, and leaves
		// both secondary fields as "". In the child layout a missing attribute stores null, not
		// "".
		if (cyc1Before != null) {
			voltageChannelChn.setCyc1Before(cyc1Before.attributeValue("Primary"));
			voltageChannelChn.setSecondaryCyc1Before(cyc1Before.attributeValue("Secondary"));
			if (cyc1After != null) {
				voltageChannelChn.setCyc1After(cyc1After.attributeValue("Primary"));
				voltageChannelChn.setSecondaryCyc1After(cyc1After.attributeValue("Secondary"));
			}
		} else {
			voltageChannelChn.setCyc1Before(element.attributeValue("Cyc1Before") == null ? "" : element.attributeValue("Cyc1Before"));
			voltageChannelChn.setCyc1After(element.attributeValue("Cyc1After") == null ? "" : element.attributeValue("Cyc1After"));
		}
		voltageChannelChn.setPercentage(element.attributeValue("Percentage") == null ? "" : element.attributeValue("Percentage"));
		// A missing or empty value gives 0; any other non-numeric value makes parseInt throw
		// NumberFormatException.
		voltageChannelChn.setIdxCfg(element.attributeValue("idx_cfg") == null || element.attributeValue("idx_cfg").equals("") ? 0 : Integer.parseInt(element.attributeValue("idx_cfg")));
		// Without a Ph attribute, the phase comes from the name by checking A, then B, then C,
		// ignoring case, and falls back to N. For example, "Uab" gives A because A is checked
		// first, "Ub" gives B and "U0" gives N.
		if(element.attributeValue("Ph") == null){
			if(voltageChannelChn.getName().indexOf("A") != -1 || voltageChannelChn.getName().indexOf("a") != -1){
				voltageChannelChn.setPhase("A");
			}else if(voltageChannelChn.getName().indexOf("B") != -1 || voltageChannelChn.getName().indexOf("b") != -1){
				voltageChannelChn.setPhase("B");
			}else if(voltageChannelChn.getName().indexOf("C") != -1 || voltageChannelChn.getName().indexOf("c") != -1){
				voltageChannelChn.setPhase("C");
			}else{
				voltageChannelChn.setPhase("N");
			}
		}else{
			voltageChannelChn.setPhase(element.attributeValue("Ph"));
		}
		return voltageChannelChn;
	}

	public static List<VoltageChannelChn> xml2list(Element element) {
		if (element == null) {
			// A null element gives null, but an element with no Chn children gives an empty list.
			return null;
		}
		@SuppressWarnings("unchecked")
		List<Element> elements = element.elements("Chn");
		List<VoltageChannelChn> channelChns = new ArrayList<VoltageChannelChn>();
		if (elements == null || elements.size() == 0) {
			return channelChns;
		}
		for (Element tempElement : elements) {
			channelChns.add(xml2class(tempElement));
		}
		return channelChns;
	}

	public String getSecondaryCyc1Before() {
		return secondaryCyc1Before;
	}

	public String getSecondaryCyc1After() {
		return secondaryCyc1After;
	}

	public void setSecondaryCyc1Before(String secondaryCyc1Before) {
		this.secondaryCyc1Before = secondaryCyc1Before;
	}

	public void setSecondaryCyc1After(String secondaryCyc1After) {
		this.secondaryCyc1After = secondaryCyc1After;
	}
}
