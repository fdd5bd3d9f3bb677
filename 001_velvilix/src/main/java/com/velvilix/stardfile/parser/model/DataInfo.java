/*
 * Bundles the selected channels, their selection entries, sample times relative to the fault, the
 * fault time and sample info. The constructor keeps the caller's list and arrays, so later changes
 * to them show here.
 */
package com.velvilix.stardfile.parser.model;

import com.velvilix.stardfile.parser.model.cfg.CfgSampleInfo;

import java.util.List;

public class DataInfo {

	public List<ChnInfo> chnInfo; // 选中的chninfo
	public ChnSelectInfo[] chnSelectInfo; // 选中的chnselectinfo
	public int[] times; // 采样时刻相对于故障时刻的时间
	public String time; // 故障时间
	public CfgSampleInfo[] sampleInfo;

	public DataInfo(List<ChnInfo> chnInfo, ChnSelectInfo[] chnSelectInfo, int[] times, String time,
			CfgSampleInfo[] sampleInfo) {
		super();
		this.chnInfo = chnInfo;
		this.chnSelectInfo = chnSelectInfo;
		this.times = times;
		this.time = time;
		this.sampleInfo = sampleInfo;
	}

}
