/*
 * Decides whether a DMF device and another device are the same by fuzzy name rules chosen by the
 * DMF device's class: buses compare voltage digits and a Roman bus number, lines compare names
 * with voltage tokens removed, and transformers compare their #number. Each helper applies one
 * regex to a name and returns the first match, or "" if there is none, and compare chains them. A
 * null device or name, or a DMF device of any other class, yields false.
 */
package com.velvilix.stardfile.parser.tool;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备名称或名称的一部分匹配相同，并做电压等级匹配。
 * 母线按电压等级和罗马编号匹配，线路按去掉电压等级后的名称匹配，主变按#编号匹配。
 */
public class FJFuzzyEqual implements IEquival{
	
	@Override
	public boolean compare(DmfDeviceOne dmfDeviceOne, IDeviceOne deviceOne) {
		if(dmfDeviceOne==null||deviceOne==null||dmfDeviceOne.name==null||deviceOne.getName()==null){
			return false;
		}
		if(dmfDeviceOne instanceof DmfBus) {//同一电压等级且具有相同罗马字符则有可能相同
			// e.g. "220kVI母": getVolFromCharacter gives "220kV", then getDigitFromCharacter gives
			// "220"; a name with no kV token gives "".
			String dmfVol=getDigitFromCharacter(getVolFromCharacter(dmfDeviceOne.name));
			// The voltage is removed first so the V of kV is not read as a Roman five: "220kVI母"
			// becomes "I母", which gives "Ⅰ".
			String dmfRoman=getRomanDigitFromCharacter(getBusNameFromCharacter(getNoVol(dmfDeviceOne.name)));
			String deviceOneVol=getDigitFromCharacter(getVolFromCharacter(deviceOne.getName()));
			String deviceOneRoman=getRomanDigitFromCharacter(getBusNameFromCharacter(getNoVol(deviceOne.getName())));
			if(dmfVol.equals(deviceOneVol)&&dmfRoman.equals(deviceOneRoman)){
				// Without this check, any two bus names lacking both parts would compare equal.
				if("".equals(dmfVol)&&dmfRoman.equals("")){//既无电压等级也无母线编号时不认为相同
					return false;
				}				
				return true;
			}
		}
		else if(dmfDeviceOne instanceof DmfLine) {//拿去掉电压等级后的名称做完全比较
			// e.g. "220kVAB线" and "AB线" both become "AB线" and match, but any other difference,
			// spacing included, fails.
			String noVolDmfName=getNoVol(dmfDeviceOne.name);
			String noVolDeviceName=getNoVol(deviceOne.getName());
			if(noVolDmfName.equals(noVolDeviceName)) {
				return true;
			}
		}
		else if(dmfDeviceOne instanceof DmfTransformer) {			
			String dmfTranformerName=getTransformerNameFromCharacter(dmfDeviceOne.name);
			String deviceOneTranformerName=getTransformerNameFromCharacter(deviceOne.getName());
			// Names without a #number never match, even when both sides lack one.
			if("".equals(dmfTranformerName)||"".equals(deviceOneTranformerName)) {
				return false;
			}
			if(dmfTranformerName.equals(deviceOneTranformerName)) {
				return true;
			}
		}
		return false;
	}

	//获取变压器编号，如：#1主变->#1
	public String getTransformerNameFromCharacter(String character) {
		// Greedy digits keep whole numbers apart, so "#12主变" gives "#12" and does not match "#1".
		Pattern pattern=Pattern.compile("#\\d+");
		Matcher matcher=pattern.matcher(character);
		if(matcher.find()){
			return matcher.group();
		}
		return "";
	}
	
	//获取字符的母线名，如：I母
	public String getBusNameFromCharacter(String character) {
		// At each position the longer ASCII numerals are tried before their prefixes, so IV wins
		// over I; .? allows one character, such as a space, between the numeral and 母.
		Pattern pattern=Pattern.compile("(Ⅰ|Ⅱ|Ⅲ|Ⅳ|Ⅴ|Ⅵ|Ⅶ|IV|VII|VI|V|III|II|I).?母");
		Matcher matcher=pattern.matcher(character);
		if(matcher.find()){
			return matcher.group();
		}
		return "";
	}
	
	//获取字符的电压等级，如220kV
	public String getVolFromCharacter(String character) {
		// Four capitalizations of the unit are accepted, and only the first voltage token is
		// returned.
		Pattern pattern=Pattern.compile("\\d+(kv|kV|Kv|KV)");
		Matcher matcher=pattern.matcher(character);
		if(matcher.find()){
			return matcher.group();
		}
		return "";
	}
	
	//将字符去除电压等级，如：220kv母联->母联
	public String getNoVol(String character) {
		Pattern pattern=Pattern.compile("\\d+(kv|kV|Kv|KV)");
		Matcher matcher=pattern.matcher(character);
		// replaceAll removes every voltage token, not just the first.
		return matcher.replaceAll("");
	}
	
	//从字符串中获取数字，如220kV->220
	public String getDigitFromCharacter(String character) {
		Pattern pattern=Pattern.compile("\\d+");
		Matcher matcher=pattern.matcher(character);
		if(matcher.find()){
			return matcher.group();
		}
		return "";
	}
	
	//从字符串中获取罗马字符，如IV母联->Ⅳ
	public String getRomanDigitFromCharacter(String character) {
		Pattern pattern=Pattern.compile("Ⅰ|Ⅱ|Ⅲ|Ⅳ|Ⅴ|Ⅵ|Ⅶ");
		Matcher matcher=pattern.matcher(character);
		if(matcher.find()){
			return matcher.group();
		}
		// The order matters because indexOf matches substrings: IV and VII must be tested before V
		// and I, and III before II and I, or "IV" would map to Ⅴ.
		if(character.indexOf("IV")!=-1) {
			return "Ⅳ";
		}
		else if(character.indexOf("VII")!=-1) {
			return "Ⅶ";
		}else if(character.indexOf("VI")!=-1) {
			return "Ⅵ";
		}else if(character.indexOf("V")!=-1) {
			return "Ⅴ";
		}else if(character.indexOf("III")!=-1) {
			return "Ⅲ";
		}else if(character.indexOf("II")!=-1) {
			return "Ⅱ";
		}else if(character.indexOf("I")!=-1) {
			return "Ⅰ";
		}
		return "";
	}
	
	/**
	 * Prints "220", "Ⅰ" and "#3" for the sample names.
	 */
	public static void main(String[] args) {
		FJFuzzyEqual equal=new FJFuzzyEqual();
		System.out.println(equal.getDigitFromCharacter(equal.getVolFromCharacter("220kVI母")));
		System.out.println(equal.getRomanDigitFromCharacter(equal.getNoVol("220kVI母")));
		equal=new FJFuzzyEqual();
		System.out.println(equal.getTransformerNameFromCharacter("#3主变"));
	}


}
