/*
 * Sorts a protection name into a category label by trying regex families in a fixed order and
 * returning at the first hit. The stub, reactor and transformer flags are computed before any
 * category check and only change which label a tier returns. When nothing matches, the name comes
 * back unchanged, so the result is either a label or the raw input.
 */
package com.velvilix.stardfile.parser.model;

import com.velvilix.stardfile.parser.tool.NameTool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProtectionNwUtil {
	/**
	 * In the sample, 保护C is followed by S, which the negated class excludes, so no primary tier
	 * matches and the 辅B hit gives BACKUP_PROTECTION_2 unless the transformer flag is set.
	 */
	public static void main(String[] args) {
		System.out.println(ProtectionNwUtil.getProtectionType("500kV黄太甲线辅B保护CSC125AS"));
	}
	
	/***
	 * 对保护进行分类
	 * @return PRIMARY_PROTECTION_1,PRIMARY_PROTECTION_2,PRIMARY_PROTECTION_3,REACTOR_PROTECTION_1,REACTOR_PROTECTION_2,
	 * REACTOR_PROTECTION_3,STUB_PROTECTION_1,STUB_PROTECTION_2,STUB_PROTECTION_3,BACKUP_PROTECTION_1,BACKUP_PROTECTION_2,
	 * NOELECTRONIC_PROTECTION；无法分类时返回保护名称本身
	 */
	public static String getProtectionType(String protectionName){
		// An alternative ending in a negated class, such as 主I[^I], needs one more character after
		// the marker, so it cannot match at the end of the name, and 主I does not hit inside 主II.
		Pattern primaryPattern1 = Pattern
				.compile("主一|主a|主A|主I[^I]|主Ⅰ[^Ⅰ]|第一套|保护一|A屏|屏1|主1|保护1|A套|I套|Ⅰ套|一保护|A柜|保护A[^A-Z,a-z,0-9,-,相,跳]|主变A|保护Ⅰ");
		Pattern primaryPattern2 = Pattern
				.compile("主二|主b|主B|主II[^I]|主ⅠⅠ[^Ⅰ]|主Ⅱ|第二套|保护二|B屏|屏2|主2|保护2|B套|II套|Ⅱ套|二保护|B柜|保护B[^A-Z,a-z,0-9,-,相,跳]|主变B|保护Ⅱ");
		Pattern primaryPattern3 = Pattern
				.compile("主三|主c|主C|主III|主ⅠⅠⅠ|主Ⅲ|第三套|保护三|C屏|屏3|主3|保护3|C套|III套|Ⅲ套|三保护|C柜|保护C[^A-Z,a-z,0-9,-,相,跳]|主变C|保护Ⅲ");
		Pattern backupPattern1 = Pattern.compile("辅一|辅A|辅a|辅1|辅助|辅Ⅰ");
		Pattern backupPattern2 = Pattern.compile("辅二|辅B|辅b|辅2|辅Ⅱ");
		Pattern noElectronnicPattern=Pattern.compile("非电气量|非电量|失灵|油温高|过温|本体|非全相跳闸|油温过高|轻瓦斯|过高|冷却器全停|重瓦斯|压力释放|失灵联跳三侧|油温超高|温度超高|压力突变|失灵复压闭锁|温度高|失灵联跳|延时跳闸|失灵及母差保护联跳三侧|220kV侧跳闸出口|调压开关保护动");
		Pattern stubPattern=Pattern.compile("短引线");
		Matcher matcher=null;
		Matcher stubMatcher=stubPattern.matcher(protectionName);
		boolean isStubProtector=false;
		boolean isReactorProtector=false;
		boolean isTransformer=false;
		if(stubMatcher.find()){
			isStubProtector=true;
		}
		// The reactor flag, and the transformer flag below, are set when the NameTool helper
		// returns a string different from the input.
		if(!NameTool.getReactorNameOfNw(protectionName).equals(protectionName)){
			isReactorProtector=true;
		}
		if(!NameTool.getTransformerNameOfNw(protectionName).equals(protectionName)){
			isTransformer=true;
		}
		
		// Checked first, so any of these terms gives NOELECTRONIC_PROTECTION even when the name
		// also carries a set marker.
		matcher=noElectronnicPattern.matcher(protectionName);
		if(matcher.find()){
			return "NOELECTRONIC_PROTECTION";
		}
		
		// Tier 1 is tested before tiers 2 and 3, so a name matching several tiers gets the lowest
		// number; within a tier the reactor flag outranks the stub flag.
		matcher=primaryPattern1.matcher(protectionName);
		if(matcher.find()){
			if(isReactorProtector){
				return "REACTOR_PROTECTION_1";
			}else if(isStubProtector){
				return "STUB_PROTECTION_1";
			}else{
				return "PRIMARY_PROTECTION_1";
			}
		}
		
		matcher=primaryPattern2.matcher(protectionName);
		if(matcher.find()){
			if(isReactorProtector){
				return "REACTOR_PROTECTION_2";
			}else if(isStubProtector){
				return "STUB_PROTECTION_2";
			}else{
				return "PRIMARY_PROTECTION_2";
			}
		}
		
		// Only this tier and the two backup tiers read the transformer flag; the backup tiers
		// ignore the reactor and stub flags.
		matcher=primaryPattern3.matcher(protectionName);
		if(matcher.find()){
			if(isReactorProtector){
				return "REACTOR_PROTECTION_3";
			}else if(isStubProtector){
				return "STUB_PROTECTION_3";
			}else if(isTransformer){
				return "NOELECTRONIC_PROTECTION";
			}
			else{
				return "PRIMARY_PROTECTION_3";
			}
		}
		matcher=backupPattern1.matcher(protectionName);
		if(matcher.find()){
			if(isTransformer){
				return "NOELECTRONIC_PROTECTION";
			}
			else{
				return "BACKUP_PROTECTION_1";
			}
		}
		
		matcher=backupPattern2.matcher(protectionName);
		if(matcher.find()){
			if(isTransformer){
				return "NOELECTRONIC_PROTECTION";
			}
			else{
				return "BACKUP_PROTECTION_2";
			}
		}
		return protectionName;
	}
}
