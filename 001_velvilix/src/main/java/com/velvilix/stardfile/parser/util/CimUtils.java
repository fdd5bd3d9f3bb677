/*
 * Reduces power-grid equipment names (lines, substations, breakers, buses, transformers,
 * compensators, generators) to comparable keys and computes distances between coordinates. Each
 * matching method runs both names through the same extractor and compares the results. Extractors
 * cut the name at a keyword and then apply an ordered table of regex/replacement rows through
 * convertString. The tables are shared static arrays, and their row order decides the output: for
 * example, "III" is replaced before "II" and "I". The distance methods do not use the name logic.
 */
package com.velvilix.stardfile.parser.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电网对象名称处理工具类
 */
public class CimUtils {
	
	/**
	 * Matches a four-digit run, or three digits followed by any character except k, K or comma.
	 * The match then includes that trailing character. For example, "5012" matches, while "220k"
	 * does not.
	 */
	public static final String regex_feature_breaker = "\\d{4}|\\d{3}[^k,K]";
	/**
	 * Only the first digit found is used.
	 */
	public static final String regex_feature_busbar = "\\d{1}";
	/**
	 * Three digits are tried before two, so "110" yields 110, not 11.
	 */
	public static final String regex_feature_voltage = "\\d{3}|\\d{2}";
	
	public static final Pattern BREAKER_NAME_PATTERN = Pattern.compile(regex_feature_breaker);
	public static final Pattern BUSBAR_NAME_PATTERN = Pattern.compile(regex_feature_busbar);
	public static final Pattern VOLTAGE_PATTERN = Pattern.compile(regex_feature_voltage);
	/** 
	 * 线路名称比对
	 * @param ln1 线路名称1
	 * @param ln2 线路名称2
	 * @return true 一致 false 不一致
	 */
	public static boolean lineNameMatching(String ln1, String ln2) {
		// Both names are cut to their line part and normalized again. A match is accepted in the
		// first of three tiers that succeeds: containment, then the StringUtils.stringMatching
		// count reaching either full length, then equal PingYinUtil.getPingYin results.
		boolean isSame = false;
		ln1 = getLineNameOfNw(ln1);
		ln2 = getLineNameOfNw(ln2);
		String tmpl1 = StringUtils.convertString(ln1, line_regex);
		String tmpl2 = StringUtils.convertString(ln2, line_regex);
		// && binds tighter than ||, so each containment test carries its own length guard. This
		// stops a single shared character from counting as containment.
		if (tmpl1.contains(tmpl2) && tmpl2.length() > 1 || tmpl2.contains(tmpl1) && tmpl1.length() > 1) {
			isSame = true;
		}else {
			int len1 = tmpl1.length();
			int len2 = tmpl2.length();
			// Names of zero or one character skip the partial match and go straight to the pinyin
			// tier.
			if (len1 <= 1 || len2 <= 1) {  //避免单个字符一模一样
				
			}else {
				int mlen = StringUtils.stringMatching(tmpl1, tmpl2);
				if (mlen >= len1 || mlen >= len2)  {
					isSame = true;
				}
			}
		}
		if (!isSame) {
			String p1 = PingYinUtil.getPingYin(tmpl1);
			String p2 = PingYinUtil.getPingYin(tmpl2);
			if (p1.equals(p2)) {
				isSame = true;				
			}
		}
				
		return isSame;
	}
	
	/** 
	* 提取电压值 
	* @param text 名称
	* @return 电压值，未找到时为0
	*/
	public static float getVoltageByString(String text){
		float rtn = 0f;
		// Only the text before the first "kv" is searched. For example, "500kV..." becomes "500",
		// which returns 500.0, and a name with no such digits returns 0. The match is also printed
		// to standard output.
		text = text.toLowerCase();
		int pos = text.indexOf("kv");
		// With pos > 0, a name that starts with "kv" is searched whole.
		if(pos >0){
			text = text.substring(0, pos);
		}
		Matcher m = VOLTAGE_PATTERN.matcher(text);
		if(m.find()){
			String v = m.group(0);
			System.out.println(v);
			try {
				rtn= Float.valueOf(v);
			}catch(Exception e){
				
			}
		}
		return rtn;
	} 

	/**
	* 容抗器名称比较
	* @param ln1
	* @param ln2
	* @return true 一致 false 不一致 
	*/
	public static boolean compenNameMatching(String ln1, String ln2) {
		// These are the first two tiers of lineNameMatching, without the length guards or the
		// pinyin tier. An empty normalized name is contained in any string, so it matches
		// everything.
		String tmpl1 = StringUtils.convertString(ln1, line_regex);
		String tmpl2 = StringUtils.convertString(ln2, line_regex);
		int mlen = 0;
		if (tmpl1.contains(tmpl2) || tmpl2.contains(tmpl1)) {
			return true;
		}else {
			int len1 = tmpl1.length();
			int len2 = tmpl2.length();
			mlen = StringUtils.stringMatching(tmpl1, tmpl2);
			if (mlen >= len1 || mlen >= len2)  {
				return true;
			}else {
				return false;
			}
		}				
	}
	
	public static String[][] line_regex= {
			//空白字符
			{"\\s*",""},
			//线路前缀,如500kV,200kV,10kV
			{"//|[0-9]+[-,_]",""},
			{"//|[0-9]+kV",""},
			{"//|回$","线"},
			{"//|丁|IV|iv|Ⅳ|4","四"},
			{"//|丙|III|iii|Ⅲ|3","三"},
			{"//|乙|II|ii|Ⅱ|2","二"},
			{"//|甲|I|i|Ⅰ|1","一"}			
	};
	
	/**
	 * A trailing 变 becomes 站, so both suffixes compare equal once the voltage prefix is removed.
	 */
	public static String[][] station_regex= {
			//空白字符
			{"\\s*",""},
			//电压等级前缀,如500kV,200kV,10kV
			{"//|[0-9]+[k,K]+[V,v]",""},
			{"//|变$","站"}		
	};

	
	/**
	 * The row listing voltage numbers removes them anywhere in the string, not only as prefixes.
	 * Roman numerals are then mapped to digits.
	 */
	public static String[][] power_regex= {
			//空白字符
			{"\\s*",""},
			{"//|[0-9]+[-,_]",""},
			{"//|[0-9]+[k,K]+[v,V]",""},
			{"//|10|35|220|110|500|800",""},
			{"//|III|iii|Ⅲ","3"},
			{"//|II|ii|Ⅱ","2"},
			{"//|I|i|Ⅰ|1","1"}			
	};


	//预处理断路器名字
	public static String[][] break_regex = {
			{"\\s*",""},
			{"//|[0-9]{1,3}[-]",""},
			//电压等级前缀
			{"//|[0-9]+[k,K]+[V,v]",""},
	};
	

	
	//预处理母线名字
	public static String[][] bus_regex = { 
			{"\\s*",""},
			{"//|[k,K]+[v,V]",""},
			{"//|VIII|viii|Ⅷ","8"},
			{"//|VII|vii|Ⅶ","7"},
			{"//|VI|vi|Ⅵ","6"},
			{"//|IV|iv|Ⅳ|四","4"},
			{"//|V|v|Ⅴ|五","5"},
			{"//|III|iii|Ⅲ|三","3"},
			{"//|II|ii|Ⅱ|二","2"},
			{"//|I|i|Ⅰ|一","1"}
	};

	/**
	 * 断路器名称比较
	 * @param bn1
	 * @param bn2
	 * @return true 一致 false 不一致
	 */
	public static boolean breakerNameMatching(String bn1, String bn2) {
		// Each kV spelling, when present, cuts the name so it starts at that marker. This drops
		// the voltage digits before it. For example, "220kV5012开关" becomes "kV5012开关".
		if(bn1.indexOf("kV")!=-1){
			bn1= bn1.substring(bn1.indexOf("kV"), bn1.length());
		}
		if(bn1.indexOf("kv")!=-1){
			bn1 = bn1.substring(bn1.indexOf("kv"), bn1.length());
		}
		if(bn1.indexOf("Kv")!=-1){
			bn1 = bn1.substring(bn1.indexOf("Kv"), bn1.length());
		}
		if(bn1.indexOf("KV")!=-1){
			bn1 = bn1.substring(bn1.indexOf("KV"), bn1.length());
		}
		
		
		if(bn2.indexOf("kV")!=-1){
			bn2= bn2.substring(bn2.indexOf("kV"), bn2.length());
		}
		if(bn2.indexOf("kv")!=-1){
			bn2 = bn2.substring(bn2.indexOf("kv"), bn2.length());
		}
		if(bn2.indexOf("Kv")!=-1){
			bn2 = bn2.substring(bn2.indexOf("Kv"), bn2.length());
		}
		if(bn2.indexOf("KV")!=-1){
			bn2 = bn2.substring(bn2.indexOf("KV"), bn2.length());
		}
		
			// The names match when StringUtils.extractNumber returns equal strings for the two cut
			// names.
			if(StringUtils.extractNumber(bn1).equals(StringUtils.extractNumber(bn2))){
				return true;
			}else{
				return false;
			}
	}
	
	//断路器名称匹配
	public static boolean  breakerNameMatching2(String bn1, String bn2) {
		String tmpb1 = getBreakerNameOfNw(bn1);
		String tmpb2 = getBreakerNameOfNw(bn2);
		return tmpb1.equals(tmpb2);
		
	}
	
	//变电站名称匹配
	public static boolean stationNameMatching(String s1, String s2) {
		String tmpb1 = getStationNameOfNw(s1);
		String tmpb2 = getStationNameOfNw(s2);
		return tmpb1.equals(tmpb2);		
	}
	
	public static boolean powerTransNameMatching(String bn1, String bn2) {
		String tmpb1 = getPowerNameOfNw(bn1);
		String tmpb2 = getPowerNameOfNw(bn2);
		return tmpb1.equals(tmpb2);		
	}

	
	/**
	 *  提取线路名
	 * @param lineName
	 * @return
	 */
	public static String getLineNameOfNw(String lineName) {
		// When the name contains "回线", the cut keeps only "回", which the line_regex row then turns
		// into 线. For example, "X乙回线" becomes "X乙回" and then "X二线".
		int pos = lineName.indexOf("回线");
		if (pos > -1) {
			lineName = lineName.substring(0, pos+1);
		}else {
			pos = lineName.indexOf("线");
			if (pos > -1) {
				lineName = lineName.substring(0, pos+1);
			}else {
				pos = lineName.indexOf("回");
				if (pos > -1) {
					lineName = lineName.substring(0, pos+1);
				}
			}
		}
		// pos holds the result of the last search. When no keyword is found, the name is returned
		// unnormalized.
		if (pos > -1) {
			lineName = convertString(lineName, line_regex);
		}		
		return lineName;
	}
	
	//提取变电站名关键部分
	public static String getStationNameOfNw(String sname) {
		sname = convertString(sname, station_regex);
		return sname;
	}
	
	/**
	 * 提取断路器特征
	 */
	public static String getBreakerNameOfNw(String name) {
		// For example, "500kV 5012断路器" loses its whitespace and "500kV", is cut to "5012", and the
		// four-digit branch returns "5012".
		name = convertString(name, break_regex);
		int pos = name.indexOf("断路器");
		if (pos > -1) {
			name = name.substring(0, pos);
		}else{
			pos = name.indexOf("开关");
			if (pos > -1) {
				name = name.substring(0, pos);
			}
		}
		Matcher m = BREAKER_NAME_PATTERN.matcher(name);
		if(m.find()){
			return m.group(0);
		}
		// When no feature matches, a name that was cut is normalized once more.
		if (pos > -1) {
			name = convertString(name, break_regex);
		}
		return name;
	}
	
	
	public static String getPowerNameOfNw(String name) {
		// For example, "#2主变" is kept up to 变, passes power_regex unchanged, and its first digit
		// "2" is returned.
		int pos = name.indexOf("变");
		if(pos>-1) {
			name = name.substring(0,pos+1);
		}
		
		name = convertString(name, power_regex);
		Matcher m = BUSBAR_NAME_PATTERN.matcher(name);
		if(m.find()){
			return m.group(0);
		}
		return name;
	}
	
	//提取“电机”之前的发电机名称
	public static String getHydroName(String name) {
		int pos = name.indexOf("电机");
		if (pos>-1) {
			name = name.substring(0,pos); 
		}
		
		return name;
	}
	
	/**
	 * 提取母线单元名字
	 */
	public static  String getBusNameOfNw(String name, boolean isSign) {
		//去除数字加“-”或“_”形式的前缀
		if (isSign) {
			// Every "digits followed by - or _" run is removed, not only a leading one.
			name = name.replaceAll("[0-9]{1,}[-_]","");
		}
		
		
		// Longer numerals are mapped first (VIII before VII before VI, IV before V). For example,
		// "220kV II母" becomes "220II母", then "2202母", then "2202", so the voltage digits stay in
		// the key.
		name = convertString(name, bus_regex);
		name = name.replaceAll("[^\\d]", "");
		return name;
	}
	
	//提取电压等级之后部分中的母线编号
	public static  String getBusNameOfNwSingle(String name) {
		// Everything up to and including the first "kv" is dropped, so the voltage digits are
		// excluded. For example, "220kV II母" becomes "ii母", then "2".
		name = name.toLowerCase();
		int pos = name.indexOf("kv");
		if(pos >0){
			name = name.substring(pos + 2, name.length());
		}
		
		name = convertString(name, bus_regex);
		name = name.replaceAll("[^\\d]", "");
		return name;
	}
	
	/**
	 * 提取补偿电容器特征
	 * @param name
	 * @return
	 */
	public static String getCompenName(String name) {
		int pos = name.indexOf("抗");
		// The cut also drops the character just before 抗. For example, "1号电抗器" becomes "1号", which
		// line_regex turns into "一号".
		if (pos > -1) {
			name = name.substring(0, pos-1);			
			name = name.replaceAll("#", "");
			name = name.replaceAll("＃", "");
		}
		name = convertString(name, line_regex);
		return name;
	}
	
	public static String convertString(String sourceStr, String[][] source_regex) {
		// Rows are applied in array order with String.replaceAll, each on the previous result, so
		// the output of one row can be rewritten by a later row. An empty table returns the input.
		String rtn = sourceStr;
		for(String[] pair:source_regex) {
			rtn = rtn.replaceAll(pair[0], pair[1]);
		}
		return rtn;
	}
	
	/**
	 * 母线单元名称比较
	 * @param bu1
	 * @param bu2
	 * @return
	 */
	public static boolean busNameMatching(String bu1, String bu2) {		
		// Prefixes are not stripped (isSign is false), so voltage digits take part in the
		// comparison.
		String tmb1 = getBusNameOfNw(bu1,false);
		String tmb2 = getBusNameOfNw(bu2,false);
		return tmb1.equals(tmb2);		
	}
	
	/**
	 * 按电压等级之后的母线编号比较
	 * @param bu1
	 * @param bu2
	 * @return
	 */
	public static boolean busNameSingleMatching(String bu1, String bu2) {		
		String tmb1 = getBusNameOfNwSingle(bu1);
		String tmb2 = getBusNameOfNwSingle(bu2);
		return tmb1.equals(tmb2);		
	}
	
	//预处理母线名字
	public static String[][] bus_regex_pro = { 
			{"\\s*",""},
			{"//|[-,_]",""},
			{"//|[k,K]+[v,V]",""},
			{"//|III|iii|Ⅲ","3"},
			{"//|II|ii|Ⅱ","2"},
			{"//|I|i|Ⅰ|1","1"}};
	
	
	//提取母线名中的数字
	public static String getBusNameByProName(String name){
		// The name is cut after the first "M", else after the first 母. It is then normalized with
		// StringUtils.convertString, and only the digits are kept.
		if(name.contains("M")){
			int pos = name.indexOf("M");
			name = name.substring(0, pos+1);
		}else if(name.contains("母")){
			int pos = name.indexOf("母");
			name = name.substring(0, pos+1);
		}
		
		name = StringUtils.convertString(name, bus_regex_pro);
		name = name.replaceAll("[^\\d]", "");
		return name;
	}
	
	//获得针对厂站名的主变
	public static String getUnitStringByProName(String name){
		// Keywords are checked by priority, not by position. For example, "1号机变" is cut at 变, not
		// at 机.
		if(name.contains("发")){
			name = name.substring(0, name.indexOf("发")+1);
		}else if(name.contains("变")){
			name = name.substring(0, name.indexOf("变")+1);
		}else if(name.contains("机")){
			name = name.substring(0, name.indexOf("机")+1);
		}else if (name.contains("柜")) {
			name = name.substring(0, name.indexOf("柜")+1);
		}
		return name;
	}
	

	/**
	* 变压器名称集中匹配
	* @param power1
	* @param power2
	* @return boolean  
	*/
	public static boolean powerNameMatching(String power1, String power2) {
		// Unlike powerTransNameMatching, the names are not cut at 变 here.
		String substr1 = StringUtils.convertString(power1, power_regex);
		String substr2 = StringUtils.convertString(power2, power_regex);
		if(substr1.equals(substr2))
			return true;
		return false;
	}
	public static boolean hyDroNameMatching(String hydro1, String hydro2) {
		// Only the digit runs are compared, so two names without digits both become "" and match.
		String substr1 = hydro1.replaceAll("[^\\d]", "");
		String substr2 = hydro2.replaceAll("[^\\d]", "");
		if(substr1.equals(substr2))
			return true;
		return false;
	}
	
	//电压等级转换
	public static String convertKV(String con){
		// Each later spelling is searched in the already-cut string.
		if(con.indexOf("kV")!=-1){
			con= con.substring(con.indexOf("kV"), con.length());
		}
		if(con.indexOf("kv")!=-1){
			con = con.substring(con.indexOf("kv"), con.length());
		}
		if(con.indexOf("Kv")!=-1){
			con = con.substring(con.indexOf("Kv"), con.length());
		}
		if(con.indexOf("KV")!=-1){
			con = con.substring(con.indexOf("KV"), con.length());
		}
		return con;
	}

	/**
	 * Radius in kilometres. The angular distance is scaled by it and then converted to metres.
	 */
	private static double EARTH_RADIUS = 6378.137;  

	private static double rad(double d){                                       
	  return d * Math.PI / 180.0;  
	}  
	/**
	 * 通过经纬度获取距离(单位：米)
	 * @param lng1 经度1
	 * @param lat1 纬度1
	 * @param lng2 经度2
	 * @param lat2 纬度2
	 * @return 距离，单位米
	 */
	public static double getDistance(double lng1, double lat1, double lng2,double lat2) {  
	  // This is the haversine formula. The kilometre value is rounded to four decimals (0.1 m)
	  // before being multiplied by 1000. For example, 1° of longitude on the equator gives
	  // 111.3195 km, which returns 111319.5.
	  double radLat1 = rad(lat1);  
	  double radLat2 = rad(lat2);  
	  double radLat = radLat1 - radLat2;  
	  double radLng = rad(lng1) - rad(lng2);  
	  double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(radLat/2),2) +  
	   Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(radLng/2),2)));  
	  s = s * EARTH_RADIUS;  
	  s = Math.round(s * 10000d) / 10000d;  
	  s = s * 1000;//单位：米
	  return s;  
	}  
	 
	 //计算点到线段的最短距离
	/**
	 * 
	 * @param x1 经度1
	 * @param y1 纬度1
	 * @param x2 经度2
	 * @param y2 纬度2
	 * @param x0 要计算点的经度
	 * @param y0  要计算点的纬度
	 * @return 距离，单位米
	 */
	public static double pointToLine(double x1, double y1, double x2, double y2, double x0, double y0) {  
	  // The point-to-segment distance is taken from the three side lengths of the triangle formed
	  // by A, B and P. Values at or below 1e-6 m count as zero.
	  double space = 0;  
	  double lengthAB = getDistance(x1, y1, x2, y2);
	  double lengthAP = getDistance(x1, y1, x0, y0);
	  double lengthBP = getDistance(x2, y2, x0, y0);
	  if(lengthBP <= 1e-6 || lengthAP <= 1e-6){
	    space = 0;
	    return space;
	  }
	  if (lengthAB <= 1e-6){
	    space = lengthAP;
	    return space;
	  }
	  // When the angle at A is right or obtuse, A is the nearest point of the segment. The next
	  // check does the same for B.
	  if(lengthBP*lengthBP >= lengthAB*lengthAB + lengthAP*lengthAP){
	    space = lengthAP;
	    return space;
	  }
	  if(lengthAP*lengthAP >= lengthAB*lengthAB + lengthBP*lengthBP){
	    space = lengthBP;
	    return space;
	  }
	  // Otherwise, Heron's formula gives the triangle's area, and its height over AB is the
	  // result. For example, with AB=5, AP=3 and BP=4, the area is 6 and the distance is 2.4.
	  double halfPerimeter = (lengthAB + lengthAP + lengthBP) / 2;
	  double area = Math.sqrt(halfPerimeter*(halfPerimeter-lengthAB)*(halfPerimeter-lengthAP)*(halfPerimeter-lengthBP));
	  space = 2*area / lengthAB;
	  return space;
	}  
	
	
	public static void main(String[] args) {
		// Runs lineNameMatching on one sample pair and prints the result.
		System.out.println(lineNameMatching("500kV\u87af\u72ee\u4e59\u7ebf\u7535\u538bUb", "\u71ac\u72eeII\u56de"));
		
		
	}

}
