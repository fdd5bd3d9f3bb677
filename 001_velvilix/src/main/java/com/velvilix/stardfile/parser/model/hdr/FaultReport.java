/*
 * JAXB root for a FaultReport document. It binds only FaultStartTime and the repeated TripInfo
 * elements, each of which becomes one DigitalEvent in the list.
 */
package com.velvilix.stardfile.parser.model.hdr;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "FaultReport")
public class FaultReport {
	
	private String faultStartTime;

	private List<DigitalEvent> digitalEvents;

	@XmlElement(name = "FaultStartTime")
	public String getFaultStartTime() {
		return faultStartTime;
	}

	public void setFaultStartTime(String faultStartTime) {
		this.faultStartTime = faultStartTime;
	}

	/**
	 * The list holds one DigitalEvent per TripInfo element, in document order.
	 */
	@XmlElement(name = "TripInfo")
	public List<DigitalEvent> getDigitalEvents() {
		return digitalEvents;
	}

	public void setDigitalEvents(List<DigitalEvent> digitalEvents) {
		this.digitalEvents = digitalEvents;
	}

	
	
}
