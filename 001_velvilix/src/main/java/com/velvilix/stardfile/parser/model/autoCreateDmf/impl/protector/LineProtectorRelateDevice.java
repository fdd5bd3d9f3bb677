/*
 * Links every given analog and digital channel to the first ILine in the device list. When the
 * list has no ILine, or either list is null, the channels are left unchanged. Devices of other
 * types are skipped, and any later ILine is ignored because the method returns after the first
 * match.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IRelateDevice;

import java.util.List;

/**
 * 线路测量值与线路关联
 * @see IRelateDevice
 */
public class LineProtectorRelateDevice implements IRelateDevice {
	
	@Override
	public void relateDevice2Analog(List<AnalogOfRelatedDevice> analogs, List<IDeviceOne> deviceOnes) {
		if(deviceOnes == null || analogs == null) {
			return;
		}
		for(IDeviceOne deviceOne : deviceOnes){
			if(deviceOne instanceof ILine){
				for (AnalogOfRelatedDevice analog : analogs) {
					analog.setiDeviceOne(deviceOne);
				}
				return;
			}
		}
		
		
	}


	@Override
	public void relateDevice2Digital(List<DigitalOfRelatedDevice> digitals, List<IDeviceOne> deviceOnes) {
		if(digitals == null || deviceOnes == null) {
			return;
		}
		for(IDeviceOne deviceOne : deviceOnes){
			if(deviceOne instanceof ILine){
				for (DigitalOfRelatedDevice digital : digitals) {
					digital.setiDeviceOne(deviceOne);
				}
				return;
			}
		}
		
	}
	
}
