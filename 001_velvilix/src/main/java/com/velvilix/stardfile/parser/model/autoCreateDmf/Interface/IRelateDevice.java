/*
 * Contract for linking channels to devices: one method handles analog channels and the other
 * digital ones, each also receiving the device list. Both return nothing, so their effect shows
 * only through side effects, such as on the passed objects.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.Interface;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;

import java.util.List;

public interface IRelateDevice {

	/**
	 * 关联模拟量
	 * 
	 * @param analogs
	 * @param devicePtCtLevelList
	 */
	public void relateDevice2Analog(List<AnalogOfRelatedDevice> analogs, List<IDeviceOne> devicePtCtLevelList);

	/**
	 * 关联开关量
	 * 
	 * @param digitals
	 * @param devicePtCtLevelList
	 */
	public void relateDevice2Digital(List<DigitalOfRelatedDevice> digitals, List<IDeviceOne> devicePtCtLevelList);

}
