/*
 * Turns a recorder fault report XML string into a flat record of a line fault: station, recorder
 * and bay, event numbers, time points with sample positions, phase and location, primary and
 * secondary values, cycle-based quantities, voltage changes and digital switch events. Every
 * overload ends in xml2class(String, int[]), which reads each value through XMLParse by path under
 * /RecorderReport/Fault and then fills two fixed header rows for tables. The channel selection is
 * passed to DigitalEvent, so digitalEvent.relativeTimeDigitalActs holds only the chosen channels'
 * acts, or all of them when the selection is empty.
 */
package com.velvilix.stardfile.parser.model.report;

import com.velvilix.common.tool.StringOpt;
import com.velvilix.stardfile.parser.tool.XMLParse;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 线路故障分信息信息类
 *
 */

public class LineFaultReport {

    // 厂站
    public String station;
    // 录波器
    public String recorder;
    // 间隔
    public String bay;
    // 间隔序号
    public Integer bayNo;
    // 典型事件号
    public String faultINo;
    // 非典型事件号
    public String faultUNo;
    // 专责事件号
    public String faultDNo;
    // 启动时间
    public String startTime;
    // 结束时间
    public String endTime;
    // 录波器类型
    public String ret;
    // 故障相别
    public String fptPhase;
    // 是否接地
    public String grounded;
    // 跳闸相别
    public String jptPhase;
    // 公里数
    public String position;
    // 运行百分比
    public float positionPercentageOfFloat;
    // 百分比字符串
    public String positonPercentage;
    // 故障时刻
    public String faultTime;
    // 故障点位
    public int faultPos = 0;
    // 保护动作时刻
    public String relayActTime;
    // 故障跳闸时刻
    public String breakerJumpTime;
    // 故障跳闸点位
    public int breakerJumpPos = 0;
    // 故障合闸时刻
    public String breakerShutTime;
    // 重合闸动作时刻
    public String relayActAgainTime;
    // 重合闸跳闸时刻
    public String breakerJumpAgainTime;
    // 重合闸点位
    public int breakerJumpAgainPos = 0;
    // 故障恢复时刻
    public String chzTime;
    // 故障恢复点位
    public int chzPos = 0;
    // 故障结果
    public String result;
    // 一次电流
    public String primaryI;
    // 一次电压
    public String primaryU;
    // 二次电流
    public String secondaryI;
    // 二次电压
    public String secondaryU;
    // 电压变化百分比
    public String uPercentage;

    // 合并故障前、第一周波、再次故障后
    public List<CommonUI> totalUIChange = new ArrayList<CommonUI>();
    // 故障前电量及变化率
    public List<CommonUI> beforeUIChange;
    // 第一周波故障内电量及变化率
    public List<CommonUI> afterUIChange;
    // 再次故障后电量及变化率
    public List<CommonUI> againAfterUIChange;
    // 电压变化
    public List<VoltageChannelChn> faultUChange;
    // 故障时电流一行内容
    public Vector<String> faultUIChangeTitle;
    // 故障后电压变化百分比一行内容
    public Vector<String> faultUChangeTitle;
    // 数字量开关事件
    public DigitalEvent digitalEvent;

    /**
     * 解析xml字符串并封装至类
     *
     * @param xmlStr
     * @return
     */
    public static LineFaultReport xml2class(String xmlStr) {
        // An empty array means no channel filtering, because DigitalEvent.filter treats an empty
        // selection as "all channels".
        return xml2class(xmlStr,new int[0]);
    }

    public static LineFaultReport xml2class(String xmlStr, List<Integer> digitalNos) {
        // A null list also means no filtering, the same as calling the one-argument overload.
        if(digitalNos==null){
            return xml2class(xmlStr);
        }
        // Each element is unboxed into the array, so the list must not contain null entries.
        int[] digital = new int[digitalNos.size()];
        for(int i=0;i<digitalNos.size();i++){
            digital[i] = digitalNos.get(i);
        }
        return xml2class(xmlStr,digital);
    }

    public static LineFaultReport xml2class(String xmlStr, int[] digitalNos) {
        // A new report starts with totalUIChange as an empty list, so the merge below never
        // appends to leftovers.
        LineFaultReport lineFaultReport = new LineFaultReport();
        try {
            // Most fields below are copied as the raw value attribute of their node.
            // positionPercentageOfFloat becomes 0 when the percentage text is empty and is
            // otherwise extracted by StringOpt.
            XMLParse xmlParse = new XMLParse(xmlStr);

            // 厂站
            lineFaultReport.station = xmlParse.getAttributeValue("/RecorderReport/Fault/SubStation",
                    "value");
            // 录波器
            lineFaultReport.recorder = xmlParse.getAttributeValue("/RecorderReport/Fault/Recorder",
                    "value");
            // 间隔
            lineFaultReport.bay = xmlParse.getAttributeValue("/RecorderReport/Fault/Bay", "value");
            // 间隔序号
            lineFaultReport.bayNo = Integer.parseInt(xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/Bay", "no"));
            // 典型故障号
            lineFaultReport.faultINo = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultINo",
                    "value");
            // 非典型故障号
            lineFaultReport.faultUNo = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultUNo",
                    "value");
            // 专责故障号
            lineFaultReport.faultDNo = xmlParse.getAttributeValue("/RecorderReport/Fault/FaultDNo",
                    "value");
            // 启动时间
            lineFaultReport.startTime = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/StartTime",
                    "value");
            // 结束时间
            lineFaultReport.endTime = xmlParse.getAttributeValue("/RecorderReport/Fault/EndTime",
                    "value");
            // 录波器类型
            lineFaultReport.ret = xmlParse.getAttributeValue("/RecorderReport/Fault/RET", "value");

            // 故障相别
            lineFaultReport.fptPhase = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/FPT/Phase",
                    "value");

            // 是否接地
            lineFaultReport.grounded = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/FPT/Grounded",
                    "value");

            // 跳闸相别
            lineFaultReport.jptPhase = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/JPT/Phase",
                    "value");

            // 公里数
            lineFaultReport.position = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/Position",
                    "value");
            // 运行百分比字符串
            lineFaultReport.positonPercentage = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/Percentage", "value");
            // 提取百分比
            lineFaultReport.positionPercentageOfFloat =
                    !lineFaultReport.positonPercentage
                            .equals("") ? StringOpt.getFloatFromCharacter(
                            lineFaultReport.positonPercentage)
                            .floatValue() : 0;
            // 故障时刻
            lineFaultReport.faultTime = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/FaultTime", "value");
            // A blank SampleNo (blank after trimming) is replaced by "0", so faultPos is 0 when no
            // position is recorded. For example, " " gives 0 and "1200" gives 1200. A non-numeric
            // value throws NumberFormatException, which the catch below does not handle.
            lineFaultReport.faultPos = Integer.parseInt(
                    xmlParse.getAttributeValue("/RecorderReport/Fault/FaultTime/SampleNo", "value")
                            .trim()
                            .equals("") ? "0" : xmlParse.getAttributeValue(
                            "/RecorderReport/Fault/FaultTime/SampleNo", "value"));
            // 保护动作时刻
            lineFaultReport.relayActTime = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/RelayActTime", "value");
            // 故障跳闸时刻
            lineFaultReport.breakerJumpTime = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/BreakerJumpTime", "value");
            // Same blank-to-zero rule as faultPos, applied to the breaker trip sample number.
            lineFaultReport.breakerJumpPos = Integer.parseInt(
                    xmlParse.getAttributeValue("/RecorderReport/Fault/BreakerJumpTime/SampleNo",
                            "value").trim().equals("") ? "0" : xmlParse.getAttributeValue(
                            "/RecorderReport/Fault/BreakerJumpTime/SampleNo", "value"));
            // 故障合闸时刻
            lineFaultReport.breakerShutTime = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/BreakerShutTime", "value");
            // 重合闸动作时刻
            lineFaultReport.relayActAgainTime = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/RelayActAgainTime", "value");
            // 重合闸跳闸时刻
            lineFaultReport.breakerJumpAgainTime = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/BreakerJumpAgainTime", "value");
            // Same blank-to-zero rule, applied to the second trip's sample number.
            lineFaultReport.breakerJumpAgainPos = Integer
                    .parseInt(
                            xmlParse.getAttributeValue(
                                    "/RecorderReport/Fault/BreakerJumpAgainTime/SampleNo", "value")
                                    .trim()
                                    .equals("") ? "0" : xmlParse
                                    .getAttributeValue(
                                            "/RecorderReport/Fault/BreakerJumpAgainTime/SampleNo",
                                            "value"));
            // 故障恢复时刻
            lineFaultReport.chzTime = xmlParse.getAttributeValue("/RecorderReport/Fault/CHZTime",
                    "value");
            // Same blank-to-zero rule, applied to the CHZTime sample number.
            lineFaultReport.chzPos = Integer.parseInt(xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/CHZTime/SampleNo", "value").trim()
                    .equals("") ? "0" : xmlParse
                    .getAttributeValue("/RecorderReport/Fault/CHZTime/SampleNo", "value"));
            // 故障结果
            lineFaultReport.result = xmlParse.getAttributeValue("/RecorderReport/Fault/Result",
                    "value");

            // 一次电压电流
            lineFaultReport.primaryI = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/FaultValue/Primary/I", "value");
            // Voltage and current values stay as strings, exactly as read, with no numeric
            // conversion.
            lineFaultReport.primaryU = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/FaultValue/Primary/U", "value");
            // 二次电压电流
            lineFaultReport.secondaryI = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/FaultValue/Secondary/I", "value");
            lineFaultReport.secondaryU = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/FaultValue/Secondary/U", "value");
            // 电压变化百分比
            lineFaultReport.uPercentage = xmlParse.getAttributeValue(
                    "/RecorderReport/Fault/FaultValue/Secondary/UPercentage", "value");
            // 故障前电量及变化率
            lineFaultReport.beforeUIChange = CommonUI.xml2cycBefortList((Element) xmlParse
                    .getNode("/RecorderReport/Fault"));
            // 第一周波故障内电量及变化率
            lineFaultReport.afterUIChange = CommonUI.xml2cyc1AfterList((Element) xmlParse
                    .getNode("/RecorderReport/Fault"));
            // 再次故障后电量及变化率
            lineFaultReport.againAfterUIChange = CommonUI.xml2againCyc1After((Element) xmlParse
                    .getNode("/RecorderReport/Fault"));

            // 合并故障前、第一周波、再次故障后
            lineFaultReport.totalUIChange.addAll(lineFaultReport.beforeUIChange);
            // The order of these appends fixes the row order of totalUIChange: pre-fault rows
            // first, then first-cycle rows, then the second-fault rows.
            lineFaultReport.totalUIChange.addAll(lineFaultReport.afterUIChange);
            lineFaultReport.totalUIChange.addAll(lineFaultReport.againAfterUIChange);

            // 电压变化
            lineFaultReport.faultUChange = VoltageChannelChn.xml2list((Element) xmlParse
                    .getNode("/RecorderReport/Fault/VoltageChannel"));

            // 数字量开关事件
            lineFaultReport.digitalEvent = DigitalEvent.xml2Class(
                    (Element) xmlParse.getNode("/RecorderReport/Fault/DigitalEvent"), digitalNos);

        } catch (DocumentException e) {
            // Only DocumentException is caught here and wrapped unchecked. NumberFormatException
            // from bayNo or the sample-number parses reaches the caller as it is.
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        // The header rows are built after the try, so every report that returns has them. This row
        // has nine columns: the data point position, four currents (Ia, Ib, Ic, I0) and four
        // voltages (Ua, Ub, Uc, U0).
        lineFaultReport.faultUIChangeTitle = new Vector<String>();
        lineFaultReport.faultUIChangeTitle.add("数据点位置");
        lineFaultReport.faultUIChangeTitle.add("Ia");
        lineFaultReport.faultUIChangeTitle.add("Ib");
        lineFaultReport.faultUIChangeTitle.add("Ic");
        lineFaultReport.faultUIChangeTitle.add("I0");
        lineFaultReport.faultUIChangeTitle.add("Ua");
        lineFaultReport.faultUIChangeTitle.add("Ub");
        lineFaultReport.faultUIChangeTitle.add("Uc");
        lineFaultReport.faultUIChangeTitle.add("U0");

        // Four columns: voltage name, before the fault, after the fault and change percentage.
        lineFaultReport.faultUChangeTitle = new Vector<String>();
        lineFaultReport.faultUChangeTitle.add("电压名称");
        lineFaultReport.faultUChangeTitle.add("故障前");
        lineFaultReport.faultUChangeTitle.add("故障后");
        lineFaultReport.faultUChangeTitle.add("变化百分比");
        return lineFaultReport;
    }
}
