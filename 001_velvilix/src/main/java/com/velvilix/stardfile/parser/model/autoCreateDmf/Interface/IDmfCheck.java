/*
 * Contract for validating a built DmfFile against the device list, reporting the outcome as a
 * String.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.Interface;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;

import java.util.List;

public interface IDmfCheck {

	/**
	 * 检查dmf的正确性
	 * 
	 * @param df
	 * @param deviceList
	 * @return
	 */
	public String dmfCheck(DmfFile df, List<IDeviceOne> deviceList);

}
