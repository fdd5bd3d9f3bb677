/*
 * Filters the related analog and digital channels of a line protection. filterAnalog keeps at most
 * the first four current (ACC) and the first four voltage (ACV) channels, drops those whose
 * normalized cfg name matches an exclusion rule, and then drops those whose name contains "对侧".
 * Digital filtering is handed to a CommonFilterChannel built from the same two rule arrays.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector;

import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogFlagEnum;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IFilterChannel;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common.CommonFilterChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 *  模拟量过滤 开关量过滤
 *  @see com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IFilterChannel
 */
public class LineProtectorFilterChannel implements IFilterChannel {
	//跟线路相关量排除规则
	private CommonRule[] analogOutRules;
	//跟线路相关开关量排除规则
	private CommonRule[] digitalOutRules;
	private CommonFilterChannel commonFilterChannel;
	
	/**
	 * @param analogOutRules 跟线路相关量排除规则
	 * @param digitalOutRules 跟线路相关开关量排除规则
	 */
	public LineProtectorFilterChannel(CommonRule[] analogOutRules,
			CommonRule[] digitalOutRules) {
		this.analogOutRules = analogOutRules;
		this.digitalOutRules = digitalOutRules;
		commonFilterChannel = new CommonFilterChannel(analogOutRules,digitalOutRules);
	}
	
	@Override
	public List<AnalogOfRelatedDevice> filterAnalog(List<AnalogOfRelatedDevice> analogs) {
		//为null的判断
		if(analogs == null){
			return new ArrayList<AnalogOfRelatedDevice>(0);
		}
		List<AnalogOfRelatedDevice> filterAnalogs = new ArrayList<AnalogOfRelatedDevice>(analogs.size());
		// A slot is taken before the exclusion test, so an excluded channel still uses one of the
		// four ACC or ACV places, and later channels of that kind are dropped. Channels of any
		// other flag are never kept.
		int aNum = 0,vNum = 0;
		//最多允许 4个ACC 4个ACV
		for ( int i = 0;  i < analogs.size(); i ++) {
			AnalogOfRelatedDevice analog = analogs.get(i);
			if (analog.flag.equals(DmfAnalogFlagEnum.ACC.key) && aNum < 4) {
				aNum++;
				// The name is normalized before matching: it is trimmed, any leading run of
				// digits, "_" and "-" is removed, and all whitespace is removed. For example, "14_
				// Ia" becomes "Ia".
				if(!CommonRule.match(Arrays.asList(analogOutRules),
						analog.cfgAnalog.ch_id.trim().replaceAll("^[0-9_-]*","").replaceAll("\\s",""))){
					filterAnalogs.add(analog);
				}
			}else if(analog.flag.equals(DmfAnalogFlagEnum.ACV.key) && vNum < 4){
				vNum++;
				if(!CommonRule.match(Arrays.asList(analogOutRules),
						analog.cfgAnalog.ch_id.trim().replaceAll("^[0-9_-]*","").replaceAll("\\s",""))){
					filterAnalogs.add(analog);
				}
			}
		}
		// This pass tests the related name field, not the cfg ch_id used for the rule match above,
		// and it removes the entry through the iterator while iterating.
		Iterator<AnalogOfRelatedDevice> filterIterator = filterAnalogs.iterator();
		while(filterIterator.hasNext()){
			AnalogOfRelatedDevice filterAnalog = filterIterator.next();
			if(filterAnalog.name.indexOf("对侧") !=-1){
				filterIterator.remove();
			}
		}
		return filterAnalogs;
	}
	@Override
	public List<DigitalOfRelatedDevice> filterDigital(List<DigitalOfRelatedDevice> digitals) {
		return commonFilterChannel.filterDigital(digitals);
	}
}
