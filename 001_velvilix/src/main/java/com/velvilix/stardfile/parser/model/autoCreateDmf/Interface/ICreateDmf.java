/*
 * Contract for the step that produces a DmfFile from the device list plus the analog and digital
 * channel models; callers obtain an implementation through IDmfConfig.getiCreateDmf.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.Interface;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;

import java.util.List;

public interface ICreateDmf {

	/**
	 * 分析cfg,生成dmf
	 * 
	 * @param devicePtCtLevelList
	 * @param analogs
	 * @param digitals
	 * @return
	 */
	public DmfFile autoCreateDmf(List<IDeviceOne> devicePtCtLevelList, List<AnalogOfRelatedDevice> analogs,
			List<DigitalOfRelatedDevice> digitals);

}
