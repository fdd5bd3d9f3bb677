/*
 * Lists the switch status type constants, such as Relay, Breaker and Switch, plus a NONE entry,
 * and maps a parsed key to a constant or its display text. Keys are mixed-case words matched
 * exactly, without the ignore-case handling of the contact set, so "relay" is unmatched. Unmatched
 * or null keys yield an empty string from getValue and null from getEnum.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 开关类型枚举
 *
 */
public class DmfStatusTypeEnum extends Menum<String, String>{
	private static final long serialVersionUID = -6799509765179625158L;

	public DmfStatusTypeEnum(String key, String value) {
		super(key, value);
	}
	
	public final static DmfStatusTypeEnum NONE = new DmfStatusTypeEnum("", "无");
	public final static DmfStatusTypeEnum RELAY = new DmfStatusTypeEnum("Relay", "保护动作出口");
	public final static DmfStatusTypeEnum BREAKER = new DmfStatusTypeEnum("Breaker", "断路器位置");
	public final static DmfStatusTypeEnum SWITCH = new DmfStatusTypeEnum("Switch", "开关位置");
	public final static DmfStatusTypeEnum WARNING = new DmfStatusTypeEnum("Warning", "装置告警出口");
	public final static DmfStatusTypeEnum OTHER = new DmfStatusTypeEnum("Other", "其他");

	public static DmfStatusTypeEnum [] getlistIncludeNone(){
		final DmfStatusTypeEnum [] enums = {NONE,RELAY,BREAKER,SWITCH,WARNING,OTHER};
		return enums;
	}
	
	public static DmfStatusTypeEnum [] getlist(){
		final DmfStatusTypeEnum [] enums = {RELAY,BREAKER,SWITCH,WARNING,OTHER};
		return enums;
	}
	
	/**
	 * 根据key获得枚举的参数值
	 */
	public static String getValue(String key){
		// Checks run in declaration order. For example, "Warning" fails against Relay, Breaker and
		// Switch before returning WARNING's text.
		if(RELAY.key.equals(key))return RELAY.value;
		else if(BREAKER.key.equals(key))return BREAKER.value;
		else if(SWITCH.key.equals(key))return SWITCH.value;
		else if(WARNING.key.equals(key))return WARNING.value;
		else if(OTHER.key.equals(key))return OTHER.value;
		return "";
	}
	
	/**
	 * 根据key获得枚举
	 */
	public static DmfStatusTypeEnum getEnum(String key){
		// NONE is not among the candidates, so even NONE's own key returns null here.
		if(RELAY.key.equals(key))return RELAY;
		else if(BREAKER.key.equals(key))return BREAKER;
		else if(SWITCH.key.equals(key))return SWITCH;
		else if(WARNING.key.equals(key))return WARNING;
		else if(OTHER.key.equals(key))return OTHER;
		return null;
	}
	
	@Override
	public boolean equals(Menum<String, String> mEnum) {
		if(mEnum==null)return false;
		if(this.key.equals(mEnum.key)&&this.value.equals(mEnum.value))return true;
		return false;
	}

}
