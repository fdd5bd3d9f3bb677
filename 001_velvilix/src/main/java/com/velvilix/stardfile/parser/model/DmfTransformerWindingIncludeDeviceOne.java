/*
 * Extends DmfTransformerWinding with one extra IDeviceOne reference, read and written through a
 * plain getter and setter and null until set.
 */
package com.velvilix.stardfile.parser.model;

import com.velvilix.stardfile.parser.model.dmf.DmfTransformerWinding;

public class DmfTransformerWindingIncludeDeviceOne extends DmfTransformerWinding{

	private static final long serialVersionUID = -6927645811921790652L;
	
	private IDeviceOne scheduleDeviceOne;

	public IDeviceOne getScheduleDeviceOne() {
		return scheduleDeviceOne;
	}

	public void setScheduleDeviceOne(IDeviceOne scheduleDeviceOne) {
		this.scheduleDeviceOne = scheduleDeviceOne;
	}

}
