package com.velvilix.stardfile.parser.model;

import java.io.Serializable;

/**
 * 电气元件接口类，表示电网动模和网模中的所有电气元件，都要继承该类
 *  
 *
 */

public interface IDeviceOne extends Serializable{
	/**
	 * 获取id
	 * 
	 * @return
	 */
	Object getId();

	/**
	 * 设置id
	 * 
	 * @return
	 */
	void setId(Object id);

	/**
	 * 获取bay_id
	 * 
	 * @return
	 */
	Object getBayId();

	/**
	 * 设置bay_id
	 * 
	 * @return
	 */
	void setBayId(Object id);

	/**
	 * 获取设备名称
	 * 
	 * @return
	 */
	String getName();

	/**
	 * 设置设备名称
	 * 
	 * @return
	 */
	void setName(String name);

	/**
	 * 获取电压等级
	 * 
	 * @return
	 */
	Number getVoltageLevel();

	/**
	 * 设置电压等级
	 * 
	 * @return
	 */
	void setVoltagetLevel(Number voltageLevel);

	/**
	 * 返回对象名称
	 * 
	 * @return
	 */
	String getTitle();
}
