/*
 * Turns free-text equipment and channel names into short keys, such as a bus number, breaker
 * number, transformer number or line name, and uses those keys to decide whether a protection name
 * and a status-channel name refer to the same device. The extraction methods apply regex lists and
 * replacement tables, mostly through getMatchName or convertString, and usually fall back to the
 * input text when nothing matches. The is*ProtectionEquals methods compare those keys, plus the
 * type returned by ProtectionNwUtil.getProtectionType, and isProtectionEquals picks one of them
 * from substrings of a protection type code. The public static tables break_regex and line_regex
 * can be reassigned or edited, which changes the result for every caller.
 */
package com.velvilix.stardfile.parser.tool;

import com.velvilix.stardfile.parser.model.ProtectionNwUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 命名工具类
 *
 */
public class NameTool {

    /**
     * 获得高压绕组关键字
     *
     * @return
     */
    public static String[] getHighWindingKeys() {
        // The keys are used as regex patterns by isMatch, so a key found anywhere in the name
        // counts as a hit; each call builds a new array.
        String[] matchStrings = {"高"};
        return matchStrings;
    }

    /**
     * 获得中压绕组关键字
     *
     * @return
     */
    public static String[] getMiddleWindingKeys() {
        String[] matchStrings = {"中"};
        return matchStrings;
    }

    /**
     * 获得低压绕组关键字
     *
     * @return
     */
    public static String[] getLowWindingKeys() {
        String[] matchString = {"低"};
        return matchString;
    }

    /**
     * 获得公共绕组关键字
     *
     * @return
     */
    public static String[] getCommonWindingKeys() {
        // Either of the two keys found anywhere in the name makes isCommonWinding true.
        String[] matchStrings = {"中性点", "公共"};
        return matchStrings;
    }

    /**
     * 判断是否是高压绕组
     *
     * @param name
     * @return
     */
    public static boolean isHighWinding(String name) {
        // isMatch searches for substrings, so one name can satisfy several of the winding tests at
        // once; the caller decides which one takes precedence.
        return isMatch(name, getHighWindingKeys());
    }

    /**
     * 判断是否是中压绕组
     *
     * @param name
     * @return
     */
    public static boolean isMiddleWinding(String name) {
        return isMatch(name, getMiddleWindingKeys());
    }

    /**
     * 判断是否是低压绕组
     *
     * @param name
     * @return
     */
    public static boolean isLowWinding(String name) {
        return isMatch(name, getLowWindingKeys());
    }

    /**
     * 是否是公共绕组
     *
     * @param name
     * @return
     */
    public static boolean isCommonWinding(String name) {
        return isMatch(name, getCommonWindingKeys());
    }

    /**
     * 名称是否包含关键字
     *
     * @param name
     * @return
     */
    public static boolean isMatch(String name, String[] keyWords) {
        // Each keyword is compiled as a regex and searched with find(), so regex metacharacters in
        // a key take effect. The first hit returns true, and an empty keyWords array returns
        // false.
        Pattern pattern = null;
        Matcher matcher = null;
        for (String key : keyWords) {
            pattern = Pattern.compile(key);
            matcher = pattern.matcher(name);
            if (matcher.find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取匹配
     *
     * @param name           目标字符串
     * @param noMatchStrings 不应该匹配的
     * @param replaceStrings 替换的
     * @param matchStrings   匹配的
     */
    public static String getMatchName(String name, String[] noMatchStrings, String[] replaceStrings,
                                      String[] matchStrings) {
        Pattern pattern = null;
        Matcher matcher = null;
        // Runs three stages in a fixed order. If any noMatch pattern is found, the name is
        // returned unchanged. Next, the replacements rewrite a working copy. Last, group 1 of the
        // first match pattern that finds a hit is returned, so every match pattern needs a capture
        // group or group(1) throws. A null or empty array skips its stage.
        String copyOfName = name;
        if (noMatchStrings != null && noMatchStrings.length > 0) {
            for (String noMatchString : noMatchStrings) {
                pattern = Pattern.compile(noMatchString);
                matcher = pattern.matcher(copyOfName);
                if (matcher.find()) {
                    // Returns the name as given, before any replacement is made.
                    return copyOfName;
                }
            }
        }
        if (replaceStrings != null && replaceStrings.length > 0) {
            for (String replaceString : replaceStrings) {
                // Each entry is a regex and its replacement joined by a comma, and only the first
                // two pieces of the split are used, so neither part can contain a comma. Entries
                // apply in array order, each one to the result of the previous one.
                String[] splitStrs = replaceString.split(",");
                copyOfName = copyOfName.replaceAll(splitStrs[0], splitStrs[1]);
            }
        }
        if (matchStrings != null && matchStrings.length > 0) {
            for (String matchString : matchStrings) {
                pattern = Pattern.compile(matchString);
                matcher = pattern.matcher(copyOfName);
                if (matcher.find()) {
                    // The search runs on the rewritten copy, so the key it returns reflects the
                    // replacements, for example a Roman numeral already turned into a digit.
                    return matcher.group(1);
                }
            }
            // When nothing matches, the original name comes back rather than the rewritten copy.
            return name;
        }
        return name;
    }

    /**
     * 提取母线名称
     *
     * @param busName
     * @return
     */
    public static String getBusNameOfNw(String busName) {
        // Longer numerals are replaced before shorter ones, because "I母" is a substring of "II母"
        // and "III母". For example, "220kVⅡ母" becomes "220kV2母", and the first match pattern then
        // yields "2".
        // The V of "kV" is not read as part of a numeral, so "110kVI母" gives "1".
        String[] replaceStrings = {"Ⅵ母|Ⅵ段|(?<![kK])VI母|(?<![kK])VI段,6母", "Ⅳ母|Ⅳ段|IV母|IV段|四母,4母", "Ⅴ母|V段|五母,5母", "Ⅲ母|Ⅲ段|III母|III段|三母,3母",
                "Ⅱ母|Ⅱ段|II母|II段|B母|二母,2母", "Ⅰ母|Ⅰ段|I母|I段|A母|一母,1母"};
        //正则表达式1：匹配未经替换的
        String[] noMatchStrings = {};
        //正则表达式2：替换成数字后的再匹配一次
        String[] matchStrings = {"(\\d+)(M|母|BM|AM|机端母线|发电机机端|过渡母线)", "(?<=KV|kV|kv|Kv)#(\\d+)"};
        // Tracing the second match pattern: "220kV#1" contains no word that the replacement table
        // rewrites, and the first pattern finds no number before a bus word, so the number after
        // "kV#" gives "1". A name that matches nothing comes back whole, so two such names compare
        // equal only when they are identical.
        return getMatchName(busName, noMatchStrings, replaceStrings, matchStrings);
    }

    /**
     * getVoltageOfNw signals "not found" by returning its input, and that case gives 0. For
     * example, "220kV母线" gives "220" and then 220.0. A name that is only a number, such as "35",
     * comes back identical and so also gives 0.
     */
    public static float getFloatVoltageOfNw(String name){
        String volStr = getVoltageOfNw(name);
        if(!volStr.equals(name))
            return Float.parseFloat(volStr);
        return 0;
    }

    /**
     * Rounds down to the nearest level not above the value: 330 gives 220, 66 gives 35, and
     * anything below 30, including 0 for an unknown voltage, gives 10.
     */
    public static int getIntVoltageOfNw(float vol){
        if(vol >= 500)
            return 500;
        if(vol >= 220)
            return 220;
        if(vol >= 110)
            return 110;
        if(vol >= 30)
            return 35;
        return 10;
    }

    /**
     * The fixed substrings are tested in this order, and the first one found wins, so
     * "500kV220kV联变" gives "220". Failing those, the digits directly before a kV suffix are taken
     * ("66kV" gives "66"). With nothing found, the input itself is returned.
     */
    public static String getVoltageOfNw(String name){
        if(name.indexOf("220") != -1)
            return "220";
        if(name.indexOf("500") != -1)
            return "500";
        if(name.indexOf("110") != -1)
            return "110";
        if(name.indexOf("35") != -1)
            return "35";
        if(name.indexOf("13.8") != -1)
            return "13.8";
        Pattern voltStr = Pattern.compile("(\\d+)(?=(kv|KV|kV|Kv))");
        Matcher matcher = voltStr.matcher(name);
        if (matcher.find())
            return matcher.group(1);
        return name;
    }

    /**
     * 提取断路器名称
     *
     * @param breakerName
     * @return
     */
    public static String getBreakerNameOfNw2(String breakerName) {
        // Four patterns are tried in order: digits (with any trailing letters) before a breaker or
        // switch word, digits after KG, x or the switch word, a name made only of digits, and
        // digits followed by a character from the final bracket class. For example, "5011断路器"
        // gives "5011", and a name that matches none of them comes back unchanged.
        String[] replaceStrings = {};
        String[] noMatchStrings = {};
        String[] matchStrings = {"(\\d+[a-zA-Z]*)(断路器|开关)", "(?<=KG|x|开关)(\\d+[a-zA-Z]*)", "^(\\d+)$",
                "(\\d+) *[A相|B相|C相|分位|合位]"};

        return getMatchName(breakerName, noMatchStrings, replaceStrings, matchStrings);
    }

    /**
     * A breaker key is three or four consecutive digits. The four-digit alternative is tried first
     * at each position, so "5011" is taken whole rather than as "501".
     */
    public static final String regex_feature_breaker="\\d{4}|\\d{3}";
    public static final String regex_feature_busbar="\\d{1}";

    public static final Pattern BREAKER_NAME_PATTERN=Pattern.compile(regex_feature_breaker);
    public static final Pattern BUSBAR_NAME_PATTERN=Pattern.compile(regex_feature_busbar);

    static public String getBreakerNameOfNw(String name) {
        // Cleaning with break_regex removes whitespace, digit runs before '-', ',' or '_', and
        // voltage prefixes, so voltage digits are not read as a breaker number. Example: "500kV
        // 5011断路器" becomes "5011断路器", and the digit pattern then yields "5011".
        name=convertString(name, break_regex);
        Matcher m=BREAKER_NAME_PATTERN.matcher(name);
        if(m.find())
            return m.group(0);
        // With no 3- or 4-digit run, the text before the breaker word, or failing that before the
        // switch word, is cleaned again and returned; if neither word is present, the once-cleaned
        // name is returned.
        int pos=name.indexOf("断路器");
        if(pos>-1) {
            name=name.substring(0, pos);
        } else {
            pos=name.indexOf("开关");
            if(pos>-1)
                name=name.substring(0, pos);
        }
        if(pos>-1)
            name=convertString(name, break_regex);
        return name;
    }

    /**
     * convertString applies these rows in order, each row being {regex, replacement}; the leading
     * "//|" alternative also deletes any literal double slash.
     */
    public static String[][] break_regex= new String[][] {
            {"\\s*", ""},
            {"//|[0-9]+[-,_]", ""},
            {"//|[0-9]+[k,K]+[V,v]", ""}
    };

    /**
     * 提取电抗器名称
     *
     * @param reatorName
     * @return
     */
    static public String getReactorNameOfNw(String reatorName) {
        // Group 1 is the run of non-whitespace just before the first reactor keyword, with spaces
        // allowed between the two, so "甲线 高抗" gives "甲线". When no keyword is found the input is
        // returned, and isReactorProtectionEquals relies on that to tell reactor names apart.
        Pattern pattern = Pattern
                .compile("(\\S+)(\\s)*(高抗|并联电抗器|耦合电抗器|串抗|电抗器|主电抗|小电抗)");
        Matcher matcher = pattern.matcher(reatorName);
        if (matcher.find())
            return matcher.group(1);
        else
            return reatorName;
    }

    static public String toRomanNum(String deviceOneName){
        return deviceOneName.replaceAll("(四|IV|4)", "Ⅳ").replaceAll("(五|V|5)", "Ⅴ").replaceAll("(三|III|3)", "Ⅲ")
                .replaceAll("(二|II|2)", "Ⅱ").replaceAll("(一|I|1)", "Ⅰ");
    }

    /**
     * 提取变压器名称
     *
     * @param transName
     * @return
     */
    public static String getTransformerNameOfNw(String transName) {
        String[] noMatchStrings = {};
        String[] strings = {
                "(\\d+)(三卷变压器|#主变|TM|号主变|L联变|主变|号变|B站用变|T站用变|变压器|站用变|联变|降压变|换流变|启备主变|两卷变|两卷调压变压器)",
                "^(\\d+)B", "(?<=#|#P|#C|#A|#S)(\\d+)B", "(?<=站用变#)(\\d+)"};
        for (int i = 0; i < noMatchStrings.length; i++) {
            Pattern pattern = Pattern.compile(noMatchStrings[i]);
            Matcher matcher = pattern.matcher(transName);
            if (matcher.find())
                return transName;
        }
        // Patterns are tried in order and the first hit returns its digits: a number before a
        // transformer word, a name starting with digits then B, digits then B after a '#'-style
        // prefix, or digits after the station-service transformer word and '#'. For example,
        // "1号主变" gives "1".
        for (int i = 0; i < strings.length; i++) {
            Pattern pattern = Pattern.compile(strings[i]);
            Matcher matcher = pattern.matcher(transName);
            if (matcher.find())
                return matcher.group(1);
        }
        return transName;
    }

    /**
     * 提取线路名称
     *
     * @param lineName
     * @return
     */
    public static String getLineNameOfNw(String lineName) {

        // A name containing the breaker word is returned untouched, so a breaker is never cut down
        // to a line key. Otherwise voltage prefixes and the short-lead word are removed, and the
        // text before a line word is taken: "220kV甲乙线" gives "甲乙".
        if (lineName.indexOf("断路器") != -1)
            return lineName;
        lineName = lineName.replaceAll("\\d+(kV|kv)", "");
        lineName = lineName.replaceAll("短引线", "");
        Pattern pattern = Pattern.compile("(\\S+)(?=(线|路|回))");
        Matcher matcher = pattern.matcher(lineName);
        if (matcher.find())
            return matcher.group(1);
        else
            return lineName;
    }

    public static String getLineNameOfNw2(String lineName){
        // The name is cut just after the first "回" of "回线", or else after "线", or else after "回";
        // line_regex then turns a trailing "回" into "线". Example: "A2回线保护" becomes "A2回", then
        // "A2线", then "A二线". A name with none of these characters is returned without
        // normalization.
        int pos=lineName.indexOf("回线");
        if(pos>-1)
            lineName=lineName.substring(0, pos+1);
        else {
            pos=lineName.indexOf("线");
            if(pos>-1)
                lineName=lineName.substring(0, pos+1);
            else {
                pos=lineName.indexOf("回");
                if(pos>-1)
                    lineName=lineName.substring(0, pos+1);
            }
        }

        if(pos>-1)
            lineName=convertString(lineName, line_regex);

        return lineName;
    }

    public static boolean lineNameMatching(String ln1, String ln2){
        // Both names are normalized before the comparison. Containment in either direction counts
        // as a match. Otherwise the match needs stringMatching to reach the full length of at
        // least one name. For example, "一二线" against "二一线" scores 3, so the two match regardless
        // of order.
        String tmpl1=convertString(ln1, line_regex);
        String tmpl2=convertString(ln2, line_regex);
        if(tmpl1.contains(tmpl2) || tmpl2.contains(tmpl1))
            return true;
        int len1=tmpl1.length();
        int len2=tmpl2.length();
        int mlen=stringMatching(tmpl1, tmpl2);
        if(mlen<len1 && mlen<len2)
            return false;
        return true;
    }

    /**
     * For each character of s1, searches s2 after the position where that same character was last
     * found, so a repeated character must occur as often in s2; order across different characters
     * does not matter. Example: s1 "aab" against s2 "ab" counts 2, because the second 'a' finds
     * nothing after index 0.
     */
    public static int stringMatching(String s1, String s2) {
        String[] s1array=new String[s1.length()];
        for(int i=0;i<s1array.length;i++)
            s1array[i]=s1.substring(i, i+1);

        String[] s2array=new String[s2.length()];
        for(int i=0;i<s2array.length;i++)
            s2array[i]=s2.substring(i, i+1);

        int count=0;
        Map<String, Integer> matched=new HashMap<String, Integer>();
        for(String str1 : s1array) {
            Integer preIndex=matched.get(str1);
            if(preIndex==null)
                preIndex=-1;
            int i1=s2.indexOf(str1, preIndex+1);
            if(i1>-1) {
                count++;
                matched.put(str1, i1);
            }
        }
        return count;
    }

    /**
     * Rows are applied in array order, each replaceAll running on the previous result, so
     * reordering a table changes the outcome.
     */
    public static String convertString(String sourceStr, String[][] source_regex) {
        String rtn=sourceStr;
        for(String[] et : source_regex){
            rtn=rtn.replaceAll(et[0], et[1]);
        }
        return rtn;
    }

    /**
     * Order matters here. Trailing digits, digits before separators and kV prefixes are removed
     * before the numeral rows map Roman, Arabic and 甲乙丙丁 markers to Chinese numerals. The longer
     * Roman forms come first so that "III" is not consumed by the "I" row, and a trailing "回"
     * becomes "线".
     */
    public static String[][] line_regex= new String[][] {
            {"\\s*", ""},
            {"//|[0-9]+$", ""},
            {"//|[0-9]+[-,_]", ""},
            {"//|[0-9]+kV", ""},
            {"//|回$", "线"},
            {"//|丁|IV|iv|Ⅳ|4", "四"},
            {"//|丙|III|iii|Ⅲ|3", "三"},
            {"//|乙|II|ii|Ⅱ|2", "二"},
            {"//|甲|I|i|Ⅰ|1", "一"}
    };

    public static boolean isLineNameEquals(String lineName1,String lineName2){

        // Each name is first cut down to its line part, and the fuzzy comparison then runs on the
        // two parts.
        String staLineName1 = getLineNameOfNw2(lineName1);
        String staLineName2 = getLineNameOfNw2(lineName2);
        return lineNameMatching(staLineName1, staLineName2);
    }

    /**
     * The transformer keys must be exactly equal, and the protection types must then also be
     * equal; a name yielding no key is compared as its whole text.
     */
    public static boolean isTransformerProtectionEquals(String protectionName, String statusChannelName) {
        // 变压器达到绝对判等
        if (getTransformerNameOfNw(protectionName).equals(getTransformerNameOfNw(statusChannelName))) {
            // 必须再判断保护类型，否则压板名相同，保护类型却不同
            String typeOfProtectioName = ProtectionNwUtil.getProtectionType(protectionName);
            String typeOfStatusChannel = ProtectionNwUtil.getProtectionType(statusChannelName);
            if (typeOfProtectioName.equals(typeOfStatusChannel))
                return true;
            else
                return false;
        } else
            return false;
    }

    public static boolean isReactorProtectionEquals(String protectionName, String statusChannelName, String deviceOneName) {
        // Requires the line parts to match, and requires the status-channel name to contain a
        // reactor keyword; that keyword is detected by getReactorNameOfNw returning something
        // other than its input. The protection types must also be equal.
        if (isLineNameEquals(protectionName, statusChannelName) && !statusChannelName.equals(getReactorNameOfNw(statusChannelName))) {
            // 本身是高抗名称
            String protectionTypeOfProtectionName = ProtectionNwUtil.getProtectionType(protectionName);
            String protectionTypeOfStatusChannelName = ProtectionNwUtil.getProtectionType(statusChannelName);
            if (protectionTypeOfProtectionName.equals(protectionTypeOfStatusChannelName)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isLineProtectionEquals(String protectionName, String statusChannelName) {
        // Both the fuzzy line-name match and exact protection-type equality are required; the two
        // checks are independent of each other.
        String dbPtype = ProtectionNwUtil.getProtectionType(protectionName);
        String cfgPtype = ProtectionNwUtil.getProtectionType(statusChannelName);
        String dbLineName = getLineNameOfNw2(protectionName);
        String cfgLineName = getLineNameOfNw2(statusChannelName);
        boolean le = lineNameMatching(dbLineName, cfgLineName);
        boolean te = dbPtype.equals(cfgPtype);
        if (le && te)
            return true;
        else
            return false;
    }

    /**
     * 保护名称  母线名称 是否相同
     * @param protectionName
     * @param statusChannelName
     * @return
     */
    public static boolean isBusProtectionEquals(String protectionName, String statusChannelName){
        // Bus keys must be exactly equal before the protection types are compared.
        if (getBusNameOfNw(protectionName).equals(getBusNameOfNw(statusChannelName))) {
            if (ProtectionNwUtil.getProtectionType(protectionName).equals(ProtectionNwUtil.getProtectionType(statusChannelName))) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isBreakerProtectionEquals(String statusChannelName, String deviceOneName){
        System.out.println(statusChannelName+"---"+deviceOneName);
        // Matches when the device name occurs anywhere inside the channel name.
        if (statusChannelName.indexOf(deviceOneName) != -1) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isStubProtecationEquals(String statusChannelName, String protectionName){
        // Applies only when both names contain the short-lead word and have equal protection
        // types. After that, equal line, transformer, bus or breaker keys, tried in that order,
        // are each enough for a match.
        if ((statusChannelName.indexOf("短引线") != -1) && (protectionName.indexOf("短引线") != -1)) {
            if (ProtectionNwUtil.getProtectionType(protectionName)
                    .equals(ProtectionNwUtil.getProtectionType(statusChannelName))) {
                if (isLineNameEquals(protectionName, statusChannelName)) {
                    return true;
                } else {
                    if (getTransformerNameOfNw(statusChannelName).equals(getTransformerNameOfNw(protectionName))) {
                        return true;
                    } else {
                        if (getBusNameOfNw(statusChannelName).equals(getBusNameOfNw(protectionName))) {
                            return true;
                        } else {
                            if (getBreakerNameOfNw(statusChannelName).equals(getBreakerNameOfNw(protectionName)))
                                return true;
                            else
                                return false;
                        }
                    }
                }

            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    /**
     * 保护名称和软压板名是否相同
     *
     * @param protectionType
     * @param protectionName
     * @param deviceOneName
     * @param statusChannelName
     * @return
     */
    public static boolean isProtectionEquals(String protectionType, String protectionName, String deviceOneName,
                                             String statusChannelName) {

        boolean isEquals = false;
        // A short-lead word in either name sends the pair to the stub comparison before the type
        // code is examined. Otherwise the type code is checked for DKQ, MX, BYQ, XL, then KG, and
        // the first substring found picks the comparison; an unrecognized code returns false.
        if (statusChannelName.indexOf("短引线") != -1 || protectionName.indexOf("短引线") != -1) {
            return isStubProtecationEquals(statusChannelName, protectionName);
        } else {
            if (protectionType.indexOf("DKQ") != -1) {
                return isReactorProtectionEquals(protectionName, statusChannelName, deviceOneName);
            } else if (protectionType.indexOf("MX") != -1) {
                return isBusProtectionEquals(protectionName, statusChannelName);
            } else if (protectionType.indexOf("BYQ") != -1) {
                return isTransformerProtectionEquals(protectionName, statusChannelName);
            } else if (protectionType.indexOf("XL") != -1) {
                return isLineProtectionEquals(protectionName, statusChannelName);
            } else if (protectionType.indexOf("KG") != -1) {
                return isBreakerProtectionEquals(statusChannelName, deviceOneName);
            } else {
                return isEquals;
            }
        }
    }

    public static boolean isEffectiveChannelName(String name){
        // A name is not effective if it hits any of these patterns: a spare or generic channel
        // word followed by a number, the switch-input channel word, a single word character, or a
        // run of word characters, spaces, '-' and '_' with word characters at both ends. Java's \w
        // covers only ASCII letters, digits and '_', so a name containing Chinese characters
        // escapes the last two patterns.
        String[] matchRegexes={"(备用|(开关|通道|开关量|模拟量|线路|单量) {0,}\\d+)", "开关量通道","^\\w$", "^\\w(\\w| |-|_)*\\w$"};
        return !isMatch(name, matchRegexes);
    }

    /**
     * Works like getMatchName without replacements, except that a veto, a miss or a null match
     * array yields an empty string instead of the input. Each match pattern needs a capture group.
     */
    public static String matchString(String[] matchRegexes, String[] noMatchRegexes, String name){
        if(noMatchRegexes!=null){
            for(int i=0;i<noMatchRegexes.length;i++){
                Pattern pattern = Pattern.compile(noMatchRegexes[i]);
                Matcher matcher = pattern.matcher(name);
                if(matcher.find()){
                    return "";
                }
            }
        }

        if(matchRegexes!=null){
            for(int i=0;i<matchRegexes.length;i++){
                Pattern pattern = Pattern.compile(matchRegexes[i]);
                Matcher matcher = pattern.matcher(name);
                if(matcher.find()){
                    return matcher.group(1);
                }
            }
            return "";
        }
        return "";
    }

}
