/*
 * Names three direction constants, POS, NEG and UNC, with no NONE entry, and converts a key string
 * to a constant or its display text. UNC is the fallback, so getEnum never returns null and
 * getValue never returns an empty string.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 点方向枚举
 *
 */
public class DmfAccBranDirEnum extends Menum<String, String>{
	private static final long serialVersionUID = -6799509765179625158L;

	public DmfAccBranDirEnum(String key, String value) {
		super(key, value);
	}

	public final static DmfAccBranDirEnum POS = new DmfAccBranDirEnum("POS", "正向");
	public final static DmfAccBranDirEnum NEG = new DmfAccBranDirEnum("NEG", "反向");
	public final static DmfAccBranDirEnum UNC = new DmfAccBranDirEnum("UNC", "方向不清楚");

	public static DmfAccBranDirEnum [] getlist(){
		final DmfAccBranDirEnum [] enums = {POS,NEG,UNC};
		return enums;
	}
	/**
	 * 根据key获得枚举的参数值
	 */
	public static String getValue(String key){
		// "POS" returns POS's text, while "pos", an unknown key or null reach the UNC return
		// below, the same result as an explicit "UNC".
		if(POS.key.equals(key))return POS.value;
		else if(NEG.key.equals(key))return NEG.value;
		else if(UNC.key.equals(key))return UNC.value;
		return UNC.value;
	}
	
	/**
	 * 根据key获得枚举
	 */
	public static DmfAccBranDirEnum getEnum(String key){
		if(POS.key.equals(key))return POS;
		else if(NEG.key.equals(key))return NEG;
		else if(UNC.key.equals(key))return UNC;
		return UNC;
	}
	
	@Override
	public boolean equals(Menum<String, String> mEnum) {
		if(mEnum==null)return false;
		if(this.key.equals(mEnum.key)&&this.value.equals(mEnum.value))return true;
		return false;
	}
}
