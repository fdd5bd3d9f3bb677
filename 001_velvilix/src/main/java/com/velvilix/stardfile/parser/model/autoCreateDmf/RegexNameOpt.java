/*
 * Rewrites device names using configured CommonRule arrays, one array for each kind of name such
 * as bus, line, transformer, breaker, protector type and protector model. Each getter returns the
 * name unchanged when its array is null. Otherwise it passes the name through processName, which
 * applies the find and replace rules in array order. nameMatching separately decides whether two
 * names refer to the same thing: first by containment, then by a StringUtils length measure, and
 * last by comparing PingYinUtil output.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf;

import com.velvilix.stardfile.parser.util.PingYinUtil;
import com.velvilix.stardfile.parser.util.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>各类规则配置，比如母线名的处理，线路名的处理，开关名的处理，变压器名的处理，保护名的处理</p> 
 **/
public class RegexNameOpt {

	private CommonRule[] busRules;

	private CommonRule[] lineRules;

	private CommonRule[] transformerRules;

	private CommonRule[] breakerRules;

	private CommonRule[] protectorTypeRules;

	private CommonRule[] protectorModelRules;
	
	private CommonRule[] deviceTypeRules;

	public final static String FIND = "find";

	public final static String REPLACE = "replace";

	public RegexNameOpt(CommonRule[] tempBusRules, CommonRule[] tempLineRules, CommonRule[] tempTransRules, CommonRule[] tempBreakerRules, CommonRule[] protectorTypeRules,
			CommonRule[] protectorModelRules) {
		this.busRules = tempBusRules;
		this.lineRules = tempLineRules;
		this.transformerRules = tempTransRules;
		this.breakerRules = tempBreakerRules;
		this.protectorTypeRules = protectorTypeRules;
		this.protectorModelRules = protectorModelRules;
	}

	/**
	 * <p>
	 * 获取每次生成的母线名字
	 * </p>
	 * 
	 * @param originalName
	 */
	public String getBusName(String originalName) {
		if (busRules == null)
			return originalName;
		return processName(originalName, busRules);
	}

	/**
	 * <p>
	 * 获取线路的名字
	 * </p>
	 * 
	 * @param originalName
	 */
	public String getLineName(String originalName) {
		if(lineRules == null)
			return originalName;
		return processName(originalName, lineRules);
	}

	/**
	 * <p>
	 * 获取变压器的名字
	 * </p>
	 * 
	 * @param originalName
	 */
	public String getTransformerName(String originalName) {
		if (transformerRules == null)
			return originalName;
		return processName(originalName, transformerRules);
	}

	/**
	 * <p>
	 * 获取开关的名字
	 * </p>
	 * 
	 * @param originalName
	 */
	public String getBreakerName(String originalName) {
		if (breakerRules == null)
			return originalName;
		return processName(originalName, breakerRules);
	}

	/**
	 * <p>
	 * 获取保护的类型
	 * </p>
	 * 
	 * @param originalName
	 */
	public String getProtectorType(String originalName) {
		if (protectorTypeRules == null)
			return originalName;
		return processName(originalName, protectorTypeRules);
	}

	/**
	 * <p>
	 * 获取保护的型号
	 * </p>
	 * 
	 * @param originalName
	 */
	public String getProtectorModel(String originalName) {
		if (protectorModelRules == null)
			return originalName;
		return processName(originalName, protectorModelRules);
	}

	/**
	 * <p>
	 * 根据规则配置，将原名进行处理
	 * </p>
	 * @param originalName 原名，为符合某项规则的名字
	 * @param rules 一系列规则，目前只支持find和replace，优先顺序以规则的顺序为准
	 * @return 处理后的名称
	 */
	public static String processName(String originalName,List<CommonRule> rules) {
		// A null list returns the name unchanged. Otherwise the list is copied into an array and
		// the array version does the work.
		if(rules == null)
			return originalName;
		CommonRule[] ruleArr = new CommonRule[rules.size()];
		rules.toArray(ruleArr);
		return processName(originalName,ruleArr);
	}
	
	/**
	 * <p>
	 * 根据规则配置，将原名进行处理
	 * </p>
	 * @param originalName 原名，为符合某项规则的名字
	 * @param rules 一系列规则，目前只支持find和replace，优先顺序以规则的顺序为准
	 * @return 处理后的名称
	 */
	public static String processName(String originalName, CommonRule[] rules) {
		// Rules are applied one after another, and each one sees the name as changed by the rules
		// before it. Relations other than find and replace, such as in and eq, leave the name as
		// it is. Only the first pattern of each rule is used.
		if (rules == null || rules.length == 0)
			return originalName;
		for (CommonRule rule : rules) {
			if(rule.getRules() == null || rule.getRules().length < 1) //没有匹配规则，就直接跳过
				continue;
			if(FIND.equals(rule.relation)){
				Pattern pattern = Pattern.compile(rule.getRules()[0]);
				Matcher matcher = pattern.matcher(originalName);
				// For find, the flag must be a group number. For example, pattern "(\d+)kV" with
				// flag "1" turns "110kV bus" into "110". Without a match the name stays the same.
				// A non-numeric flag makes Integer.parseInt throw.
				if (matcher.find())
					originalName = matcher.group(Integer.parseInt(rule.getFlag()));
			}else if(REPLACE.equals(rule.relation)){
				Pattern pattern = Pattern.compile(rule.getRules()[0]);
				Matcher matcher = pattern.matcher(originalName);
				// Every match is replaced by the flag, which is read as a replacement string: "$1"
				// refers to a group, and a bare "$" or "\" has special meaning. For example,
				// pattern "\s+" with flag "" removes all whitespace.
				originalName = matcher.replaceAll(rule.getFlag());
			}
		}
		return originalName;
	}
	
	/**
     * 名字比较标准：
     * 1.名字如果包含了对方名字并且名字长度>1（防止“1-5”和“66”这种也可以匹配上）
     * 2.最长公共子串长度不小于某个名字的长度(“110”和“丞格线”等一点字符串都没有的名字就不行了)
     * 3.以上都不符合时，比较两者的拼音是否相同
     * 
     * @param tmpl1
     *            tmpl1
     * @param tmpl2
     *            tmpl2
     * @return 返回名字是否相同
     */
    public static boolean nameMatching(String tmpl1, String tmpl2) {
        // Both names must be non-null. For example, with "1-5" and "5" the containment test fails
        // because "5" has length 1. The second test is skipped because one name has only one
        // character. So only the pinyin comparison can make these two names match.
        boolean isSame = false;
        // 有包含的关系且名字长度大于1
        if ((tmpl1.contains(tmpl2) && tmpl2.length() > 1)
                || (tmpl2.contains(tmpl1) && tmpl1.length() > 1)) {
            isSame = true;
        } else {
            int len1 = tmpl1.length();
            int len2 = tmpl2.length();
            // 名字长度都大于1
            if (len1 > 1 && len2 > 1) {
                int mlen = StringUtils.stringMatching(tmpl1, tmpl2);
                // 最长公共子串长度不小于某个名字的长度
                if (mlen >= len1 || mlen >= len2) {
                    isSame = true;
                }
            }
        }
        // The pinyin comparison runs only when both earlier tests have failed.
        if (!isSame) {
            String p1 = PingYinUtil.getPingYin(tmpl1);
            String p2 = PingYinUtil.getPingYin(tmpl2);
            if (p1.equals(p2))
                isSame = true;
        }
        return isSame;
    }

}
