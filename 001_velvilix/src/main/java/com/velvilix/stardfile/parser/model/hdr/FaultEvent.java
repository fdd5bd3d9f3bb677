/*
 * Turns a flat run of name/time child elements into a list of FaultEvent objects, pairing each
 * time with the most recent name before it.
 */
package com.velvilix.stardfile.parser.model.hdr;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class FaultEvent {
	public String name;
	public String time;

	public static List<FaultEvent> xml2List(Element deviceElement) {
		List<FaultEvent> list = new ArrayList<FaultEvent>();
		List<Element> children = deviceElement.elements();
		FaultEvent faultEvent = null;
		for (int i = 0; i < children.size(); i++) {
			// Each name opens a new event. A time before any name is dropped, and a repeated time
			// overwrites the earlier one, so name,time1,time2 keeps time2.
			if ("name".equals(children.get(i).getName())) {
				faultEvent = new FaultEvent();
				faultEvent.name = children.get(i).getText();
				list.add(faultEvent);
			} else if ("time".equals(children.get(i).getName())) {
				if (faultEvent != null) {
					faultEvent.time = children.get(i).getText();
				}
			}
		}
		return list;
	}

}
