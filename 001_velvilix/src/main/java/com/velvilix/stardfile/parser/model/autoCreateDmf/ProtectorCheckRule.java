/*
 * Holds, for each protection model, whether analog and digital channel checks are switched on. It
 * also turns ini content into a list of such rules, with one rule per key of the parsed map.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf;

import com.velvilix.common.tool.IniOpt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>保护常用配置的模板</p>
 */
public class ProtectorCheckRule {
	
	/**
	 * 保护型号
	 */
	private String model;
	
	/**
	 * 模拟量校验
	 */
	private boolean analogCheck;
	
	/**
	 * 开关量校验
	 */
	private boolean digitalCheck;
	
	public ProtectorCheckRule(String model, boolean analogCheck,
			boolean digitalCheck) {
		super();
		this.model = model;
		this.analogCheck = analogCheck;
		this.digitalCheck = digitalCheck;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public boolean isAnalogCheck() {
		return analogCheck;
	}

	public void setAnalogCheck(boolean analogCheck) {
		this.analogCheck = analogCheck;
	}

	public boolean isDigitalCheck() {
		return digitalCheck;
	}

	public void setDigitalCheck(boolean digitalCheck) {
		this.digitalCheck = digitalCheck;
	}
	
	/**
	 * 将ini配置内容转成保护校验规则列表
	 * @param content
	 */
	public List<ProtectorCheckRule> file2list(String content){
		Map<String, String> maps = IniOpt.getMap(content);
		Set<Map.Entry<String, String>> entrys = maps.entrySet();
		List<ProtectorCheckRule> rules = new ArrayList<>();
		String value;
		Iterator<Map.Entry<String, String>> iterator = entrys.iterator();
		while(iterator.hasNext()){
			Map.Entry<String, String> entry = iterator.next();
			value = entry.getValue();
			String[] valueSplit = value.split(",");
			// Each value is read as "analog,digital", and a missing second part defaults to true.
			// Boolean.parseBoolean gives true only for "true" in any letter case, so "1" counts as
			// false. An empty value splits into one empty part, which gives analog false and
			// digital true.
			ProtectorCheckRule rule = new ProtectorCheckRule(entry.getKey(), 
					Boolean.parseBoolean(valueSplit.length > 0 ? valueSplit[0] : "true"), //默认开启
					Boolean.parseBoolean(valueSplit.length > 1 ? valueSplit[1] : "true"));//默认开启
			rules.add(rule);
		}
		return rules;
	}
}
