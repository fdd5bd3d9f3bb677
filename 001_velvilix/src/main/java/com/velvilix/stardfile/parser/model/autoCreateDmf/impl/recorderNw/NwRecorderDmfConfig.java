/*
 * Holds the rule sets of the recorder pipeline and hands out its stages: channel transformation,
 * channel filtering, device relating, DMF creation, DMF check and PT/CT change. Rules are set once
 * in a constructor, and each getter builds a new stage object from them on every call. The
 * file-path constructor reads four rule sets from files and fills the device and winding rules in
 * code. The list constructor takes every set from the caller. The no-argument constructor leaves
 * every rule null, and those nulls reach the stages unchanged.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorderNw;

import com.velvilix.stardfile.parser.menum.ChannelEquipTypeEnum;
import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IChangePtCt;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.ICreateDmf;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IDmfCheck;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IDmfConfig;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IFilterChannel;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IRelateDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.ITransform2DmfChannel;
import com.velvilix.stardfile.parser.model.autoCreateDmf.PtCtMappingRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.RegexNameOpt;
import com.velvilix.stardfile.parser.model.autoCreateDmf.RuleOpt;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common.CommonChangePtCt;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common.CommonFilterChannel;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common.RegexTransform2DmfChannel;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorder.RecorderDmfCheck;

import java.util.Arrays;
import java.util.List;

public class NwRecorderDmfConfig implements IDmfConfig {

	/**
	 * The transform and output rules are held as arrays; the other rule sets are kept as lists.
	 */
	private CommonRule[] digitalTypeRules;
	private CommonRule[] analogChannelOutRules;
	private CommonRule[] digitalChannelOutRules;

	/**
	 * The PT and CT rules are consumed only by the check stage.
	 */
	private List<PtCtMappingRule> ptRules;
	private List<PtCtMappingRule> ctRules;

	/**
	 * The name, protector, device-type and winding rules are consumed only by the relating stage.
	 */
	private List<CommonRule> busNameProcessRules;
	private List<CommonRule> lineNameProcessRules;
	private List<CommonRule> transNameProcessRules;
	private List<CommonRule> breakerNameProcessRules;
	private List<CommonRule> protectorTypeRules;
	private List<CommonRule> protectorModelRules;
	private List<CommonRule> devTypeRules;
	private List<CommonRule> windTypeRules;



	public NwRecorderDmfConfig() {
	}

	/**
	 * 可以根据路径直接读取好每种类型的文件规则
	 *
	 * @param transformRuleFilePath
	 * @param ptCtRuleFilePath
	 * @param analogChannelOutFilePath
	 * @param digitalChannelOutFilePath
	 */
	public NwRecorderDmfConfig(String transformRuleFilePath, String ptCtRuleFilePath, String analogChannelOutFilePath,
			String digitalChannelOutFilePath) {
		// The four rule sets are read from files. The device-type and winding rules take the
		// keywords of CfgChnsParserUtil.getAnalogType and getWindsType; the name rules stay null,
		// so names are matched unprocessed.
		devTypeRules = Arrays.asList(new CommonRule(ChannelEquipTypeEnum.BREAKER.value, RegexNameOpt.REPLACE, new String[] { ".*(断路器|开关).*" }),
				new CommonRule(ChannelEquipTypeEnum.TRANSFORMER.value, RegexNameOpt.REPLACE, new String[] { ".*变.*" }),
				new CommonRule(ChannelEquipTypeEnum.BUS.value, RegexNameOpt.REPLACE, new String[] { ".*(母|M).*" }),
				new CommonRule(ChannelEquipTypeEnum.LINE.value, RegexNameOpt.REPLACE, new String[] { ".*(线|回).*" }));
		// The medium-winding pattern shares the letter M with the bus pattern above.
		windTypeRules = Arrays.asList(new CommonRule(ChannelEquipTypeEnum.WIDING_HIGH.value, RegexNameOpt.REPLACE, new String[] { ".*(高|H).*" }),
				new CommonRule(ChannelEquipTypeEnum.WIDING_MEDIUM.value, RegexNameOpt.REPLACE, new String[] { ".*(中|M).*" }),
				new CommonRule(ChannelEquipTypeEnum.WIDING_LOW.value, RegexNameOpt.REPLACE, new String[] { ".*(低|L).*" }));
		analogChannelOutRules = RuleOpt.getRecorderAnalogOutRules(analogChannelOutFilePath);
		digitalChannelOutRules = RuleOpt.getRecorderDigitalOutRules(digitalChannelOutFilePath);
		digitalTypeRules = RuleOpt.getTransformRules(transformRuleFilePath);
		// The PT and CT rules come from the same file path, which is read twice by separate
		// readers.
		ptRules = RuleOpt.getPtMappingRules(ptCtRuleFilePath);
		ctRules = RuleOpt.getCtMappingRules(ptCtRuleFilePath);
	}

	public NwRecorderDmfConfig(List<CommonRule> tempDigtalTypeRules, List<PtCtMappingRule> ptRules,
			List<PtCtMappingRule> ctRules, List<CommonRule> tempAnalogChannelOutRules,
			List<CommonRule> tempDigitalChannelOutRules, List<CommonRule> tempBusNameProcessRules,
			List<CommonRule> tempLineNameProcessRules, List<CommonRule> tempTransNameProcessRules,
			List<CommonRule> tempBreakerNameProcessRules, List<CommonRule> tempProtectorTypeRules,
			List<CommonRule> tempProtectorModelRules, List<CommonRule> tempDevTypeRules, List<CommonRule> tempWindTypeRules) {
		// A null list leaves its array field null. Otherwise the list is copied into an array of
		// exactly its size, so later changes to the caller's list are not seen.
		if (tempDigtalTypeRules != null) {
			digitalTypeRules = new CommonRule[tempDigtalTypeRules == null ? 0 : tempDigtalTypeRules.size()];
			tempDigtalTypeRules.toArray(digitalTypeRules);
		}

		if (tempAnalogChannelOutRules != null) {
			analogChannelOutRules = new CommonRule[tempAnalogChannelOutRules == null ? 0 : tempAnalogChannelOutRules.size()];
			tempAnalogChannelOutRules.toArray(analogChannelOutRules);
		}

		if (tempDigitalChannelOutRules != null) {
			digitalChannelOutRules = new CommonRule[tempDigitalChannelOutRules == null ? 0 : tempDigitalChannelOutRules.size()];
			tempDigitalChannelOutRules.toArray(digitalChannelOutRules);
		}

		// The remaining lists are stored by reference, so later changes the caller makes to them
		// reach any stages built afterwards.
		this.ptRules = ptRules;
		this.ctRules = ctRules;
		this.busNameProcessRules = tempBusNameProcessRules;
		this.lineNameProcessRules = tempLineNameProcessRules;
		this.transNameProcessRules = tempTransNameProcessRules;
		this.breakerNameProcessRules = tempBreakerNameProcessRules;
		this.protectorTypeRules = tempProtectorTypeRules;
		this.protectorModelRules = tempProtectorModelRules;
		this.devTypeRules = tempDevTypeRules;
		this.windTypeRules = tempWindTypeRules;

	}

	@Override
	public ITransform2DmfChannel getiTransform2DmfChannel() {
		// Each call builds a new transformation stage over the current digital type rules.
		return new RegexTransform2DmfChannel(digitalTypeRules);
	}

	@Override
	public IFilterChannel getiFilterChannel() {
		return new CommonFilterChannel(analogChannelOutRules, digitalChannelOutRules);
	}

	@Override
	public IRelateDevice getiRelateDevice() {
		// All eight rule lists go to the relating stage in this order, and nulls are passed
		// through.
		return new NwRecorderRelateDevice(busNameProcessRules, lineNameProcessRules, transNameProcessRules,
				breakerNameProcessRules, protectorTypeRules, protectorModelRules, devTypeRules, windTypeRules);
	}

	@Override
	public ICreateDmf getiCreateDmf() {
		// The creation stage takes no rules from this configuration.
		return new NwRecorderCreateDmf();
	}

	@Override
	public IDmfCheck getiDmfCheck() {
		// The check stage gets the PT and CT rule lists.
		return new RecorderDmfCheck(ptRules, ctRules);
	}

	@Override
	public IChangePtCt getIChangePtCt() {
		// The PT/CT change stage is built without any rules.
		return new CommonChangePtCt();
	}

}
