/*
 * Builds a transformer fault report from a recorder report XML string by reading attribute values
 * at fixed paths under /RecorderReport/Fault into public fields. All three xml2class overloads end
 * in the int[] version. That version parses the XML once and copies the scalar values. It then
 * collects per-cycle readings through TransformerUI, voltage channels through VoltageChannelChn
 * and digital inputs through DigitalEvent.xml2Class. The same call also builds fixed column titles
 * for two display tables. A DocumentException from parsing reaches the caller as an unchecked
 * RuntimeException.
 */
package com.velvilix.stardfile.parser.model.report;

import com.velvilix.stardfile.parser.tool.XMLParse;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Fields are filled only by xml2class; an instance created with new has null in every field except
 * totalUIChange, which starts as an empty list.
 */
public class TransformerFaultReport {
	/**
	 * 变电站
	 */
	public String station;
	/**
	 * 录波器
	 */
	public String recorder;
	/**
	 * 间隔名称
	 */
	public String bay;
	/**
	 * 间隔号
	 */
	public Integer bayNo;
	/**
	 * 故障相
	 */
	public String fptPhase;
	/**
	 * 跳闸相
	 */
	public String jptPhase;
	/**
	 * 故障起时刻
	 */
	public String startTime;
	/**
	 * 故障结束时刻
	 */
	public String endTime;
	/**
	 * 设备返回状态
	 */
	public String ret;
	/**
	 * 是否接地
	 */
	public String grounded;
	/**
	 * 故障时刻
	 */
	public String faultTime;
	/**
	 * 保护动作时间
	 */
	public String relayActTime;
	/**
	 * 故障相-高压侧断路器
	 */
	public String hBreakerJumpTime;
	/**
	 * 故障相-中压侧断路器
	 */
	public String mBreakerJumpTime;
	/**
	 * 故障相-低压侧断路器
	 */
	public String lBreakerJumpTime;
	/**
	 * 高压侧一次值 I
	 */
	public String hPrimaryI;
	/**
	 * 高压侧一次值 U
	 */
	public String hPrimaryU;
	/**
	 * 高压侧二次值 I
	 */
	public String hSecondaryI;
	/**
	 * 高压侧二次值 U
	 */
	public String hSecondaryU;
	/**
	 * 中压侧一次值 I
	 */
	public String mPrimaryI;
	/**
	 * 中压侧一次值 U
	 */
	public String mPrimaryU;
	/**
	 * 中压侧二次值 I
	 */
	public String mSecondaryI;
	/**
	 * 中压侧二次值 U
	 */
	public String mSecondaryU;
	/**
	 * 低压侧一次值 I
	 */
	public String lPrimaryI;
	/**
	 * 低压侧一次值 U
	 */
	public String lPrimaryU;
	/**
	 * 低压侧二次值 I
	 */
	public String lSecondaryI;
	/**
	 * 低压侧二次值 U
	 */
	public String lSecondaryU;
	/**
	 * 差动电流一次A
	 */
	public String difIPrimaryA;
	/**
	 * 差动电流一次B
	 */
	public String difIPrimaryB;
	/**
	 * 差动电流一次C
	 */
	public String difIPrimaryC;
	/**
	 * 差动电流二次A
	 */
	public String difISecodaryA;
	/**
	 * 差动电流二次B
	 */
	public String difISecodaryB;
	/**
	 * 差动电流二次C
	 */
	public String difISecodaryC;
	/**
	 * 故障前各份比例差动电压幅值及角度
	 */
	public List<CommonUI> beforeUIChange;
	/**
	 * 故障后各份比例差动电压幅值及角度
	 */
	public List<CommonUI> afterUIChange;
	/**
	 * 再故障后各份比例差动电压幅值及角度
	 */
	public List<CommonUI> againAfterUIChange;
	/**
	 * 故障前、故障后、再故障后各份UI的汇总
	 */
	public List<CommonUI> totalUIChange = new ArrayList<CommonUI>();
	/**
	 * 前CYC份数
	 */
	public static int BEFORE = 3;
	/**
	 * 后CYC份数
	 */
	public static int AFTER = 8;
	/**
	 * 故障信息中的母线电压
	 */
	public List<VoltageChannelChn> faultUChange;
	/**
	 * 故障信息中的电流电压标题
	 */
	public Vector<String> faultUIChangeTitle;
	/**
	 * 故障信息中的电压标题
	 */
	public Vector<String> faultUChangeTitle;
	/**
	 * 开入列表中的开入量
	 */
	public DigitalEvent digitalEvent;

	/**
	 * 报告转换
	 *
	 * @param xmlStr
	 * @return
	 */
	public static TransformerFaultReport xml2class(String xmlStr) {
		// An empty array means no digital input numbers are selected.
		return xml2class(xmlStr, new int[] {});
	}

	/**
	 * 报告转换
	 *
	 * @param xmlStr
	 * @return
	 */
	public static TransformerFaultReport xml2class(String xmlStr, List<Integer> digitalNos) {
		// A null list is treated the same as an empty one, so callers may pass null.
		if (digitalNos == null) {
			return xml2class(xmlStr, new int[] {});
		}
		// Each Integer is unboxed into the array, so a null element in the list throws
		// NullPointerException here.
		int[] digitalArray = new int[digitalNos.size()];
		for (int i = 0; i < digitalNos.size(); i++) {
			digitalArray[i] = digitalNos.get(i);
		}
		return xml2class(xmlStr, digitalArray);
	}

	/**
	 * 报告转换
	 *
	 * @param xmlStr
	 * @return
	 */
	public static TransformerFaultReport xml2class(String xmlStr, int[] digitalNos) {
		TransformerFaultReport transformerFaultReport = new TransformerFaultReport();
		try {
			// Parsing happens once; every lookup below reuses this parsed document.
			XMLParse xmlParse = new XMLParse(xmlStr);
			transformerFaultReport.station = xmlParse.getAttributeValue("/RecorderReport/Fault/SubStation", "value");
			transformerFaultReport.recorder = xmlParse.getAttributeValue("/RecorderReport/Fault/Recorder", "value");
			transformerFaultReport.bay = xmlParse.getAttributeValue("/RecorderReport/Fault/Bay", "value");
			// If the no attribute's value is not a decimal integer, parseInt throws
			// NumberFormatException, which the DocumentException handler below does not catch, so
			// it reaches the caller unchanged.
			transformerFaultReport.bayNo = Integer.parseInt(xmlParse.getAttributeValue("/RecorderReport/Fault/Bay", "no"));

			transformerFaultReport.fptPhase = xmlParse.getAttributeValue("/RecorderReport/Fault/FPT/Phase", "value");
			transformerFaultReport.jptPhase = xmlParse.getAttributeValue("/RecorderReport/Fault/JPT/Phase", "value");
			transformerFaultReport.startTime = xmlParse.getAttributeValue("/RecorderReport/Fault/StartTime", "value");
			transformerFaultReport.endTime = xmlParse.getAttributeValue("/RecorderReport/Fault/EndTime", "value");
			transformerFaultReport.ret = xmlParse.getAttributeValue("/RecorderReport/Fault/RET", "value");
			// Grounded is read from under FPT, not directly under Fault like the other times.
			transformerFaultReport.grounded = xmlParse.getAttributeValue("/RecorderReport/Fault/FPT/Grounded", "value");

			transformerFaultReport.faultTime = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultTime", "value");
			transformerFaultReport.relayActTime = xmlParse.getAttributeValue("/RecorderReport/Fault/RelayActTime", "value");

			// One jump time per transformer side, taken from the HI, MID and LOW children.
			transformerFaultReport.hBreakerJumpTime = xmlParse.getAttributeValue("/RecorderReport/Fault/BreakerJumpTime/HI", "value");
			transformerFaultReport.mBreakerJumpTime = xmlParse.getAttributeValue("/RecorderReport/Fault/BreakerJumpTime/MID", "value");
			transformerFaultReport.lBreakerJumpTime = xmlParse.getAttributeValue("/RecorderReport/Fault/BreakerJumpTime/LOW", "value");

			// Each side (HI, MID, LOW) supplies primary and secondary current and voltage, giving
			// twelve values in all.
			transformerFaultReport.hPrimaryI = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/HI/Primary/I", "value");
			transformerFaultReport.hPrimaryU = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/HI/Primary/U", "value");
			transformerFaultReport.hSecondaryI = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/HI/Secondary/I", "value");
			transformerFaultReport.hSecondaryU = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/HI/Secondary/U", "value");
			transformerFaultReport.mPrimaryI = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/MID/Primary/I", "value");
			transformerFaultReport.mPrimaryU = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/MID/Primary/U", "value");
			transformerFaultReport.mSecondaryI = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/MID/Secondary/I", "value");
			transformerFaultReport.mSecondaryU = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/MID/Secondary/U", "value");
			transformerFaultReport.lPrimaryI = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/LOW/Primary/I", "value");
			transformerFaultReport.lPrimaryU = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/LOW/Primary/U", "value");
			transformerFaultReport.lSecondaryI = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/LOW/Secondary/I", "value");
			transformerFaultReport.lSecondaryU = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultValue/LOW/Secondary/U", "value");

			transformerFaultReport.difIPrimaryA = xmlParse.getAttributeValue("/RecorderReport/Fault/DifI/Primary/Ia", "value");
			transformerFaultReport.difIPrimaryB = xmlParse.getAttributeValue("/RecorderReport/Fault/DifI/Primary/Ib", "value");
			transformerFaultReport.difIPrimaryC = xmlParse.getAttributeValue("/RecorderReport/Fault/DifI/Primary/Ic", "value");

			transformerFaultReport.difISecodaryA = xmlParse.getAttributeValue("/RecorderReport/Fault/DifI/Secondary/Ia", "value");
			transformerFaultReport.difISecodaryB = xmlParse.getAttributeValue("/RecorderReport/Fault/DifI/Secondary/Ib", "value");
			transformerFaultReport.difISecodaryC = xmlParse.getAttributeValue("/RecorderReport/Fault/DifI/Secondary/Ic", "value");

			// Each helper returns an empty list when the Fault node is absent, so these three
			// lists are never null and the addAll calls below cannot fail on them.
			transformerFaultReport.beforeUIChange = TransformerUI.xml2cycBefortList((Element) xmlParse.getNode("/RecorderReport/Fault"));
			transformerFaultReport.afterUIChange = TransformerUI.xml2cyc1AfterList((Element) xmlParse.getNode("/RecorderReport/Fault"));
			transformerFaultReport.againAfterUIChange = TransformerUI.xml2againCyc1After((Element) xmlParse.getNode("/RecorderReport/Fault"));
			// totalUIChange keeps the order before, after, again-after, and each cycle adds up to
			// three side entries. If every cycle has all sides, that is 3*3 + 8*3 + 5*3 = 48
			// entries.
			transformerFaultReport.totalUIChange.addAll(transformerFaultReport.beforeUIChange);
			transformerFaultReport.totalUIChange.addAll(transformerFaultReport.afterUIChange);
			transformerFaultReport.totalUIChange.addAll(transformerFaultReport.againAfterUIChange);
			// Unlike the UI lists, this is null when the VoltageChannel node is missing.
			transformerFaultReport.faultUChange = VoltageChannelChn.xml2list((Element) xmlParse.getNode("/RecorderReport/Fault/VoltageChannel"));
			// Nine columns: a data point position column, then four currents and four voltages.
			transformerFaultReport.faultUIChangeTitle = new Vector<String>();
			transformerFaultReport.faultUIChangeTitle.add("数据点位置");
			transformerFaultReport.faultUIChangeTitle.add("Ia");
			transformerFaultReport.faultUIChangeTitle.add("Ib");
			transformerFaultReport.faultUIChangeTitle.add("Ic");
			transformerFaultReport.faultUIChangeTitle.add("Io");
			transformerFaultReport.faultUIChangeTitle.add("Ua");
			transformerFaultReport.faultUIChangeTitle.add("Ub");
			transformerFaultReport.faultUIChangeTitle.add("Uc");
			transformerFaultReport.faultUIChangeTitle.add("U0");
			// Four columns: voltage name, before fault, after fault and change percentage.
			transformerFaultReport.faultUChangeTitle = new Vector<String>();
			transformerFaultReport.faultUChangeTitle.add("电压名称");
			transformerFaultReport.faultUChangeTitle.add("故障前");
			transformerFaultReport.faultUChangeTitle.add("故障后");
			transformerFaultReport.faultUChangeTitle.add("变化百分比");
			// The selected input numbers are passed through unchanged.
			transformerFaultReport.digitalEvent = DigitalEvent.xml2Class((Element) xmlParse.getNode("/RecorderReport/Fault/DigitalEvent"), digitalNos);
		} catch (DocumentException e) {
			// The stack trace is printed, then the exception is wrapped with its message and cause
			// so callers need not declare the checked exception.
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return transformerFaultReport;
	}
}
