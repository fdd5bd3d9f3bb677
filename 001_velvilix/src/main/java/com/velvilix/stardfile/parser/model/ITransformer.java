package com.velvilix.stardfile.parser.model;

/**
 * 变压器元件接口类，该类继承IDeviceOne类
 *  
 *
 */
public interface ITransformer extends IDeviceOne{

	
}
