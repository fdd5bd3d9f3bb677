/*
 * Defines the phase constants A, B, C and N plus a NONE entry, each a key/value pair read through
 * the Menum fields. Callers list them with getlist or getlistIncludeNone and turn a parsed key
 * into a constant or its display text with getEnum or getValue, which both fall back to NONE.
 */
package com.velvilix.stardfile.parser.menum.cfg;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 相位枚举
 * 
 *
 */
public class CfgPhaseEnum extends Menum<String, String>{
	private static final long serialVersionUID = 501831775970384604L;

	public CfgPhaseEnum(String key, String value) {
		super(key, value);
	}
	public final static CfgPhaseEnum NONE = new CfgPhaseEnum("", "无");
	public final static CfgPhaseEnum A = new CfgPhaseEnum("A", "A");
	public final static CfgPhaseEnum B = new CfgPhaseEnum("B", "B");
	public final static CfgPhaseEnum C = new CfgPhaseEnum("C", "C");
	public final static CfgPhaseEnum N = new CfgPhaseEnum("N", "N");

	/**
	 * Builds a new array on each call, so a caller may overwrite it without affecting other
	 * callers.
	 */
	public static CfgPhaseEnum [] getlistIncludeNone(){
		final CfgPhaseEnum [] enums = {NONE,A,B,C,N};
		return enums;
	}
	
	public static CfgPhaseEnum [] getlist(){
		final CfgPhaseEnum [] enums = {A,B,C,N};
		return enums;
	}
	
	/**
	 * 根据key获得枚举的参数值
	 */
	public static String getValue(String key){
		// The constant's key is the receiver, so a null key fails every test and ends at NONE.
		// Matching is case-sensitive, so "a" also yields NONE's value.
		if(A.key.equals(key))return A.value;
		else if(B.key.equals(key))return B.value;
		else if(C.key.equals(key))return C.value;
		else if(N.key.equals(key))return N.value;
		return NONE.value;
	}
	
	/**
	 * 根据key获得枚举
	 */
	public static CfgPhaseEnum getEnum(String key){
		if(A.key.equals(key))return A;
		else if(B.key.equals(key))return B;
		else if(C.key.equals(key))return C;
		else if(N.key.equals(key))return N;
		return NONE;
	}
	

	
	/**
	 * 判断是否为一个枚举
	 */
	@Override
	public boolean equals(Menum<String, String> mEnum) {
		// Matches on both key and value, so a separately built instance with the same pair counts
		// as equal.
		if(mEnum==null)return false;
		if(this.key.equals(mEnum.key)&&this.value.equals(mEnum.value))return true;
		return false;
	}
}
