/*
 * Holds the P and S constants and a NONE entry, and maps a parsed key to a constant or its display
 * text. NONE is tested explicitly first, but an unmatched or null key reaches NONE anyway.
 */
package com.velvilix.stardfile.parser.menum.cfg;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 一二次枚举
 *
 */
public class CfgPsEnum extends Menum<String, String>{
	private static final long serialVersionUID = 8317910487109819797L;

	public CfgPsEnum(String key, String value) {
		super(key, value);
	}
	public final static CfgPsEnum NONE = new CfgPsEnum("", "无");
	public final static CfgPsEnum P = new CfgPsEnum("P", "一次");
	public final static CfgPsEnum S = new CfgPsEnum("S", "二次");

	public static CfgPsEnum [] getlistIncludeNone(){
		final CfgPsEnum [] enums = {NONE,P,S};
		return enums;
	}
	
	public static CfgPsEnum [] getlist(){
		final CfgPsEnum [] enums = {NONE,P,S};
		return enums;
	}
	
	/**
	 * 根据key获得枚举的参数值
	 */
	public static String getValue(String key){
		// Checks are exact and case-sensitive, so "p" or null falls through to the final NONE
		// return.
		if(NONE.key.equals(key))return NONE.value;
		else if(P.key.equals(key))return P.value;
		else if(S.key.equals(key))return S.value;
		return NONE.value;
	}
	
	/**
	 * 根据key获得枚举
	 */
	public static CfgPsEnum getEnum(String key){
		if(NONE.key.equals(key))return NONE;
		else if(P.key.equals(key))return P;
		else if(S.key.equals(key))return S;
		return NONE;
	}
	
	/**
	 * 判断是否为一个枚举
	 */
	@Override
	public boolean equals(Menum<String, String> mEnum) {
		if(mEnum==null)return false;
		if(this.key.equals(mEnum.key)&&this.value.equals(mEnum.value))return true;
		return false;
	}

}
