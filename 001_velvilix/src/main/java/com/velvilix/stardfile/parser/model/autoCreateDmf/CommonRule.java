package com.velvilix.stardfile.parser.model.autoCreateDmf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通用配置判断，例如母线对于开关，关键字，无名线等处理规则
 */
public class CommonRule {

	/**
	 * 标志，如此项配置符合判断规则，则返回的标志
	 */
	protected String flag;
	
	/**
	 * <p>判断关系，可配置包含<b>in</b>，等于<b>eq</b>，存在<b>find</b>，替换<b>replace</b></p>
	 * <p>包含：以是否含有匹配规则中的一项为准</p>
	 * <p>存在：以第一项匹配规则为正则查找，如果存在，则取标志所指定的分组</p>
	 * <p>替换：以第一项匹配规则为正则，将名字中所有匹配到的部分替换成标志</p>
	 * <p>等于：等于</p>
	 */
	protected String relation;
	
	/**
	 * 匹配规则
	 */
	protected String[] rules;
	
	public CommonRule(String flag, String relation, String[] rules) {
		this.flag = flag;
		this.relation = relation;
		this.rules = rules;
	}

	/**
	 * 标志
	 */
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String[] getRules() {
		return rules;
	}

	public void setRules(String[] rules) {
		this.rules = rules;
	}
	
	/**
	 * <p>判断关系，可配置包含<b>in</b>，等于<b>eq</b>，存在<b>find</b>，替换<b>replace</b></p>
	 * <p>包含：以是否含有匹配规则中的一项为准</p>
	 * <p>存在：以第一项匹配规则为正则查找，如果存在，则取标志所指定的分组</p>
	 * <p>替换：以第一项匹配规则为正则，将名字中所有匹配到的部分替换成标志</p>
	 * <p>等于：等于</p>
	 */
	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}
	
	/**
	 * <p>
	 * 判断当前名字符合哪项规则，按照数组顺序，以第一项为准，如果都没有符合规则的，则为null
	 * </p>
	 * @param rules 规则列表，按照数组顺序，以第一项为准
	 * @param name 名字
	 * @return 找到的标志
	 */
	public static String getMatchFlag(List<CommonRule> rules,String name){
		if(rules == null || rules.size() == 0)
			return null;
		String result = null;
		// Rules are tried in list order and the first non-null flag wins, so put the more specific
		// rules earlier.
		for (CommonRule rule : rules) {
			result = rule.getMatchFlag(name);
			if(result != null)
				return result;
		}
		return null;
	}
	
	/**
	 * <p>
	 * 判断当前名字是否符合配置规则中的任意一个
	 * </p>
	 * @param rules 规则配置列表
	 * @param name 名字
	 * @return 是否能匹配到任意一个规则
	 */
	public static boolean match(List<CommonRule> rules,String name){
		if(rules == null || rules.size() == 0)
			return false;
		for (CommonRule rule : rules) {
			if(rule.match(name))
				return true;
		}
		return false;
	}
	
	/**
	 * <p>
	 * 判断当前名字符合哪项规则，以第一项为准，如果都没有符合规则的，则为null
	 * </p>
	 * @param name 名字
	 * @return 找到的标志
	 */
	public String getMatchFlag(String name){
		if(this.rules == null)
			return null;
		// Only "in" and "eq" yield a flag here; any other relation, including "find" and
		// "replace", returns null, so match is always false for those rules.
		if(this.relation.equals("in")){
			for (String rule : this.rules) {
				// "in" means the name contains a rule text, so an empty rule string matches every
				// name.
				if(name.indexOf(rule) != -1){
					return this.flag;
				}
			}
		}else if (this.relation.equals("eq")){
			for (String rule : this.rules) {
				if(name.equals(rule)){
					return this.flag;
				}
			}
		}
		return null;
	}
	
	/**
	 * <p>
	 * 判断当前名字是否符合当前配置规则中的任意一个
	 * </p>
	 * @param name 名字
	 * @return 判断能否匹配到
	 */
	public boolean match(String name){
		if(getMatchFlag(name) == null)
			return false;
		else
			return true;
	}
	
	/**
	 * <p>
	 * 通用规则配置的文件格式转集合
	 * </p>
	 * @param fileContent 文件内容，要求配置格式是***;in/eq;...,...,...
	 * @return 可以组成的通用判断集合
	 */
	public static List<CommonRule> file2list(String fileContent){
		// Lines may be separated by CRLF or by bare LF.
		String[] lineContents = fileContent.split("\r?\n");
		List<CommonRule> rules = new ArrayList<>();
		for (int i = 0; i < lineContents.length; i++) {
			String[] lineSplit = lineContents[i].split(";");

			// Lines with fewer than three fields, such as blank lines or comments, are skipped
			// silently.
			if(lineSplit.length > 2){
				if(lineSplit.length > 3)
					throw new RuntimeException(i+1+"出现超过两个;");
				// Only flag and relation are trimmed; rule items keep their spaces, which matter
				// to "in" and "eq".
				CommonRule rule = new CommonRule(lineSplit[0].trim(), lineSplit[1].trim(), lineSplit[2].split(","));
				rules.add(rule);
			}
		}
		return rules;
	}
	
	public static CommonRule[] file2Arrays(String fileContent){
		List<CommonRule> commonRules = file2list(fileContent);
		CommonRule[] arrays = new CommonRule[commonRules.size()];
		return commonRules.toArray(arrays);
	}
	
	
}
