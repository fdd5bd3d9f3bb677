/*
 * JAXB-mapped trip record with time, name, value, phase and nested FaultInfo entries. Two derived
 * getters sit on top of the raw fields: getEnhancePhase falls back to the fault infos when phase
 * is blank, and getTimeOfFloat turns a time such as "12.5ms" into a BigDecimal.
 */
package com.velvilix.stardfile.parser.model.hdr;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * 跳闸信息：名称、值、相别及时间
 */
public class DigitalEvent {

	private String time;

	private String name;

	private String value;

	private String phase;

	private List<FaultInfo> faultinfos;

	@XmlElement(name = "phase")
	public String getPhase() {
		return phase;
	}

	/**
	 * Returns the trimmed phase when it is non-blank; otherwise returns the first FaultInfo value
	 * containing 相. For example, phase "  " with infos [value "A相"] gives "A相". Returns "" when
	 * there are no infos or none match.
	 */
	public String getEnhancePhase() {

		if (phase == null || "".equals(phase.trim())) {
			if (faultinfos == null) {
				return "";
			}
			for (FaultInfo fi : faultinfos) {
				if (fi.getValue() != null && fi.getValue().contains("相")) {
					return fi.getValue();
				}
			}
		} else {
			return phase.trim();
		}
		return "";

	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	@XmlElement(name = "time")
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@XmlElement(name = "name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@XmlElement(name = "value")
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@XmlElement(name = "FaultInfo")
	public List<FaultInfo> getFaultinfos() {
		return faultinfos;
	}

	public void setFaultinfos(List<FaultInfo> faultinfos) {
		this.faultinfos = faultinfos;
	}

	public BigDecimal getTimeOfFloat() {
		if (this.time == null || "".equals(this.time)) {
			return null;
		} else {
			//去掉时间值中的 'ms' 后缀再解析
			String tempTime =  this.time.replaceAll("ms", "").trim();
			// "12.5ms" becomes "12.5" and parses; a remainder that is not numeric throws
			// NumberFormatException to the caller.
			return new BigDecimal(tempTime);
		}
	}

}
