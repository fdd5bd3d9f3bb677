/*
 * Holds one comparison rule, a slash-separated element path plus attribute names, and parses rule
 * text with one "path;attr1,attr2" line per rule into an array.
 */
package com.velvilix.stardfile.parser.model.comparexml;

import java.util.ArrayList;
import java.util.List;

/**
 * 元素的比较规则,输入比较的文档不按全部规则过滤
 * CompareRule 一个元素的比较规则
 * @param xPath 例：Bus/Terminal/Region
 * @param compareAttributes
 * 一个具体元素可能有多个规则，
 */
public class CompareRule {
	private String xPath;
	private String[] compareAttributes;//属性名称数组
	
	public CompareRule(String xPath,String[] compareAttributes){
		this.xPath = xPath;
		this.compareAttributes = compareAttributes;
	}
	
	public String getxPath() {
		return xPath;
	}
	public void setxPath(String xPath) {
		this.xPath = xPath;
	}
	public String[] getCompareAttributes() {
		return compareAttributes;
	}
	public void setCompareAttributes(String[] compareAttributes) {
		this.compareAttributes = compareAttributes;
	}
	
	public static CompareRule[] file2list(String fileContent){
		//1.按行拆分比较规则文件内容
		String[] lineContents = fileContent.split("\\r?\\n");
		List<CompareRule> rules = new ArrayList<CompareRule>();
		for(int i=0;i<lineContents.length;i++){
				String[] lineSplit = lineContents[i].split(";");
				if(lineSplit.length >= 2){
					if(lineSplit.length > 2)
						throw new RuntimeException((i + 1) +"出现超过两个;");
					CompareRule rule = new CompareRule(lineSplit[0].trim(), 
								lineSplit[1].split(","));
					rules.add(rule);
				} 
			
		}
		CompareRule[] outRuleArray = new CompareRule[rules.size()];
		rules.toArray(outRuleArray);
		return outRuleArray;
	}
}
