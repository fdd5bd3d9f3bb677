package com.velvilix.stardfile.parser.model;

/**
 * 母线接口类，该类继承IDeviceOne类
 *  
 *
 */
public interface IBus extends IDeviceOne{

	
}
