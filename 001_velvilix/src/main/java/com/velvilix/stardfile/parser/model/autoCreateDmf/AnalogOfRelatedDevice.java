/*
 * An analog channel record that also carries its related device and an equipType. Both start null
 * and are only stored and returned.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfAnalogChannel;

/**
 * <p>
 * 用来串联一个模拟量通道及应有的设备，以及测点类型<i>equipType</i>
 * </p>
 * */
public class AnalogOfRelatedDevice extends DmfAnalogChannel {

	private static final long serialVersionUID = -2468024683307254915L;

	/**
	 * 关联的设备
	 */
	private IDeviceOne iDeviceOne;

	/**
	 * 测点类型
	 */
	private Integer equipType;

	/**
	 * Returns the stored reference, not a copy.
	 */
	public IDeviceOne getiDeviceOne() {
		return iDeviceOne;
	}

	public void setiDeviceOne(IDeviceOne iDeviceOne) {
		this.iDeviceOne = iDeviceOne;
	}

	/**
	 * 测点类型
	 */
	public Integer getEquipType() {
		return equipType;
	}

	public void setEquipType(Integer equipType) {
		this.equipType = equipType;
	}

}
