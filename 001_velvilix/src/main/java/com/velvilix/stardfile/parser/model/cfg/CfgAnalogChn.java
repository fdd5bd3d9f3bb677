/*
 * Holds one analog channel definition from a COMTRADE configuration file and parses it from a
 * comma-separated line. toClass splits the line and fills each field inside its own try, so a
 * missing or malformed column keeps the field's default and only logs a stack trace. It then
 * repairs the phase, unit spelling, ratios and primary/secondary flag, and toArray applies it to
 * consecutive lines with 1-based positions. Static helpers guess a phase or unit from the channel
 * name, and indexByIdx looks a channel up by its An number.
 */
package com.velvilix.stardfile.parser.model.cfg;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CfgAnalogChn implements Serializable,Cloneable{
	private static final long serialVersionUID = 3668046556302502021L;


	
	/**
	 * 1-based channel number taken from the first column, or the list position when toStandard is
	 * set.
	 */
	public int An=0;
	public String ch_id="";
	public String ph="";
	public String ccbm="";
	public String uu="";
	/**
	 * Multiplier a and offset b, which stay 1 and 0 when their columns are missing or malformed.
	 */
	public float a=1.0F;
	public float b=0.0F;
	public float skew=0.0F;
	public int min=0;
	public int max=0;
	public float primary=1.0F;
	public float secondary=1.0F;
	/**
	 * Always "P" or "S" in the older layout. In the 1999 layout it is column 12 uppercased, so
	 * other text can appear.
	 */
	public String PS="S";
	
	//ph信息是否不存在
	public boolean invalidPhase=false;
	
	public CfgAnalogChn() {
	}	
	/**
	 * An of 1, 2, 3 or 4 gives A, B, C or N, and 5 starts again at A. A negative An leaves a
	 * negative remainder in Java, so no case matches and "A" is returned.
	 */
	public static String getPhaseByAn(int an){
		switch(an % 4){
			case 0:return "N";
			case 1:return "A";
			case 2:return "B";
			case 3:return "C";
		}
		return "A";
	}
	/**
	 * Returns "V" when the name contains the words for voltage or bus, or a token such as "Ua",
	 * "ULb" or "3U0". Anything else, such as "Ia", is taken as current, "A". The pattern is
	 * compiled on every call.
	 */
	public static String getUuByName(String name) {
		Pattern pattern = null;
		pattern = Pattern.compile("电压|母线|(u|U)(L|l|x)?(A|a|m)|(u|U)(L|l|x)?(B|b)|(u|U)(L|l|x)?(C|c)|3?(U|u)(L|l|x)?(0|o|O)");
		Matcher matcher = pattern.matcher(name);
        if(matcher.find()) {
        	return "V";
        }
        return "A";
	}
	public static CfgAnalogChn toClass(String content,boolean is1999,int i,boolean toStandard){
		String[] s = content.split(",");
		// Layout follows the column count alone and replaces the passed flag: more than ten
		// fields, such as thirteen, means primary, secondary and PS columns follow.
		is1999 = s.length>10;
		CfgAnalogChn analogChn = new CfgAnalogChn();

		if (toStandard) {
			analogChn.An = i;
		} else {
			try {
				analogChn.An = Integer.parseInt(s[0].trim());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			analogChn.ch_id = s[1].trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			//有些cfg文件关于相别的部分的编写可能有问题，需要进行过滤
			String ph = s[2].trim().toUpperCase();
			// Phase letters are accepted in either case and stored uppercase, and "L" is mapped to
			// N.
			if("A".equalsIgnoreCase(ph) ||"B".equalsIgnoreCase(ph)|| "C".equalsIgnoreCase(ph)||"N".equalsIgnoreCase(ph)) {
				analogChn.ph = ph.toUpperCase();
			}else if("L".equalsIgnoreCase(ph)) {
				analogChn.ph = "N";
			}else {
				// Any other phase text marks the channel and guesses a phase first from its name,
				// then from its index: a channel "Ib" with phase "X" gets B.
				analogChn.invalidPhase = true;
				String tempPh = getPhaseByName(analogChn.ch_id);
				if(!"".equals(tempPh)) {
					analogChn.ph = tempPh;
				}else {
					analogChn.ph = getPhaseByAn(analogChn.An);
				}
			}
		} catch (Exception e) {
			// A missing third column falls back on the index guess without setting invalidPhase.
			analogChn.ph = getPhaseByAn(analogChn.An);
			e.printStackTrace();
		}
		try {
			analogChn.ccbm = s[3];
		} catch (Exception e) {
			analogChn.ccbm = "";
			e.printStackTrace();//s[3]为空
		}
		try {
			analogChn.uu = s[4].trim();
			// Only V, kV, A and kA are normalized in case, so "KV" becomes "kV" and any other unit
			// is kept as written.
			if("V".equalsIgnoreCase(analogChn.uu)){
				analogChn.uu = "V";
			}else if("kV".equalsIgnoreCase(analogChn.uu)){
				analogChn.uu = "kV";
			}else if("A".equalsIgnoreCase(analogChn.uu)){
				analogChn.uu = "A";
			}else if("kA".equalsIgnoreCase(analogChn.uu)){
				analogChn.uu = "kA";
			}
		} catch (Exception e) {
			e.printStackTrace();//s[4]为空
		}
		try {
			analogChn.a = Float.parseFloat(s[5].trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			analogChn.b = Float.parseFloat(s[6].trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// An empty skew column keeps 0 without logging a parse error.
			if(s[7].trim().length()>0){
				analogChn.skew = Float.parseFloat(s[7].trim());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			analogChn.min = Integer.parseInt(s[8].trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			analogChn.max = Integer.parseInt(s[9].trim());
			// Equal limits become a symmetric range: 32767 and 32767 give -32767 and 32767, while
			// 0 and 0 stay 0.
			if(analogChn.max == analogChn.min){
				analogChn.min = ((-1)*analogChn.max);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(is1999){
			try {
				analogChn.primary = Float.parseFloat(s[10]);
				// A zero ratio is replaced by 1.0, the same as the default.
				if(analogChn.primary == 0) analogChn.primary = 1.0F;
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				analogChn.secondary = Float.parseFloat(s[11]);
				if(analogChn.secondary == 0) analogChn.secondary = 1.0F;
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				analogChn.PS = s[12].toUpperCase();
				// An empty PS column means secondary.
				if("".equals(s[12])){
					analogChn.PS = "S";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			//无一次/二次标识时，根据变比和单位判定
			if(analogChn.a > 1){
				analogChn.PS = "P";
			}else if (analogChn.uu.length()>1 && ('k' == analogChn.uu.charAt(0) ||analogChn.uu.charAt(0) == 'K')){
				analogChn.PS = "P";
				
			} else {
				analogChn.PS = "S";
			}
		}
		return analogChn;
	}
	/**
	 * Parses contents[start] through contents[start+length-1], so start plus length must not
	 * exceed the array length or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public static CfgAnalogChn[] toArray(String[] contents,int start,int length,boolean b1999,boolean toStandard){
		CfgAnalogChn[] chns = new CfgAnalogChn[length];
		for(int i=0;i<length;i++){
			chns[i] = CfgAnalogChn.toClass(contents[i+start],b1999, i+1, toStandard);
		}
		return chns;

	}
	/**
	 * Shallow copy, and every field is a primitive or an immutable String, so the copy shares no
	 * mutable state.
	 */
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	};
	
	/**
	 * Writes all thirteen fields in column order with a trailing newline, always in the 1999
	 * layout. Floats use Java formatting, so a default a is written as 1.0.
	 */
	public String toString(){
		String result = "";
		result += An+",";
		result += ch_id+",";
		result += ph+",";
		result += ccbm+",";
		result += uu+",";
		result += a+",";
		result += b+",";
		result += skew+",";
		result += min+",";
		result += max+",";
		result += primary+",";
		result += secondary+",";
		result += PS+"\n";
		return result;
	}
	
	/**
	 * Returns null for a null array or an index below 1. Position index-1 is checked first, which
	 * succeeds when An equals its 1-based position, as toArray gives with toStandard. Otherwise a
	 * linear scan runs: for channels numbered 1, 2, 4, index 4 is found by scanning because the
	 * array holds only three entries.
	 */
	public static CfgAnalogChn indexByIdx(CfgAnalogChn[]cfgAnalogChns,int index){
		//判断边界
		if(cfgAnalogChns==null || index<1 ){
			return null;
		}
		//根据顺序
		if(cfgAnalogChns.length>=index){
			CfgAnalogChn cfgAnalogChn = cfgAnalogChns[index-1];
			if(cfgAnalogChn.An == index){
				return cfgAnalogChn;
			}
		}
		//遍历寻找
		for(CfgAnalogChn cfgAnalogChn:cfgAnalogChns){
			if(cfgAnalogChn.An==index){
				return cfgAnalogChn;
			}
		}
		return null;
	}
	
	/**
	 * 根据通道名来判断是什么相别
	 * @param name
	 * @return
	 */
	public static String getPhaseByName(String name) {
		
		Pattern pattern = Pattern.compile("(I|i|U|u)(x)?(A|a)");
		Matcher matcher = pattern.matcher(name);
        if(matcher.find()) {
        	return "A";
        }
		pattern = Pattern.compile("(I|i|U|u)(x)?(B|b)");
		matcher = pattern.matcher(name);
        if(matcher.find()) {
        	return "B";
        }
		pattern = Pattern.compile("(I|i|U|u)(x)?(C|c)");
		matcher = pattern.matcher(name);
        if(matcher.find()) {
        	return "C";
        }
		pattern = Pattern.compile("(I|i|U|u)(0|o|O|n|N)");
		matcher = pattern.matcher(name);
        if(matcher.find()) {
        	return "N";
        }
		
		// Zero sequence also maps to N. An empty result tells toClass to fall back on the channel
		// index.
		pattern = Pattern.compile("零序");
		matcher = pattern.matcher(name);
        if(matcher.find()) {
        	return "N";
        }
        //根据名字找不到相别，则返回空
		return "";
	}
	
}
