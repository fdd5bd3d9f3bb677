/*
 * Lists the analog flag constants from ACV and ACC through CONST, plus a NONE entry, and maps a
 * parsed flag key to a constant or its display text. The two lookups treat unmatched keys
 * differently: getValue yields an empty string and getEnum yields null, so a getEnum result must
 * be null-checked before use. Neither lookup produces NONE, which appears only in
 * getlistIncludeNone.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 模拟量枚举
 *
 */
public class DmfAnalogFlagEnum extends Menum<String, String>{

	private static final long serialVersionUID = 8328080282698287391L;
	
	public DmfAnalogFlagEnum(String key, String value) {
		super(key, value);
	}
	
	public static final DmfAnalogFlagEnum NONE = new DmfAnalogFlagEnum("", "无");
	public static final DmfAnalogFlagEnum ACV = new DmfAnalogFlagEnum("ACV", "电压");
	public static final DmfAnalogFlagEnum ACC = new DmfAnalogFlagEnum("ACC", "电流");
	public static final DmfAnalogFlagEnum HF = new DmfAnalogFlagEnum("HF", "高频");
	public static final DmfAnalogFlagEnum FQ = new DmfAnalogFlagEnum("FQ", "频率");
	public static final DmfAnalogFlagEnum AG = new DmfAnalogFlagEnum("AG", "相位");
	public static final DmfAnalogFlagEnum AMP = new DmfAnalogFlagEnum("AMP", "幅值");
	public static final DmfAnalogFlagEnum PW = new DmfAnalogFlagEnum("PW", "功率");
	public static final DmfAnalogFlagEnum ZX = new DmfAnalogFlagEnum("ZX", "阻抗");
	public static final DmfAnalogFlagEnum CONST = new DmfAnalogFlagEnum("CONST", "常量");

	/**
	 * 获取全部值（包含无）
	 */
	public static DmfAnalogFlagEnum [] getlistIncludeNone(){
		final DmfAnalogFlagEnum [] enums = {NONE,ACV,ACC,HF,FQ,AG,AMP,PW,ZX,CONST};
		return enums;
	}
	/**
	 * 获取全部值（不包含无）
	 */
	public static DmfAnalogFlagEnum [] getlist(){
		final DmfAnalogFlagEnum [] enums = {ACV,ACC,HF,FQ,AG,AMP,PW,ZX,CONST};
		return enums;
	}
	/**
	 * 根据key获得枚举的参数值
	 */
	public static String getValue(String key){
		// Tests run in declaration order and stop at the first exact, case-sensitive match. For
		// example, "AMP" fails five tests before returning AMP's text, while "amp" or null ends at
		// the empty-string return.
		if(ACV.key.equals(key))return ACV.value;
		else if(ACC.key.equals(key))return ACC.value;
		else if(HF.key.equals(key))return HF.value;
		else if(FQ.key.equals(key))return FQ.value;
		else if(AG.key.equals(key))return AG.value;
		else if(AMP.key.equals(key))return AMP.value;
		else if(PW.key.equals(key))return PW.value;
		else if(ZX.key.equals(key))return ZX.value;
		else if(CONST.key.equals(key))return CONST.value;
		return "";
	}
	
	/**
	 * 根据key获得枚举
	 */
	public static DmfAnalogFlagEnum getEnum(String key){
		// Uses the same order as getValue. NONE is not among the tested constants, so even NONE's
		// own key returns null here.
		if(ACV.key.equals(key))return ACV;
		else if(ACC.key.equals(key))return ACC;
		else if(HF.key.equals(key))return HF;
		else if(FQ.key.equals(key))return FQ;
		else if(AG.key.equals(key))return AG;
		else if(AMP.key.equals(key))return AMP;
		else if(PW.key.equals(key))return PW;
		else if(ZX.key.equals(key))return ZX;
		else if(CONST.key.equals(key))return CONST;
		return null;
	}
	@Override
	public boolean equals(Menum<String, String> mEnum) {
		if(mEnum==null)return false;
		if(this.key.equals(mEnum.key)&&this.value.equals(mEnum.value))return true;
		return false;
	}
}
