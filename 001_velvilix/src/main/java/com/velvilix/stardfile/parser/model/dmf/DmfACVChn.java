/*
 * Holds a voltage branch unit's channel indexes and converts it from an XML element or a JSON
 * object and back to XML. Both parsers fill ua, ub, uc and un, turning missing or empty values
 * into 0 and logging conversion failures without stopping; neither parser reads ul_idx.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Vector;

import org.dom4j.Element;
import org.dom4j.QName;

public class DmfACVChn implements Serializable
{
	private static final long serialVersionUID = 4030598424199705902L;
	/**
	 * 0 means no channel; getChnNos leaves out zero indexes.
	 */
	public int ua_idx = 0;
	public int ub_idx = 0;
	public int uc_idx = 0;
	public int un_idx = 0;
	public int ul_idx = 0;
	/**
	 * Rebuilt from the fields on each getChnNos call; xml2class does not set it.
	 */
	private Vector<Integer> chnNos;

	/**
	 * 静态方法，由xml文件（dmf文件或zmf文件）中的电压支路配置单元的根节点创建电压支路配置单元
	 * @param dmfsource  - 电压支路配置单元的根节点
	 * @return DmfACVChn - 电压支路配置单元类型
	 */
	public static DmfACVChn xml2class(Element dmfsource) 
    {	
		if (dmfsource == null)
		{
			return null;
		}
		DmfACVChn acvchn = new DmfACVChn();
		try {
			// Each attribute has its own try, so "abc" in ua_idx logs a NumberFormatException,
			// leaves ua_idx at 0 and still lets the other three be read; an empty value becomes
			// "0".
			acvchn.ua_idx = Integer.parseInt(dmfsource.attributeValue("ua_idx")!=null&&!dmfsource.attributeValue("ua_idx").isEmpty()?dmfsource.attributeValue("ua_idx"):"0");
		} catch (Exception e) {	e.printStackTrace(); }
		try {
			acvchn.ub_idx = Integer.parseInt(dmfsource.attributeValue("ub_idx")!=null&&!dmfsource.attributeValue("ub_idx").isEmpty()?dmfsource.attributeValue("ub_idx"):"0");
		} catch (Exception e) {	e.printStackTrace(); }
		try {
			acvchn.uc_idx = Integer.parseInt(dmfsource.attributeValue("uc_idx")!=null&&!dmfsource.attributeValue("uc_idx").isEmpty()?dmfsource.attributeValue("uc_idx"):"0");
		} catch (Exception e) {	e.printStackTrace(); }
		try {
			acvchn.un_idx = Integer.parseInt(dmfsource.attributeValue("un_idx")!=null&&!dmfsource.attributeValue("un_idx").isEmpty()?dmfsource.attributeValue("un_idx"):"0");
		} catch (Exception e) {	e.printStackTrace(); }

		return acvchn;
	}
	
	/**
	 * 静态方法，由json文件（zmf文件）中的电压支路配置单元的根节点创建电压支路配置单元
	 * @param dmfsource  - 电压支路配置单元的根节点
	 * @return DmfACVChn - 电压支路配置单元类型
	 */
	public static DmfACVChn JSON2class(JSONObject dmfsource)
	{
		if (dmfsource == null)
		{
			return null;
		}
		DmfACVChn cfg = new DmfACVChn();
		try {
			// A missing key gives 0; if getInteger throws for a value it cannot convert, the field
			// keeps its default of 0.
			cfg.ua_idx = dmfsource.getInteger("ua_idx") == null?0:dmfsource.getInteger("ua_idx");
		} catch (Exception e) {	e.printStackTrace(); }
		try {
			cfg.ub_idx =  dmfsource.getInteger("ub_idx") == null?0: dmfsource.getInteger("ub_idx");
		} catch (Exception e) {	e.printStackTrace(); }
		try {
			cfg.uc_idx =  dmfsource.getInteger("uc_idx") == null?0: dmfsource.getInteger("uc_idx");
		} catch (Exception e) {	e.printStackTrace(); }
		try {
			cfg.un_idx =  dmfsource.getInteger("un_idx") == null?0: dmfsource.getInteger("un_idx");
		} catch (Exception e) {	e.printStackTrace(); }

		cfg.chnNos = cfg.getChnNos();
		return cfg;
	}
	
	public Vector<Integer> getChnNos() 
	{
		// Order is ua, ub, uc, un with zeros dropped: ua 1, ub 0, uc 3, un 4 gives [1, 3, 4].
		// ul_idx is never included.
		this.chnNos = new Vector<Integer>(5);
		if(this.ua_idx != 0) this.chnNos.add(this.ua_idx);
		if(this.ub_idx != 0) this.chnNos.add(this.ub_idx);
		if(this.uc_idx != 0) this.chnNos.add(this.uc_idx);
		if(this.un_idx != 0) this.chnNos.add(this.un_idx);
		
		return chnNos;
	}
	
	/**
	 * 根据自身创建xml文件
	 * @param dmfsource - xml文件的电压支路配置单元的根节点
	 */
	public void class2xml(Element dmfsource) 
	{
		if (dmfsource == null)
		{
			return; 
		}
		// The new ACVChn child takes the parent's namespace, and all five indexes, zeros included,
		// are written as decimal strings.
		Element elOutPut = dmfsource.addElement(new QName("ACVChn", dmfsource.getNamespace()));
		
		elOutPut.addAttribute("ua_idx", ua_idx + "");
		elOutPut.addAttribute("ub_idx", ub_idx + "");
		elOutPut.addAttribute("uc_idx", uc_idx + "");
		elOutPut.addAttribute("un_idx", un_idx + "");
		elOutPut.addAttribute("ul_idx", ul_idx + "");
	}
}
