/*
 * Defines the A, D and O analog type constants plus NONE, and maps a key to a constant or its
 * display text. Unmatched keys give an empty string from getValue and null from getEnum, and NONE
 * is reachable only through getlistIncludeNone.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 类型枚举
 *
 */
public class DmfAnalogTypeEnum extends Menum<String, String>{

	private static final long serialVersionUID = -4685829794873150197L;
	
	public DmfAnalogTypeEnum(String key, String value) {
		super(key, value);
	}
	
	public final static DmfAnalogTypeEnum NONE = new DmfAnalogTypeEnum("", "无");
	public final static DmfAnalogTypeEnum A = new DmfAnalogTypeEnum("A", "交流");
	public final static DmfAnalogTypeEnum D = new DmfAnalogTypeEnum("D", "直流");
	public final static DmfAnalogTypeEnum O = new DmfAnalogTypeEnum("O", "其他");
	
	public static DmfAnalogTypeEnum [] getlistIncludeNone(){
		final DmfAnalogTypeEnum [] enums = {NONE,A,D,O};
		return enums;
	}
	
	public static DmfAnalogTypeEnum [] getlist(){
		final DmfAnalogTypeEnum [] enums = {A,D,O};
		return enums;
	}
	
	/**
	 * 根据key获得枚举的参数值
	 */
	public static String getValue(String key){
		// Single-letter keys are matched exactly, so "a" is not treated as A.
		if(A.key.equals(key))return A.value;
		else if(D.key.equals(key))return D.value;
		else if(O.key.equals(key))return O.value;
		return "";
	}
	
	/**
	 * 根据key获得枚举
	 */
	public static DmfAnalogTypeEnum getEnum(String key){
		// Returns null rather than NONE for unknown, empty or null keys, so callers must
		// null-check the result.
		if(A.key.equals(key))return A;
		else if(D.key.equals(key))return D;
		else if(O.key.equals(key))return O;
		return null;
	}
	
	@Override
	public boolean equals(Menum<String, String> mEnum) {
		if(mEnum==null)return false;
		if(this.key.equals(mEnum.key)&&this.value.equals(mEnum.value))return true;
		return false;
	}
}
