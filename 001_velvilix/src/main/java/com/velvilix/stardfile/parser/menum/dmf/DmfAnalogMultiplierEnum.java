/*
 * Holds the k and M multiplier constants and a NONE entry, and resolves a key string to a constant
 * or its text. Both lookups fall back to NONE, so unknown or null keys still give a non-null
 * result.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * Multiplier枚举
 *
 */
public class DmfAnalogMultiplierEnum extends Menum<String, String>{

	private static final long serialVersionUID = 5778215843289384228L;

	public DmfAnalogMultiplierEnum(String key, String value) {
		super(key, value);
	}
	
	public final static DmfAnalogMultiplierEnum NONE = new DmfAnalogMultiplierEnum("", "无");
	public final static DmfAnalogMultiplierEnum k = new DmfAnalogMultiplierEnum("k", "k");
	public final static DmfAnalogMultiplierEnum M = new DmfAnalogMultiplierEnum("M", "M");

	
	public static DmfAnalogMultiplierEnum [] getlistIncludeNone(){
		final DmfAnalogMultiplierEnum [] enums = {NONE,k,M};
		return enums;
	}
	public static DmfAnalogMultiplierEnum [] getlist(){
		final DmfAnalogMultiplierEnum [] enums = {k,M};
		return enums;
	}
	
	/**
	 * 根据key获得枚举的参数值
	 */
	public static String getValue(String key){
		// Case matters here because "k" and "M" are distinct keys. "K" or "m" do not match and
		// yield NONE's value.
		if(k.key.equals(key))return k.value;
		else if(M.key.equals(key))return M.value;
		return NONE.value;
	}
	
	/**
	 * 根据key获得枚举
	 */
	public static DmfAnalogMultiplierEnum getEnum(String key){
		if(k.key.equals(key))return k;
		else if(M.key.equals(key))return M;
		return NONE;
	}
	@Override
	public boolean equals(Menum<String, String> mEnum) {
		if(mEnum==null)return false;
		if(this.key.equals(mEnum.key)&&this.value.equals(mEnum.value))return true;
		return false;
	}
}
