package com.velvilix.stardfile.parser.tool;

import com.velvilix.stardfile.parser.model.dmf.DmfFile;

/**
 * 配置文件检测
 */
public interface IConfigCheck {
	
	/**
	 * @param object 待检测的配置数据
	 * @param file 对应变电站的DMF模型
	 * @return 是否通过配置文件核对检查
	 */
	public boolean configCheck(Object object,DmfFile file);

}
