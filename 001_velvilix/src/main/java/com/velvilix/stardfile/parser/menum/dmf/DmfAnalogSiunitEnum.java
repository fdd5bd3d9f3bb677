/*
 * Defines the unit constants A, V, Hz, Ω, W and Var plus a NONE entry, each using the unit symbol
 * as both key and value. A parsed unit string maps to a constant or its text, and both lookups
 * fall back to NONE rather than null.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 计量单位枚举
 *
 */
public class DmfAnalogSiunitEnum extends Menum<String, String>{
	private static final long serialVersionUID = -5454778416931811324L;

	public DmfAnalogSiunitEnum(String key, String value) {
		super(key, value);
	}
	
	public final static DmfAnalogSiunitEnum NONE = new DmfAnalogSiunitEnum("", "无");
	public final static DmfAnalogSiunitEnum A = new DmfAnalogSiunitEnum("A", "A");
	public final static DmfAnalogSiunitEnum V = new DmfAnalogSiunitEnum("V", "V");
	public final static DmfAnalogSiunitEnum Hz = new DmfAnalogSiunitEnum("Hz", "Hz");
	/**
	 * The field name is the Ω character itself, so the source must be read with an encoding that
	 * keeps it. A parsed key matches only if it holds that same character.
	 */
	public final static DmfAnalogSiunitEnum Ω = new DmfAnalogSiunitEnum("Ω", "Ω");
	public final static DmfAnalogSiunitEnum W = new DmfAnalogSiunitEnum("W", "W");
	public final static DmfAnalogSiunitEnum Var = new DmfAnalogSiunitEnum("Var", "Var");

	
	public static DmfAnalogSiunitEnum [] getlistIncludeNone(){
		final DmfAnalogSiunitEnum [] enums = {NONE,A,V,Hz,Ω,W,Var};
		return enums;
	}
	public static DmfAnalogSiunitEnum [] getlist(){
		final DmfAnalogSiunitEnum [] enums = {A,V,Hz,Ω,W,Var};
		return enums;
	}
	
	/**
	 * 根据key获得枚举的参数值
	 */
	public static String getValue(String key){
		// Key equals value for every unit, so getValue echoes a recognised key. Anything else,
		// including "hz" or null, becomes NONE's value.
		if(A.key.equals(key))return A.value;
		else if(V.key.equals(key))return V.value;
		else if(Hz.key.equals(key))return Hz.value;
		else if(Ω.key.equals(key))return Ω.value;
		else if(W.key.equals(key))return W.value;
		else if(Var.key.equals(key))return Var.value;
		return NONE.value;
	}
	
	/**
	 * 根据key获得枚举
	 */
	public static DmfAnalogSiunitEnum getEnum(String key){
		if(A.key.equals(key))return A;
		else if(V.key.equals(key))return V;
		else if(Hz.key.equals(key))return Hz;
		else if(Ω.key.equals(key))return Ω;
		else if(W.key.equals(key))return W;
		else if(Var.key.equals(key))return Var;
		return NONE;
	}
	@Override
	public boolean equals(Menum<String, String> mEnum) {
		if(mEnum==null)return false;
		if(this.key.equals(mEnum.key)&&this.value.equals(mEnum.value))return true;
		return false;
	}

}
