package com.velvilix.stardfile.parser.model;

/**
 * 网模线路元件接口
 *  
 *
 */
public interface ILineNw extends IDeviceOneNw, ILine{
	
}
