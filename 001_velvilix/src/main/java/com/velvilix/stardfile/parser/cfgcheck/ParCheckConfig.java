package com.velvilix.stardfile.parser.cfgcheck;

/**
 * 系统配置的策略，有是、否对应
 */
public class ParCheckConfig {
	/**
	 * PT变比是否为1
	 */
	public boolean isPtCtIs1Check=true;
	/**
	 * 母线通道是否选中为测距
	 */
	public boolean isBusLocationCheck=false;
	/**
	 * 默认排序检测
	 */
	public boolean isSequenceCheck=true;
	/**
	 * 线路天窗检测
	 */
	public boolean isLineStatusCheck=true;
	/**
	 * 数据库中是否包含该线路
	 */
	public boolean isLineInDataBaseCheck=true;
	/**
	 * cfg文件比较
	 */
	public boolean isCfgCheck=true;
}
