/*
 * Builds the line-protector components that the DMF auto-creation steps use, one per IDmfConfig
 * getter. Three getters read a UTF-8 rule file each time they are called and turn its content into
 * a new component: keyword transform rules, the analog and digital output filters, and the PT/CT
 * mapping rules. A path given to the constructor is used as is. A null path is resolved on first
 * use and stored in its field, so later calls reuse that choice. Checked read errors are rethrown
 * as RuntimeException. The device-relation, DMF-creation and PT/CT-change getters return a new
 * instance each time, with no configuration.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.common.tool.PathOpt;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class LineProtectorCommonDmfConfig implements IDmfConfig{
	// 关键字的 规则文件路径
	private String transformRuleFilePath = null;
	// 用于验证两个dmf的pt ct变比接线方式 是否一致 配置文件路径
	private String ptCtRuleFilePath = null;
	// 用于策略化模拟量通道输出文件路径
	private String analogChannelOutFilePath= null;
	// 用于策略化开关量通道输出文件路径
	private String digitalChannelOutFilePath= null;
	
	/**
	 * Leaves all four paths null, so each getter looks up its default rule file on first call.
	 */
	public LineProtectorCommonDmfConfig(){}
	/**
	 * Any argument may be null; only that file then falls back to the default lookup.
	 */
	public LineProtectorCommonDmfConfig(String transformRuleFilePath
							,String ptCtRuleFilePath
							,String analogChannelOutFilePath
							,String digitalChannelOutFilePath
									){
		this.transformRuleFilePath = transformRuleFilePath;
		this.ptCtRuleFilePath = ptCtRuleFilePath;
		this.analogChannelOutFilePath = analogChannelOutFilePath;
		this.digitalChannelOutFilePath = digitalChannelOutFilePath;
	}
	
	@Override
	public ITransform2DmfChannel getiTransform2DmfChannel() {
		
		// A null path falls back to the user-directory file, then to the classpath resource. If
		// the resource is also absent, the user-directory path is kept and reading it reports the
		// missing file.
		if(transformRuleFilePath == null){
			// The resolved path is written back into the field, so this lookup runs once per
			// instance and later calls reuse whichever path was picked here.
			transformRuleFilePath = PathOpt.instance.getUserPath() + "/CommonTransformRules";
			File file = new File(transformRuleFilePath);
			if(!file.exists()){
				URL ruleUrl = this.getClass().getClassLoader().getResource("res/CommonTransformRules");
				if(ruleUrl != null)
					transformRuleFilePath = RuleOpt.resourcePath(ruleUrl);
			}
		}
		try {
			// The parsed list is copied into an array because LineProtectorTransform2DmfChannel is
			// built from a CommonRule array.
			List<CommonRule> ruleList = CommonRule.file2list(FileOpt.readToString(transformRuleFilePath,"utf-8"));
			CommonRule[] ruleArr = new CommonRule[ruleList.size()];
			ruleList.toArray(ruleArr);
			return new LineProtectorTransform2DmfChannel(ruleArr);
		} catch(FileNotFoundException e){
			throw new RuntimeException(transformRuleFilePath+"配置文件不存在");
		}catch (UnsupportedEncodingException e) {
			throw new RuntimeException(transformRuleFilePath+"读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取"+transformRuleFilePath+"配置文件错误",e);
		}
	}

	@Override
	public IFilterChannel getiFilterChannel() {
		// The analog and digital paths are resolved independently, so one may come from the user
		// directory and the other from the classpath.
		if(analogChannelOutFilePath == null){
			analogChannelOutFilePath = PathOpt.instance.getUserPath() + "/ProtectorAnalogOutRules";
			File file = new File(analogChannelOutFilePath);
			if(!file.exists()){
				URL ruleUrl = this.getClass().getClassLoader().getResource("res/ProtectorAnalogOutRules");
				if(ruleUrl != null)
					analogChannelOutFilePath = RuleOpt.resourcePath(ruleUrl);
			}
		}
		if(digitalChannelOutFilePath == null){
			digitalChannelOutFilePath = PathOpt.instance.getUserPath() + "/ProtectorDigitalOutRules";
			File file = new File(digitalChannelOutFilePath);
			if(!file.exists()){
				URL ruleUrl = this.getClass().getClassLoader().getResource("res/ProtectorDigitalOutRules");
				if(ruleUrl != null)
					digitalChannelOutFilePath = RuleOpt.resourcePath(ruleUrl);
			}
		}
		try {
			// Both files are read before the filter is built, so a failure reading either one
			// aborts the whole call.
			return new LineProtectorFilterChannel(
					CommonRule.file2Arrays(FileOpt.readToString(analogChannelOutFilePath,"utf-8")),
					CommonRule.file2Arrays(FileOpt.readToString(digitalChannelOutFilePath,"utf-8")));
		} catch(FileNotFoundException e){
			throw new RuntimeException(transformRuleFilePath+"配置文件不存在");
		}catch (UnsupportedEncodingException e) {
			throw new RuntimeException(transformRuleFilePath+"读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取"+transformRuleFilePath+"配置文件错误",e);
		}
	}

	/**
	 * Holds no configuration and needs no rule file; a fresh instance is returned on each call.
	 */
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
		// Uses the same user-directory-then-classpath fallback as the transform rules, here for
		// the PT/CT mapping file.
		if(ptCtRuleFilePath == null){
			ptCtRuleFilePath = PathOpt.instance.getUserPath() + "/PtCtMappingRules";
			File file = new File(ptCtRuleFilePath);
			if(!file.exists()){
				URL ruleUrl = this.getClass().getClassLoader().getResource("res/PtCtMappingRules");
				if(ruleUrl != null)
					ptCtRuleFilePath = RuleOpt.resourcePath(ruleUrl);
			}
		}
		// The empty start value is never used: the read either overwrites it or throws.
		String content = "";
		try {
			content =FileOpt.readToString(ptCtRuleFilePath,"utf-8");
		} catch(FileNotFoundException e){
			throw new RuntimeException(ptCtRuleFilePath+"配置文件不存在");
		}catch (UnsupportedEncodingException e) {
			throw new RuntimeException(ptCtRuleFilePath+"读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取"+ptCtRuleFilePath+"配置文件错误",e);
		}
		// Both lists start empty and are passed to file2list to receive the PT and CT rules parsed
		// from the content.
		List<PtCtMappingRule> ptRules = new ArrayList<PtCtMappingRule>();
		List<PtCtMappingRule> ctRules = new ArrayList<PtCtMappingRule>();
		PtCtMappingRule.file2list(content, ptRules, ctRules);
		return new LineProtectorDmfCheck(ptRules,ctRules);
	}

	@Override
	public IChangePtCt getIChangePtCt() {
		return new CommonChangePtCt();
	}

}
