/*
 * A single operation that takes the analog channel list to change PT and CT; it returns nothing.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.Interface;

import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;

import java.util.List;

public interface IChangePtCt {

	/**
	 * 修改PT CT
	 * 
	 * @param analogs
	 */
	public void changePtCt(List<AnalogOfRelatedDevice> analogs);

}
