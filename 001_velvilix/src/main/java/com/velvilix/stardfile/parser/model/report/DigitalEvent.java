/*
 * Parses the DigitalEvent element of a recorder report into channel counts and a list of Digital
 * channels. It then builds one merged, time-ordered list of the acts of the selected channels. The
 * string entry point parses the XML, takes /RecorderReport/Fault/DigitalEvent and hands it to the
 * element overload with a selection, which parses and then calls filter. filter rebuilds
 * relativeTimeDigitalActs from digitals, so it can be called again later to pick a different
 * channel set.
 */
package com.velvilix.stardfile.parser.model.report;

import com.velvilix.stardfile.parser.tool.XMLParse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 数字量开关事件
 */
public class DigitalEvent {
	// 开入量路数
	public int digitalNum = 0;
	// 动作开入量路数
	public int actNum = 0;
	// 开入量
	public List<Digital> digitals;
	// 相对时刻数字量
	public  List<DigitalAct> relativeTimeDigitalActs = new ArrayList<>();
	/**
	 * 解析xml字符串并封装至类
	 * @param xmlStr
	 * @return
	 */
	public static DigitalEvent xml2class(String xmlStr, int[] digitalNos){
		DigitalEvent digitalEvent=null;
		try {
			XMLParse xmlParse = new XMLParse(xmlStr);
			// The node is cast straight to Element and passed on, together with the channel
			// selection that is applied after parsing.
			digitalEvent = DigitalEvent.xml2Class((Element)xmlParse.getNode("/RecorderReport/Fault/DigitalEvent"), digitalNos);
		} catch (DocumentException e) {
			e.printStackTrace();
			// A parse failure is rethrown unchecked with the same message and cause, so callers
			// need not declare DocumentException.
			throw new RuntimeException(e.getMessage(),e);
		}
		return digitalEvent;
	}

	/**
	 * @param digitalEventElement
	 * @return
	 */
	public static DigitalEvent xml2Class(Element digitalEventElement, int[] digitalNos) {

		// Parsing and selection are separate steps, so the unfiltered channel list in digitals
		// stays intact for later filter calls.
		DigitalEvent digitalEvent = xml2Class(digitalEventElement);
		digitalEvent.filter(digitalNos);
		return digitalEvent;
	}

	/**
	 *开关量过滤
	 * @param digitalNos 开关量通道
	 */

	public void filter(int[] digitalNos)
	{
		// Cleared first so that repeated calls replace the previous selection instead of appending
		// to it.
		relativeTimeDigitalActs.clear();
		if(digitals!=null&&digitals.size()>0)
		{

		for (Digital digital : digitals) {
			// A null or empty selection keeps every channel. Otherwise only channels whose
			// digitalChnNo appears in digitalNos contribute. For example, {2, 5} keeps the acts of
			// channels 2 and 5 and drops the rest.
			if(digitalNos!=null&&digitalNos.length>0)
			{
				boolean findable=false;
				//found digitalChnNo in selection
				for (int digitalNo : digitalNos) {
					if(digitalNo==digital.digitalChnNo)
					{
						findable=true;
						break;
					}

				}
				if(findable)
					relativeTimeDigitalActs.addAll(digital.digitalActs);

			}
			else
			{
				relativeTimeDigitalActs.addAll(digital.digitalActs);

			}

		}
		}
		// Sorted ascending by absolutetime across all kept channels. Collections.sort is stable,
		// so acts with equal times keep their channel-then-act order. This step also runs when
		// digitals is null or empty, and then sorts an empty list.
		Collections.sort(relativeTimeDigitalActs,new Comparator<DigitalAct>() {

			@Override
			public int compare(DigitalAct o1, DigitalAct o2) {
				if(o1.absolutetime>o2.absolutetime)
				{
					return 1;
				}
				else if(o1.absolutetime<o2.absolutetime)
				{
					return -1;
				}

				return 0;
			}
		});
	}

	/**
	 * @param digitalEventElement
	 * @return
	 */
	public static DigitalEvent xml2Class(Element digitalEventElement) {

		DigitalEvent digitalEvent = new DigitalEvent();
		try {
			// A missing or non-numeric DigitalNum or ActNum is printed and leaves the count at 0.
			// Parsing continues, so the channel list is still read.
			digitalEvent.digitalNum = Integer.parseInt(digitalEventElement
					.attributeValue("DigitalNum"));
		} catch (NumberFormatException exp) {
			exp.printStackTrace();
		}
		try {
			digitalEvent.actNum = Integer.parseInt(digitalEventElement
					.attributeValue("ActNum"));
		} catch (NumberFormatException exp) {
			exp.printStackTrace();
		}

		digitalEvent.digitals = Digital.xml2List(digitalEventElement);

		return digitalEvent;
	}

}
