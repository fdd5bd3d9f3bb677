/*
 * Converts parsed configuration channels, CfgAnalogChn and CfgDigitalChn, into
 * AnalogOfRelatedDevice and DigitalOfRelatedDevice, the models that the filter, relate, PT/CT and
 * create steps take. Each kind has a list method and a single-channel method, so callers can
 * convert a whole configuration or one channel at a time.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.Interface;

import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;

import java.util.List;

public interface ITransform2DmfChannel {

	/**
	 * 模拟量转换成Dmf的模型
	 * 
	 * @param cfgAnalogChnList
	 * @return
	 */
	public List<AnalogOfRelatedDevice> transformAnalogs(List<CfgAnalogChn> cfgAnalogChnList);

	/**
	 * 将单个的模拟量转换成dmf的模型
	 * 
	 * @param cfgAnalogChn
	 * @return
	 */
	public AnalogOfRelatedDevice transformAnalog(CfgAnalogChn cfgAnalogChn);

	/**
	 * 开关量量转换成Dmf的模型
	 * 
	 * @param cfgDigitalChnList
	 * @return
	 */
	public List<DigitalOfRelatedDevice> transformDigitals(List<CfgDigitalChn> cfgDigitalChnList);

	/**
	 * 将单个的开关量转换成dmf的模型
	 * 
	 * @param cfgDigitalChn
	 * @return
	 */
	public DigitalOfRelatedDevice transformDigital(CfgDigitalChn cfgDigitalChn);

}
