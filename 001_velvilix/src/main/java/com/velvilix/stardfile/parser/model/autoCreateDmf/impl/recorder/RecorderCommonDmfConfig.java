/*
 * Supplies recorder pipeline components whose rules are read from text files when each getter is
 * called, not at construction. Each rule-backed getter first resolves its path. A path given to
 * the constructor is used as is, while a null one becomes a file under the user path, or the
 * bundled classpath resource under res/ when that file does not exist. The resolved path is stored
 * back into the field, so later calls skip the lookup but still reread and reparse the file and
 * return a new component. I/O failures surface as unchecked RuntimeExceptions.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorder;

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
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common.CommonTransform2DmfChannel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RecorderCommonDmfConfig implements IDmfConfig {

	/**
	 * Null means the default location is resolved on first use; the getters overwrite these fields
	 * with the resolved path.
	 */
	private String transformRuleFilePath=null;
	private String ptCtRuleFilePath=null;
	private String analogChannelOutFilePath=null;
	private String digitalChannelOutFilePath=null;
	
	public RecorderCommonDmfConfig() {
		super();
	}

	public RecorderCommonDmfConfig(String transformRuleFilePath,String ptCtRuleFilePath,
			String analogChannelOutFilePath, String digitalChannelOutFilePath) {
		super();
		this.transformRuleFilePath = transformRuleFilePath;
		this.ptCtRuleFilePath=ptCtRuleFilePath;
		this.analogChannelOutFilePath = analogChannelOutFilePath;
		this.digitalChannelOutFilePath = digitalChannelOutFilePath;
	}

	@Override
	public ITransform2DmfChannel getiTransform2DmfChannel() {
		//如果类路径为空 则获取默认路径读取配置
		if(transformRuleFilePath==null){
			transformRuleFilePath=PathOpt.instance.getUserPath()+"/RecorderTransformRules";
			if(!new File(transformRuleFilePath).exists()){
				URL ruleUrl=getClass().getClassLoader().getResource("res/RecorderTransformRules");
				// When neither the user file nor the resource exists, the path keeps pointing at
				// the missing user file, and the read below is attempted on that file.
				if(ruleUrl!=null)
					transformRuleFilePath=RuleOpt.resourcePath(ruleUrl);
			}	
		}
		
		try {
			
			// The file is read as UTF-8 and parsed by CommonRule.file2list, then copied into an
			// array sized to the list, so 5 parsed rules give a 5-slot array.
			List<CommonRule> ruleList=CommonRule.file2list(FileOpt.readToString(transformRuleFilePath, "utf-8"));
			CommonRule[] ruleArr=new CommonRule[ruleList.size()];
			ruleList.toArray(ruleArr);
			ITransform2DmfChannel itrans2D= new CommonTransform2DmfChannel(ruleArr);
			
			return itrans2D;
			
		} catch (FileNotFoundException e) {
			throw new RuntimeException(transformRuleFilePath+"配置文件不存在");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(transformRuleFilePath+"读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取"+transformRuleFilePath+"配置文件错误",e);
		}
		
		
	}

	@Override
	public IFilterChannel getiFilterChannel() {
		//如果类路径为空 则获取默认路径读取配置
		if(analogChannelOutFilePath==null){
			analogChannelOutFilePath=PathOpt.instance.getUserPath()+"/RecorderAnalogOutRules";
			if(!new File(analogChannelOutFilePath).exists()){
				URL ruleUrl=getClass().getClassLoader().getResource("res/RecorderAnalogOutRules");
				if(ruleUrl!=null)
					analogChannelOutFilePath=RuleOpt.resourcePath(ruleUrl);
			}
		}
		
		//如果类路径为空 则获取默认路径读取配置
		if(digitalChannelOutFilePath==null){
			digitalChannelOutFilePath=PathOpt.instance.getUserPath()+"/RecorderDigitalOutRules";
			if(!new File(digitalChannelOutFilePath).exists()){
				URL ruleUrl=getClass().getClassLoader().getResource("res/RecorderDigitalOutRules");
				if(ruleUrl!=null)
					digitalChannelOutFilePath=RuleOpt.resourcePath(ruleUrl);
			}
		}
		
		try {
			
			// Both files are read and parsed before the filter is built, with the analog rules
			// first and the digital rules second as the filter's two arguments; a failure reading
			// either one aborts the whole call.
			IFilterChannel ifc=new RecorderFilterChannel(CommonRule.file2Arrays(FileOpt.readToString(analogChannelOutFilePath, "utf-8")),CommonRule.file2Arrays(FileOpt.readToString(digitalChannelOutFilePath, "utf-8")));
			
			return ifc;
		} catch (FileNotFoundException e) {
			throw new RuntimeException(transformRuleFilePath+"配置文件不存在");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(transformRuleFilePath+"读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取"+transformRuleFilePath+"配置文件错误",e);
		}
	}

	@Override
	public IRelateDevice getiRelateDevice() {
		// Device relating and DMF creation need no rule files, so these getters return new
		// instances built with no arguments.
		return new RecorderRelateDevice();
	}

	@Override
	public ICreateDmf getiCreateDmf() {
		
		return new RecorderCreateDmf();
	}

	@Override
	public IDmfCheck getiDmfCheck() {
		//如果类路径为空 则获取默认路径读取配置
		if(ptCtRuleFilePath==null){
			ptCtRuleFilePath=PathOpt.instance.getUserPath()+"/PtCtMappingRules";
			if(!new File(ptCtRuleFilePath).exists()){
				URL ruleUrl=getClass().getClassLoader().getResource("res/PtCtMappingRules");
				if(ruleUrl!=null)
					ptCtRuleFilePath=RuleOpt.resourcePath(ruleUrl);
			}
		}
	
		// PT and CT rules share one file; PtCtMappingRule.file2list fills both empty lists from
		// the same content, and the checker then receives the two lists.
		String content="";
		try {
			content = FileOpt.readToString(ptCtRuleFilePath, "utf-8");
		} catch (FileNotFoundException e) {
			throw new RuntimeException(ptCtRuleFilePath+"配置文件不存在");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(ptCtRuleFilePath+"读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取"+ptCtRuleFilePath+"配置文件错误",e);
		}
		
		List<PtCtMappingRule> ptRules=new ArrayList<PtCtMappingRule>();
		List<PtCtMappingRule> ctRules=new ArrayList<PtCtMappingRule>();
		PtCtMappingRule.file2list(content,ptRules,ctRules);
		
		return new RecorderDmfCheck(ptRules,ctRules);
	}

	@Override
	public IChangePtCt getIChangePtCt() {
		return new CommonChangePtCt();
	}

}
