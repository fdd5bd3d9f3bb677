/*
 * XPath expressions and attribute names used to read two XML report layouts, fault recorder
 * reports rooted at RecorderReport and HDR fault reports rooted at FaultReport.
 */
package com.velvilix.stardfile.parser.util;

/**
 * 录波报告XML解析常量
 * 
 */
public interface XmlIconst {

	String PHASE = "/RecorderReport/Fault/FPT/Phase";
	String POSITION = "/RecorderReport/Fault/Position";
	String FAULTCLEARTIME = "/RecorderReport/Fault/FaultClearTime";
	String CHZTIME = "/RecorderReport/Fault/CHZTime";
	String SECONDARYI = "/RecorderReport/Fault/FaultValue/Secondary/I";
	String SECONDARYU = "/RecorderReport/Fault/FaultValue/Secondary/U";
	String RELAYACTTIME = "/RecorderReport/Fault/RelayActTime";
	String RELAYACTAGAINTIME = "/RecorderReport/Fault/RelayActAgainTime";
	String BREAKERJUMPTIME = "/RecorderReport/Fault/BreakerJumpTime";
	String BREAKERJUMPAGAINTIME = "/RecorderReport/Fault/BreakerJumpAgainTime";
	String IMPEDANCE = "/RecorderReport/Two_Terminal_Location/TransientImpedance";
	String DIGITAL = "/RecorderReport/Fault/DigitalEvent/Digital";
	String DIGITALACT = "/RecorderReport/Fault/DigitalEvent/Digital/DigitalAct";
	String FAULTUNO = "/RecorderReport/Fault/FaultUNo";
	String CHZRESULT = "/RecorderReport/Fault/Result";
	
	/**
	 * Attribute names read together with the XPaths above; R and X are joined by parseReportXml as
	 * the real and imaginary parts of an impedance string.
	 */
	String VALUE = "value";
	String DESC = "desc";
	String R = "R";
	String X = "X";
	
	// HDR报告文件
	String HDR_SETTING_VALUE = "/FaultReport/SettingValue";
	String HDR_DIGITAL_STATUS = "/FaultReport/DigitalStatus";
	String HDR_DIGITAL_EVENT = "/FaultReport/TripInfo";
}
