package com.velvilix.stardfile.parser.model;

/**
 * 母线实体接口
 *  
 *
 */
public interface IBusNw extends IDeviceOneNw{


}
