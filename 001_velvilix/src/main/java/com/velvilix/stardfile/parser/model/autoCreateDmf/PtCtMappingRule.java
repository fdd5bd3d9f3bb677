/*
 * Pairs a primary value with a secondary value for pt or ct ratios, and parses such pairs from
 * text.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf;

import com.velvilix.common.tool.IniOpt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>pt或ct对应规则，记录一次值与对应的二次值</p>
 */
public class PtCtMappingRule {

	/**
	 * 一次电压
	 */
	private BigDecimal primary;
	
	/**
	 * 二次电压
	 */
	private BigDecimal secondary;

	public PtCtMappingRule(BigDecimal primary, BigDecimal secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * 一次电压
	 */
	public BigDecimal getPrimary() {
		return primary;
	}

	public void setPrimary(BigDecimal primary) {
		this.primary = primary;
	}

	/**
	 * 二次电压
	 */
	public BigDecimal getSecondary() {
		return secondary;
	}

	public void setSecondary(BigDecimal secondary) {
		this.secondary = secondary;
	}
	
	/**
	 * Parses comma-separated "primary/secondary" pairs. For example, "110/100,35/100" gives two
	 * rules, 110 to 100 and 35 to 100. Null or empty input gives an empty list.
	 */
	public static List<PtCtMappingRule> file2list(String content){
		List<PtCtMappingRule> rules = new ArrayList<PtCtMappingRule>();
		if(content == null || "".equals(content)){
			return rules;
		}
		String[] pts = content.split(",");
		if(pts.length > 0){
			for (String tempStr : pts) {
				String[] tempStrSplit = tempStr.split("/");
				// An entry without a slash throws, and so does an empty entry between two commas.
				// Parts after a second slash are ignored. A non-numeric part makes BigDecimal
				// throw.
				if(tempStrSplit.length < 2){
					throw new RuntimeException("pt/ct 匹配规则文件解析错误，"+tempStr+" 未包含/");
				}
				PtCtMappingRule tempPtCtRule = new PtCtMappingRule(new BigDecimal(tempStrSplit[0]), new BigDecimal(tempStrSplit[1]));
				rules.add(tempPtCtRule);
			}
		}
		return rules;
	}
	
	/**
	 * Reads the "pt" and "ct" values from the ini content and appends their parsed rules to the
	 * caller's lists. A missing key adds nothing.
	 */
	public static void file2list(String content,List<PtCtMappingRule> ptRules,List<PtCtMappingRule> ctRules){
		Map<String, String> maps = IniOpt.getMap(content);
		String pt = maps.get("pt");
		if(pt != null)
			ptRules.addAll(file2list(pt));
		String ct = maps.get("ct");
		if(ct != null)
			ctRules.addAll(file2list(ct));
	}
	
}
