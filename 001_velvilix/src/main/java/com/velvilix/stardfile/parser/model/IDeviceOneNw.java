package com.velvilix.stardfile.parser.model;

import java.util.List;

/**
 * 网模电气元素接口类
 *
 */
public interface IDeviceOneNw extends IDeviceOne{

	/**
	 * 获取该元素的断路器列表
	 * @return
	 */
	List<IDeviceOneNw> getBreakers();
	
	/**
	 * 设置断路器列表
	 * @param breakers
	 */
	void setBreakers(List<IDeviceOneNw> breakers);
	
	/**
	 * 获取该元素的保护列表
	 * @return
	 */
	List<IProtectionNw> getProtectors();
	
	/**
	 * 设置保护列表
	 * @param protectors
	 */
	void setProtectors(List<IProtectionNw> protectors);
}
