/*
 * Strategy for deciding whether a DMF device and another device are the same equipment; each
 * implementation applies its own name rule.
 */
package com.velvilix.stardfile.parser.tool;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;

/**
 * 匹配归集，两个一次设备名称相同的匹配规则，不同的匹配规则实现该接口
 */
public interface IEquival {
	
	public boolean compare(DmfDeviceOne dmfDeviceOne,IDeviceOne deviceOne);

}
