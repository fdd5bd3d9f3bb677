/*
 * Defines normally-open and normally-closed contact constants plus a NONE entry, and resolves a
 * key string to a constant or its text without regard to case. Both list methods return only the
 * two contact constants, and unmatched input gives an empty string or null.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 开关属性枚举
 *
 */
public class DmfStatusContactEnum extends Menum<String, String>{
	private static final long serialVersionUID = -2221801998312223989L;

	public DmfStatusContactEnum(String key, String value) {
		super(key, value);
	}
	
	public final static DmfStatusContactEnum NONE = new DmfStatusContactEnum("", "无");
	public final static DmfStatusContactEnum NORMALLY_OPEN = new DmfStatusContactEnum("NormallyOpen", "常开");
	public final static DmfStatusContactEnum NORMALLY_CLOSED = new DmfStatusContactEnum("NormallyClosed", "常闭");


	public static DmfStatusContactEnum [] getlistIncludeNone(){
		final DmfStatusContactEnum [] enums = {NORMALLY_OPEN,NORMALLY_CLOSED};
		return enums;
	}
	
	public static DmfStatusContactEnum [] getlist(){
		final DmfStatusContactEnum [] enums = {NORMALLY_OPEN,NORMALLY_CLOSED};
		return enums;
	}
	
	/**
	 * 根据key（忽略大小写）获得枚举的参数值
	 */
	public static String getValue(String key){
		// equalsIgnoreCase lets "normallyopen" or "NORMALLYOPEN" match. It returns false for null,
		// so a null key ends at the empty-string return.
		if(NORMALLY_OPEN.key.equalsIgnoreCase(key))return NORMALLY_OPEN.value;
		else if(NORMALLY_CLOSED.key.equalsIgnoreCase(key))return NORMALLY_CLOSED.value;
		return "";
	}
	
	/**
	 * 根据key（忽略大小写）获得枚举
	 */
	public static DmfStatusContactEnum getEnum(String key){
		if(NORMALLY_OPEN.key.equalsIgnoreCase(key))return NORMALLY_OPEN;
		else if(NORMALLY_CLOSED.key.equalsIgnoreCase(key))return NORMALLY_CLOSED;
		return null;
	}
	@Override
	public boolean equals(Menum<String, String> mEnum) {
		// Unlike the lookups, this comparison is case-sensitive on the key.
		if(mEnum==null)return false;
		if(this.key.equals(mEnum.key)&&this.value.equals(mEnum.value))return true;
		return false;
	}
}
