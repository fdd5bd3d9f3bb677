/*
 * Matches two devices only when both names are non-null and equal, case and spacing included, with
 * no parameter or voltage checks.
 */
package com.velvilix.stardfile.parser.tool;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;

public class NameExactEqual implements IEquival{
	
	@Override
	public boolean compare(DmfDeviceOne dmfDeviceOne, IDeviceOne deviceOne) {
		if(dmfDeviceOne==null||deviceOne==null||dmfDeviceOne.name==null||deviceOne.getName()==null){
			return false;
		}
		return dmfDeviceOne.name.equals(deviceOne.getName());
	}
	

}
