/*
 * Uses the integer keys 0, 1 and 2 for the NONE, ONE and TWO line connection types. getValue takes
 * the key as text and compares it with each integer rendered by String.valueOf, while getEnum
 * takes an Integer directly. Unmatched input gives an empty string or null respectively.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 线路接线方式枚举
 *
 */
public class DmfBranTypeEnum extends Menum<Integer, String>{
	private static final long serialVersionUID = -5104907374130671742L;

	public DmfBranTypeEnum(Integer key, String value) {
		super(key, value);
	}

	public final static DmfBranTypeEnum NONE = new DmfBranTypeEnum(0, "无");
	public final static DmfBranTypeEnum ONE = new DmfBranTypeEnum(1, "普通线路或3/2接线和电流");
	public final static DmfBranTypeEnum TWO = new DmfBranTypeEnum(2, "3/2接线分电流");

	public static DmfBranTypeEnum [] getlistIncludeNone(){
		final DmfBranTypeEnum [] enums = {NONE,ONE,TWO};
		return enums;
	}
	
	public static DmfBranTypeEnum [] getlist(){
		final DmfBranTypeEnum [] enums = {ONE,TWO};
		return enums;
	}
	
	/**
	 * 根据key（文本形式）获得枚举的参数值
	 */
	public static String getValue(String key){
		// The text must equal the decimal form exactly. "1" gives ONE's value, but " 1" or "01"
		// fall through to the empty string. NONE is tested here, so "0" yields NONE's text.
		if(String.valueOf(NONE.key).equals(key))return NONE.value;
		else if(String.valueOf(ONE.key).equals(key))return ONE.value;
		else if(String.valueOf(TWO.key).equals(key))return TWO.value;
		return "";
	}
	
	/**
	 * 根据key获得枚举
	 */
	public static DmfBranTypeEnum getEnum(Integer key){
		// Integer.equals compares numeric values, so any Integer holding 2 matches TWO. A null key
		// matches nothing and returns null.
		if(NONE.key.equals(key))return NONE;
		else if(ONE.key.equals(key))return ONE;
		else if(TWO.key.equals(key))return TWO;
		return null;
	}
	
	/**
	 * 判断是否为一个枚举
	 */
	@Override
	public boolean equals(Menum<Integer, String> mEnum) {
		if(mEnum==null)return false;
		if(this.key.equals(mEnum.key)&&this.value.equals(mEnum.value))return true;
		return false;
	}

}
