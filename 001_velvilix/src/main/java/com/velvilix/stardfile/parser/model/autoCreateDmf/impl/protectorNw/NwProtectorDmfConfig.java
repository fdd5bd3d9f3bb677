/*
 * Supplies the pipeline components for this protector configuration, and each getter builds a
 * fresh line-protector implementation. The transform rules go to the channel transformer, the
 * analog and digital output rules to the channel filter, and the PT and CT mapping rules to the
 * checker. The rules are fixed at construction: they are either parsed from rule files through
 * RuleOpt or copied from caller-supplied lists. Every component built afterwards shares those same
 * arrays and lists. The relate-device, create and PT/CT-change components take no rules.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protectorNw;

import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IChangePtCt;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.ICreateDmf;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IDmfCheck;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IDmfConfig;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IFilterChannel;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IRelateDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.ITransform2DmfChannel;
import com.velvilix.stardfile.parser.model.autoCreateDmf.PtCtMappingRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.RuleOpt;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common.CommonChangePtCt;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector.LineProtectorCreateDmf;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector.LineProtectorDmfCheck;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector.LineProtectorFilterChannel;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector.LineProtectorRelateDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector.LineProtectorTransform2DmfChannel;

import java.util.List;

public class NwProtectorDmfConfig implements IDmfConfig {

	/**
	 * Rule arrays read by the components built in the getters; all three stay null after the
	 * no-argument constructor, and the getters then pass null on.
	 */
	private CommonRule[] transformRules;
	private CommonRule[] analogChannelOutRules;
	private CommonRule[] digitalChannelOutRules;
	
	private List<PtCtMappingRule> ptRules;
	private List<PtCtMappingRule> ctRules;
	
	public NwProtectorDmfConfig() {
		super();
	}
	
	/**
	 * The same ptCtRuleFilePath is read twice, once by getPtMappingRules and once by
	 * getCtMappingRules, so one file supplies both PT and CT rules.
	 */
	public NwProtectorDmfConfig(String transformRuleFilePath,String ptCtRuleFilePath, 
			String analogChannelOutFilePath, String digitalChannelOutFilePath){
		this.analogChannelOutRules=RuleOpt.getRecorderAnalogOutRules(analogChannelOutFilePath);
		this.digitalChannelOutRules=RuleOpt.getRecorderDigitalOutRules(digitalChannelOutFilePath);
		this.transformRules=RuleOpt.getTransformRules(transformRuleFilePath);
		this.ptRules=RuleOpt.getPtMappingRules(ptCtRuleFilePath);
		this.ctRules=RuleOpt.getCtMappingRules(ptCtRuleFilePath);
	}
		
	public NwProtectorDmfConfig(List<CommonRule> tempTransformRules,List<PtCtMappingRule> ptRules,List<PtCtMappingRule> ctRules, List<CommonRule> tempAnalogChannelOutRules,
			List<CommonRule> tempDigitalChannelOutRules) {
		super();
		// A null list becomes a zero-length array rather than null: a null tempTransformRules
		// gives new CommonRule[0] and skips the copy, while a list of 3 rules is copied into a
		// 3-slot array.
		transformRules = new CommonRule[tempTransformRules==null?0:tempTransformRules.size()];
		if(tempTransformRules!=null){
			tempTransformRules.toArray(transformRules);
		}
		analogChannelOutRules = new CommonRule[tempAnalogChannelOutRules==null?0:tempAnalogChannelOutRules.size()];
		if(tempAnalogChannelOutRules!=null){
			tempAnalogChannelOutRules.toArray(analogChannelOutRules);
		}
		digitalChannelOutRules = new CommonRule[tempDigitalChannelOutRules==null?0:tempDigitalChannelOutRules.size()];
		if(tempDigitalChannelOutRules!=null){
			tempDigitalChannelOutRules.toArray(digitalChannelOutRules);
		}
		
		// The PT and CT lists are kept by reference and may be null; later changes to them show
		// through in every checker built by getiDmfCheck.
		this.ptRules=ptRules;
		this.ctRules=ctRules;
	}

	@Override
	public ITransform2DmfChannel getiTransform2DmfChannel() {
		return new LineProtectorTransform2DmfChannel(transformRules);
	}

	@Override
	public IFilterChannel getiFilterChannel() {
		return new LineProtectorFilterChannel(analogChannelOutRules, digitalChannelOutRules);
	}

	@Override
	public IRelateDevice getiRelateDevice() {
		return new LineProtectorRelateDevice();
	}

	@Override
	public ICreateDmf getiCreateDmf() {
		return new LineProtectorCreateDmf();
	}

	@Override
	public IDmfCheck getiDmfCheck() {
		return new LineProtectorDmfCheck(ptRules,ctRules);
	}

	@Override
	public IChangePtCt getIChangePtCt() {
		return new CommonChangePtCt();
	}

}
