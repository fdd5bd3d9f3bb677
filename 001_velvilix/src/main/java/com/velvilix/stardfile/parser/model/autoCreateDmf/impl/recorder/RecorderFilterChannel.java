/*
 * Filters channels before DMF building by dropping those whose channel id matches an exclusion
 * rule. Analog channels are filtered here against analogOutRules, and status channels are handed
 * to a CommonFilterChannel that is built with both rule arrays.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorder;

import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IFilterChannel;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common.CommonFilterChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecorderFilterChannel implements IFilterChannel {
	private CommonRule[] analogOutRules;
	private CommonRule[] digitalOutRules;

	private CommonFilterChannel commonFilterChannel;

	public RecorderFilterChannel(CommonRule[] analogOutRules, CommonRule[] digitalOutRules) {
		super();
		this.analogOutRules = analogOutRules;
		this.digitalOutRules = digitalOutRules;
		commonFilterChannel = new CommonFilterChannel(analogOutRules, digitalOutRules);
	}

	@Override
	public List<AnalogOfRelatedDevice> filterAnalog(List<AnalogOfRelatedDevice> analogs) {
		// A null input list gives an empty list instead of failing.
		if (analogs == null) {
			return new ArrayList<>(0);
		}
		List<AnalogOfRelatedDevice> filterAnalogs = new ArrayList<>(analogs.size());
		for (int i = 0; i < analogs.size(); i++) {
			AnalogOfRelatedDevice analog = analogs.get(i);
			// Without analog rules, every channel passes through in its original order.
			if (analogOutRules == null) {
				filterAnalogs.add(analog);
				continue;
			}
			// Channels whose trimmed cfgAnalog.ch_id matches any rule are dropped, so ch_id must
			// not be null here.
			if (!CommonRule.match(Arrays.asList(analogOutRules), analog.cfgAnalog.ch_id.trim())) {
				filterAnalogs.add(analog);
			}
		}

		return filterAnalogs;
	}

	@Override
	public List<DigitalOfRelatedDevice> filterDigital(List<DigitalOfRelatedDevice> digitals) {
		return commonFilterChannel.filterDigital(digitals);
	}
}
