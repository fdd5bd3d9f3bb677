/*
 * Normalizes cfg channel names, phases and units in place before handing the channels to
 * CommonTransform2DmfChannel. The channel objects passed in are changed, so callers see the
 * rewritten ch_id, ph and uu.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector;

import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common.CommonTransform2DmfChannel;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;

/**
 * 线路保护通道转换 先处理通道名称、相别及单位 再交由基类转换
 * @see CommonTransform2DmfChannel
 */
public class LineProtectorTransform2DmfChannel extends CommonTransform2DmfChannel {

	
	public LineProtectorTransform2DmfChannel(CommonRule[] transformeRules) {
		super(transformeRules);
	}
	
	@Override
	public DigitalOfRelatedDevice transformDigital(CfgDigitalChn digitalChn) {
		//去掉名称开头的 数字加_或- 前缀，并去除名称中的空格：
		//①14_名称改为名称；②14-名称改为名称；③14_ 名称改为名称
		digitalChn.ch_id = digitalChn.ch_id.trim().replaceAll("^[0-9]*(_|-)", "").replaceAll("\\s", "");
		return super.transformDigital(digitalChn);
	}
	
	@Override
	public AnalogOfRelatedDevice transformAnalog(CfgAnalogChn cfgAnalogChn) {
		// 通过名称中的相别来确定通道所属的相别信息  A/B/C相
		String tempPh = CfgAnalogChn.getPhaseByName(cfgAnalogChn.ch_id);
		// A phase found in the channel name replaces the cfg ph field; an empty result keeps the
		// cfg value.
		if(!"".equals(tempPh)  && !cfgAnalogChn.ph.equals(tempPh)){
			cfgAnalogChn.ph = tempPh;
		}
		
		//单位 部分录波器通道的单位会出现 非常规单位 例如s 故处理一下 将非A /V 单位重新标记为 A /V
		if(!("V".equalsIgnoreCase(cfgAnalogChn.uu) || "kV".equalsIgnoreCase(cfgAnalogChn.uu) ||"kA".equals(cfgAnalogChn.uu) 
				|| "A".equalsIgnoreCase(cfgAnalogChn.uu))){
			// A unit outside V, kV, kA and A is replaced by the unit read from the name, with "k"
			// added for primary (PS "P") channels. For example, uu "s" on a primary voltage
			// channel becomes "kV".
			cfgAnalogChn.uu = CfgAnalogChn.getUuByName(cfgAnalogChn.ch_id);
			///如果为一次值(P) 则 V还原为kV  A还原为kA
			if("P".equalsIgnoreCase(cfgAnalogChn.PS)){
				cfgAnalogChn.uu = "k"+cfgAnalogChn.uu;
			}
		}
		
		//通过名称判断单位
		String tempUu = CfgAnalogChn.getUuByName(cfgAnalogChn.ch_id);
		if("P".equalsIgnoreCase(cfgAnalogChn.PS) && !"".equals(tempUu)){
			tempUu = "k"+tempUu;
		}
		if(!"".equals(tempUu) && !cfgAnalogChn.uu.equals(tempUu)){
			cfgAnalogChn.uu = tempUu;
		}
		return super.transformAnalog(cfgAnalogChn);
	}
	
}
