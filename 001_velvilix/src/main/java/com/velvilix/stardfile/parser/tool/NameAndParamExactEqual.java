/*
 * Matches two devices only when their names are exactly equal. When the DMF device's type is the
 * line value, r0, r1, x0, x1 and LinLen must also equal the other side's Rez0, Rez1, Imz0, Imz1
 * and length.
 */
package com.velvilix.stardfile.parser.tool;

import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;

/**
 * 设备名称，名称对应的参数必须完全相同，才可以匹配。
 */
public class NameAndParamExactEqual implements IEquival{
	
	@Override
	public boolean compare(DmfDeviceOne dmfDeviceOne, IDeviceOne deviceOne) {
		if(dmfDeviceOne==null||deviceOne==null||dmfDeviceOne.name==null||deviceOne.getName()==null){
			return false;
		}
		if(!dmfDeviceOne.name.equals(deviceOne.getName())){
			return false;
		}
		// The type value fixes the casts: a DMF device of line type must be a DmfLine and the
		// other device an ILine, or a ClassCastException is thrown.
		if(dmfDeviceOne.type.equals(DeviceOneTypeEnum.LINE.value)){//如果是线路
			DmfLine dmfLine=(DmfLine)dmfDeviceOne;
			ILine line=(ILine)deviceOne;
			// Values are narrowed to float and compared with !=, so any difference left after
			// rounding to float rejects the match.
			if(dmfLine.rx.r0!=line.getRez0().floatValue()){//名称相同且阻抗、长度都相同才认为是相同线路
				return false;
			}
			if(dmfLine.rx.r1!=line.getRez1().floatValue()){
				return false;
			}
			if(dmfLine.rx.x0!=line.getImz0().floatValue()){
				return false;
			}
			if(dmfLine.rx.x1!=line.getImz1().floatValue()){
				return false;
			}
			if(dmfLine.LinLen!=line.getLength().floatValue()){
				return false;
			}
		}
		return true;
	}
	

}
