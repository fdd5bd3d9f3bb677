/*
 * Defines a fixed set of status-flag constants, each pairing a key code with a Chinese label, plus
 * keyword arrays that getKeyWordsMap attaches to flags. getListByType groups the flags under each
 * DmfStatusTypeEnum, and getStatusType reverses that grouping by scanning each type's list.
 * getActList, getlist and getlistIncludeNone return fixed subsets of the flags. getEnum and
 * getValue map a key back to its constant or its label by comparing without regard to case. Every
 * list and map method builds a new array or map on each call, so a caller can alter the result
 * without touching the constants.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Flags are told apart by the equals override below, which compares key and value together, rather
 * than by identity.
 */
public class DmfStatusFlagEnum extends Menum<String, String> {

	private static final long serialVersionUID = -7093888924387035490L;

	/**
	 * The constructor is public, so other code can build more instances. Under equals below, such
	 * an instance matches a constant that has the same key and value.
	 */
	public DmfStatusFlagEnum(String key, String value) {
		super(key, value);
	}

	/**
	 * NONE is listed only by getlistIncludeNone and by the RELAY list of getListByType. getEnum
	 * and getValue never check it.
	 */
	public static final DmfStatusFlagEnum NONE = new DmfStatusFlagEnum("","无");

	/**
	 * GENERAL appears in every list that getListByType returns, which is why getStatusType handles
	 * it before scanning.
	 */
	public static final DmfStatusFlagEnum GENERAL = new DmfStatusFlagEnum("general", "一般开关量");

	public static final DmfStatusFlagEnum TR = new DmfStatusFlagEnum("Tr", "保护跳闸");
	public static final DmfStatusFlagEnum TR_PHS_A = new DmfStatusFlagEnum("TrPhsA", "跳A");
	public static final DmfStatusFlagEnum TR_PHS_B = new DmfStatusFlagEnum("TrPhsB", "跳B");
	public static final DmfStatusFlagEnum TR_PHS_C = new DmfStatusFlagEnum("TrPhsC", "跳C");
	public static final DmfStatusFlagEnum OpTP = new DmfStatusFlagEnum("OpTP", "三跳信号");
	public static final DmfStatusFlagEnum REC_OP_CLS = new DmfStatusFlagEnum("RecOpCls", "重合闸");
	public static final DmfStatusFlagEnum BLK_REC = new DmfStatusFlagEnum("BlkRec", "永跳信号");
	public static final DmfStatusFlagEnum PROT_TX = new DmfStatusFlagEnum("ProtTx", "发信");
	public static final DmfStatusFlagEnum PROT_RV = new DmfStatusFlagEnum("ProtRv", "收信");
	public static final DmfStatusFlagEnum HWJ = new DmfStatusFlagEnum("HWJ", "不分相断路器合位");
	public static final DmfStatusFlagEnum TWJ = new DmfStatusFlagEnum("TWJ", "不分相断路器分位");
	public static final DmfStatusFlagEnum HWJPHSA = new DmfStatusFlagEnum("HWJPhsA", "断路器A相合位");
	public static final DmfStatusFlagEnum HWJPHSB = new DmfStatusFlagEnum("HWJPhsB", "断路器B相合位");
	public static final DmfStatusFlagEnum HWJPHSC = new DmfStatusFlagEnum("HWJPhsC", "断路器C相合位");
	public static final DmfStatusFlagEnum TWJPHSA = new DmfStatusFlagEnum("TWJPhsA", "断路器A相跳位");
	public static final DmfStatusFlagEnum TWJPHSB = new DmfStatusFlagEnum("TWJPhsB", "断路器B相跳位");
	public static final DmfStatusFlagEnum TWJPHSC = new DmfStatusFlagEnum("TWJPhsC", "断路器C相跳位");
	public static final DmfStatusFlagEnum HWJ_HEIGHT = new DmfStatusFlagEnum("HWJHight", "变压器高压侧断路器合位");
	public static final DmfStatusFlagEnum HWJ_MEDIUM = new DmfStatusFlagEnum("HWJMedium", "变压器中压侧断路器合位");
	public static final DmfStatusFlagEnum HWJ_LOW = new DmfStatusFlagEnum("HWJLow", "变压器低压侧断路器合位");
	public static final DmfStatusFlagEnum TWJ_HEIGHT = new DmfStatusFlagEnum("TWJHeight", "变压器高压侧断路器跳位");
	public static final DmfStatusFlagEnum TWJ_MEDIUM = new DmfStatusFlagEnum("TWJMedium", "变压器中压侧断路器跳位");
	public static final DmfStatusFlagEnum TWJ_LOW = new DmfStatusFlagEnum("TWJLow", "变压器低压侧断路器跳位");
	
	/**
	 * The four warning flags, like NONE and GENERAL, are left out of getActList.
	 */
	public static final DmfStatusFlagEnum WARN_VT = new DmfStatusFlagEnum("WarnVT", "VT断线");
	public static final DmfStatusFlagEnum WARN_CT = new DmfStatusFlagEnum("WarnCT", "CT断线");
	public static final DmfStatusFlagEnum WARN_COMM = new DmfStatusFlagEnum("WarnComm", "通道告警");
	public static final DmfStatusFlagEnum WARN_GENERAL = new DmfStatusFlagEnum("WarnGeneral", "其他告警");
	
	/**
	 * These keyword arrays hold substrings that getKeyWordsMap attaches to flags. Nothing in this
	 * class does the matching itself.
	 */
	public static final String[] reCloseKeyWords = { "重合" };
	public static final String[] threeRelayKeyWords = { "三相", "三相跳闸", "三跳", "跳三相" };
	public static final String[] relayKeyWords = { "失灵", "手动分闸", "手跳", "保护跳闸", "保护动作", "跳闸", "动作",
			"断路器跳闸", "冷却器全停", "重瓦斯", "压力释放", "失灵联跳三侧","油温超高","温度超高","压力突变","失灵复压闭锁","轻瓦斯","失灵联跳","保护联跳","调压开关保护动","过负荷","过激磁","零序过压","保护动" };
	
	public static final String[] blkRecKeyWords = { "永跳" };
	/**
	 * Each phase list repeats its entries with the full-width letters Ａ, Ｂ and Ｃ as well as ASCII
	 * A, B and C, and adds a spaced form such as A相 保护. Each of these is a different string, so
	 * every form needs its own entry.
	 */
	public static final String[] aRelayKeyWords = { "跳A", "A跳", "A相跳闸", "跳闸A相", 
		"A相保护跳闸", "A相跳", "A相出口", "A出口跳", "A相保护", "A相 保护", 
		"Ａ相跳闸", "跳闸Ａ相" , "Ａ相保护跳闸", 
		"Ａ跳", "跳Ａ", "Ａ相跳", "Ａ相出口", "Ａ出口跳",
		"Ａ相保护", "Ａ相 保护", "A相动作", "Ａ相动作"};
	
	public static final String[] bRelayKeyWords = { "B跳", "跳B", "B相跳", "跳闸B相" , 
		"B相出口", "B出口跳", "B相保护", "B相 保护", 
		"Ｂ相跳闸", "Ｂ相保护跳闸" , "跳闸Ｂ相", 
		"Ｂ跳", "跳Ｂ", "Ｂ相跳", "Ｂ相出口", "Ｂ出口跳",
		"Ｂ相保护", "Ｂ相 保护", "B相跳闸", "B相保护跳闸", "B相动作", "Ｂ相动作"};
	public static final String[] cRelayKeyWords = { "跳C", "C跳", "C相跳闸", "跳闸C相" , 
		"C相保护跳闸", "C相跳", "C相出口", "C出口跳", "C相保护", "C相 保护", 
		"Ｃ相跳闸", "跳闸Ｃ相" , "Ｃ相保护跳闸",
		"Ｃ跳", "跳Ｃ", "Ｃ相跳", "Ｃ相出口", "Ｃ出口跳",
		"Ｃ相保护", "Ｃ相 保护", "C相动作", "Ｃ相动作"};
	
	/**
	 * Every entry in the phase-specific breaker lists contains some entry of these general lists.
	 * For example, A相合位 contains both 合位 and 合, and A相跳闸位置 contains 跳闸位置.
	 */
	public static final String[] openBreakerKeyWords = { "跳位", "分位", "分闸", "跳闸位置", "分"};
	public static final String[] closeBreakerKeyWords = { "合位", "合闸", "合" };
	public static final String[] aOpenBreakerKeyWords = {"A相跳闸位置","A相跳位", "A相分位" , "A相分闸","Ａ相跳位","Ａ相分位","Ａ相分闸"};
	public static final String[] aCloseBreakerKeyWords = {"A相合闸位置", "A相合位" , "A相合闸", "Ａ相合位","Ａ相合闸"};
	public static final String[] bOpenBreakerKeyWords = { "B相跳闸位置","B相跳位", "B相分位" , "B相分闸", "Ｂ相跳位","Ｂ相分位","Ｂ相分闸"};
	public static final String[] bCloseBreakerKeyWords = {"B相合闸位置", "B相合位" , "B相合闸", "Ｂ相合位","Ｂ相合闸"};
	public static final String[] cOpenBreakerKeyWords = {"C相跳闸位置", "C相跳位", "C相分位", "C相分闸","Ｃ相跳位","Ｃ相分位","Ｃ相分闸"};
	public static final String[] cCloseBreakerKeyWords = {"C相合闸位置", "C相合位" , "C相合闸", "Ｃ相合位","Ｃ相合闸"};
	
	public static final String[] protTxKeyWords = { "发信" };
	public static final String[] protRvKeyWords = { "收信" };
	
	public static final String[] warnCommKeyWords = { "通道告警", "通道一告警", "通道二告警", };
	/**
	 * The VT and CT lists are lower-case ASCII, so an exact, case-sensitive comparison would not
	 * match upper-case VT or CT.
	 */
	public static final String[] warnVtKeyWords = { "vt" };
	public static final String[] warnCtKeyWords = { "ct" };
		
	/**
	 * Returns a new LinkedHashMap on each call, so iteration follows insertion order: phase
	 * breaker positions, then reclose, phase trips, three-phase trip, general trip, general
	 * breaker positions, and finally the signal and warning lists. As a result, each general list
	 * comes after the phase lists whose entries contain it. GENERAL, NONE, WARN_GENERAL and the
	 * six transformer-side breaker flags get no entry.
	 */
	public static Map<DmfStatusFlagEnum,String[]> getKeyWordsMap(){
		Map<DmfStatusFlagEnum,String[]> hashMap=new LinkedHashMap<>();
		hashMap.put(HWJPHSA,aCloseBreakerKeyWords);
		hashMap.put(HWJPHSB,bCloseBreakerKeyWords);
		hashMap.put(HWJPHSC,cCloseBreakerKeyWords);
		hashMap.put(TWJPHSA,aOpenBreakerKeyWords);
		hashMap.put(TWJPHSB,bOpenBreakerKeyWords);
		hashMap.put(TWJPHSC,cOpenBreakerKeyWords);
		hashMap.put(REC_OP_CLS,reCloseKeyWords);
		hashMap.put(TR_PHS_A,aRelayKeyWords);
		hashMap.put(TR_PHS_B,bRelayKeyWords);
		hashMap.put(TR_PHS_C,cRelayKeyWords);
		hashMap.put(OpTP,threeRelayKeyWords);
		hashMap.put(TR,relayKeyWords);
		hashMap.put(HWJ,closeBreakerKeyWords);
		hashMap.put(TWJ,openBreakerKeyWords);
		hashMap.put(BLK_REC,blkRecKeyWords);
		hashMap.put(PROT_TX,protTxKeyWords);
		hashMap.put(PROT_RV,protRvKeyWords);
		hashMap.put(WARN_COMM,warnCommKeyWords);
		hashMap.put(WARN_VT,warnVtKeyWords);
		hashMap.put(WARN_CT,warnCtKeyWords);
		
		return hashMap;
	}
	
	public static DmfStatusTypeEnum getStatusType(DmfStatusFlagEnum flagEnum) {
		// GENERAL sits in every type's list, so without this check the result would be whichever
		// type DmfStatusTypeEnum.getlist() yields first.
		if (GENERAL.equals(flagEnum)) {
			return DmfStatusTypeEnum.OTHER;
		}
		// Scans the types in getlist order and returns the first type whose list holds a flag
		// equal by key and value. NONE is only in the RELAY list, so it resolves to RELAY when
		// getlist includes that type.
		DmfStatusTypeEnum[] types=DmfStatusTypeEnum.getlist();
		for ( DmfStatusTypeEnum typeEnum :types 	){
			DmfStatusFlagEnum[] flagEnums=getListByType(typeEnum);
			if(flagEnums!=null){
				for(DmfStatusFlagEnum tmpFlagEnum:flagEnums){
					if (tmpFlagEnum.equals(flagEnum)) {
						return typeEnum;
					}
				}
			}
		}
		// Reached when no scanned list holds an equal flag. A null argument is one example,
		// because equals rejects null.
		return null;
	}
	
	/**
	 * Lists the trip, reclose and breaker-position flags, 21 in all. It leaves out NONE, GENERAL,
	 * PROT_TX, PROT_RV and the warnings.
	 */
	public static DmfStatusFlagEnum[] getActList(){
		DmfStatusFlagEnum[] dmfStatusFlagEnum = { TR,TR_PHS_A,TR_PHS_B,TR_PHS_C,OpTP,REC_OP_CLS,BLK_REC,HWJ,TWJ, HWJPHSA, HWJPHSB, HWJPHSC, TWJPHSA, TWJPHSB, TWJPHSC, HWJ_HEIGHT, HWJ_MEDIUM, HWJ_LOW, TWJ_HEIGHT, TWJ_MEDIUM,TWJ_LOW};
		return dmfStatusFlagEnum;
	}
	/**
	 * Each branch returns a fresh, non-empty array. SWITCH, OTHER and any type not named here all
	 * give only GENERAL, and only the RELAY list includes NONE.
	 */
	public static DmfStatusFlagEnum[] getListByType(DmfStatusTypeEnum dmfStatusTypeEnum){
		if (DmfStatusTypeEnum.RELAY.equals(dmfStatusTypeEnum)) {
			DmfStatusFlagEnum[] enums = {  NONE,GENERAL, TR, TR_PHS_A, TR_PHS_B, TR_PHS_C, OpTP, REC_OP_CLS, BLK_REC, PROT_TX, PROT_RV };
			return enums;
		} else if (DmfStatusTypeEnum.BREAKER.equals(dmfStatusTypeEnum)) {
			DmfStatusFlagEnum[] enums = {GENERAL, HWJ, TWJ, HWJPHSA, HWJPHSB, HWJPHSC, TWJPHSA, TWJPHSB, TWJPHSC, HWJ_HEIGHT, HWJ_MEDIUM, HWJ_LOW, TWJ_HEIGHT, TWJ_MEDIUM,TWJ_LOW };
			return enums;
		} else if (DmfStatusTypeEnum.SWITCH.equals(dmfStatusTypeEnum)) {
			DmfStatusFlagEnum[] enums = {GENERAL};
			return enums;
		} else if (DmfStatusTypeEnum.WARNING.equals(dmfStatusTypeEnum)) {
			DmfStatusFlagEnum[] enums = { GENERAL,WARN_VT, WARN_CT, WARN_COMM, WARN_GENERAL };
			return enums;
		} else if (DmfStatusTypeEnum.OTHER.equals(dmfStatusTypeEnum)) {
			DmfStatusFlagEnum[] enums = {GENERAL};
			return enums;
		}else{
			DmfStatusFlagEnum[] enums = {GENERAL};
			return enums;
		}
		
	}
	/**
	 * Lists all 29 constants with NONE first. getlist below returns the same order minus NONE, 28
	 * entries.
	 */
	public static DmfStatusFlagEnum[] getlistIncludeNone(){
		DmfStatusFlagEnum[] enums = {NONE,GENERAL, TR, TR_PHS_A, TR_PHS_B, TR_PHS_C, OpTP, REC_OP_CLS, BLK_REC, PROT_TX, PROT_RV, HWJ, TWJ, HWJPHSA, HWJPHSB, HWJPHSC, TWJPHSA, TWJPHSB, TWJPHSC, HWJ_HEIGHT, HWJ_MEDIUM, HWJ_LOW, TWJ_HEIGHT, TWJ_MEDIUM,TWJ_LOW, WARN_VT, WARN_CT, WARN_COMM, WARN_GENERAL };
		return enums;
	}
	
	public static DmfStatusFlagEnum[] getlist(){
		DmfStatusFlagEnum[] enums = {GENERAL, TR, TR_PHS_A, TR_PHS_B, TR_PHS_C, OpTP, REC_OP_CLS, BLK_REC, PROT_TX, PROT_RV, HWJ, TWJ, HWJPHSA, HWJPHSB, HWJPHSC, TWJPHSA, TWJPHSB, TWJPHSC, HWJ_HEIGHT, HWJ_MEDIUM, HWJ_LOW, TWJ_HEIGHT, TWJ_MEDIUM,TWJ_LOW, WARN_VT, WARN_CT, WARN_COMM, WARN_GENERAL };
		return enums;
	}
	
	/**
	 * Compares the argument with each constant's key in declaration order, ignoring case, and
	 * returns the label of the first match. For example, "trphsa" matches TR_PHS_A and yields 跳A.
	 * A null or unknown key falls through to the empty-string result, because equalsIgnoreCase
	 * returns false for null.
	 */
	public static String getValue(String key){
		if(GENERAL.key.equalsIgnoreCase(key)){
			return GENERAL.value;
		}
		if(TR.key.equalsIgnoreCase(key)){
			return TR.value;
		}
		if(TR_PHS_A.key.equalsIgnoreCase(key)){
			return TR_PHS_A.value;
		}
		if(TR_PHS_B.key.equalsIgnoreCase(key)){
			return TR_PHS_B.value;
		}
		if(TR_PHS_C.key.equalsIgnoreCase(key)){
			return TR_PHS_C.value;
		}
		if(OpTP.key.equalsIgnoreCase(key)){
			return OpTP.value;
		}
		if(REC_OP_CLS.key.equalsIgnoreCase(key)){
			return REC_OP_CLS.value;
		}
		if(BLK_REC.key.equalsIgnoreCase(key)){
			return BLK_REC.value;
		}
		if(PROT_TX.key.equalsIgnoreCase(key)){
			return PROT_TX.value;
		}
		if(PROT_RV.key.equalsIgnoreCase(key)){
			return PROT_RV.value;
		}
		if(HWJ.key.equalsIgnoreCase(key)){
			return HWJ.value;
		}
		if(TWJ.key.equalsIgnoreCase(key)){
			return TWJ.value;
		}
		if(HWJPHSA.key.equalsIgnoreCase(key)){
			return HWJPHSA.value;
		}
		if(HWJPHSB.key.equalsIgnoreCase(key)){
			return HWJPHSB.value;
		}
		if(HWJPHSC.key.equalsIgnoreCase(key)){
			return HWJPHSC.value;
		}
		if(TWJPHSA.key.equalsIgnoreCase(key)){
			return TWJPHSA.value;
		}
		if(TWJPHSB.key.equalsIgnoreCase(key)){
			return TWJPHSB.value;
		}
		if(TWJPHSC.key.equalsIgnoreCase(key)){
			return TWJPHSC.value;
		}
		if(HWJ_HEIGHT.key.equalsIgnoreCase(key)){
			return HWJ_HEIGHT.value;
		}
		if(HWJ_MEDIUM.key.equalsIgnoreCase(key)){
			return HWJ_MEDIUM.value;
		}
		if(HWJ_LOW.key.equalsIgnoreCase(key)){
			return HWJ_LOW.value;
		}
		if(TWJ_HEIGHT.key.equalsIgnoreCase(key)){
			return TWJ_HEIGHT.value;
		}
		if(TWJ_MEDIUM.key.equalsIgnoreCase(key)){
			return TWJ_MEDIUM.value;
		}
		if(TWJ_LOW.key.equalsIgnoreCase(key)){
			return TWJ_LOW.value;
		}
		if(WARN_VT.key.equalsIgnoreCase(key)){
			return WARN_VT.value;
		}
		if(WARN_CT.key.equalsIgnoreCase(key)){
			return WARN_CT.value;
		}
		if(WARN_COMM.key.equalsIgnoreCase(key)){
			return WARN_COMM.value;
		}
		if(WARN_GENERAL.key.equalsIgnoreCase(key)){
			return WARN_GENERAL.value;
		}
		return "";
	}
	
	/**
	 * Uses the same case-insensitive scan as getValue but returns the constant itself. NONE is
	 * never returned, and an unknown or null key gives null, so callers must check the result
	 * before use.
	 */
	public static DmfStatusFlagEnum getEnum(String key){
		if(GENERAL.key.equalsIgnoreCase(key)){
			return GENERAL;
		}
		if(TR.key.equalsIgnoreCase(key)){
			return TR;
		}
		if(TR_PHS_A.key.equalsIgnoreCase(key)){
			return TR_PHS_A;
		}
		if(TR_PHS_B.key.equalsIgnoreCase(key)){
			return TR_PHS_B;
		}
		if(TR_PHS_C.key.equalsIgnoreCase(key)){
			return TR_PHS_C;
		}
		if(OpTP.key.equalsIgnoreCase(key)){
			return OpTP;
		}
		if(REC_OP_CLS.key.equalsIgnoreCase(key)){
			return REC_OP_CLS;
		}
		if(BLK_REC.key.equalsIgnoreCase(key)){
			return BLK_REC;
		}
		if(PROT_TX.key.equalsIgnoreCase(key)){
			return PROT_TX;
		}
		if(PROT_RV.key.equalsIgnoreCase(key)){
			return PROT_RV;
		}
		if(HWJ.key.equalsIgnoreCase(key)){
			return HWJ;
		}
		if(TWJ.key.equalsIgnoreCase(key)){
			return TWJ;
		}
		if(HWJPHSA.key.equalsIgnoreCase(key)){
			return HWJPHSA;
		}
		if(HWJPHSB.key.equalsIgnoreCase(key)){
			return HWJPHSB;
		}
		if(HWJPHSC.key.equalsIgnoreCase(key)){
			return HWJPHSC;
		}
		if(TWJPHSA.key.equalsIgnoreCase(key)){
			return TWJPHSA;
		}
		if(TWJPHSB.key.equalsIgnoreCase(key)){
			return TWJPHSB;
		}
		if(TWJPHSC.key.equalsIgnoreCase(key)){
			return TWJPHSC;
		}
		if(HWJ_HEIGHT.key.equalsIgnoreCase(key)){
			return HWJ_HEIGHT;
		}
		if(HWJ_MEDIUM.key.equalsIgnoreCase(key)){
			return HWJ_MEDIUM;
		}
		if(HWJ_LOW.key.equalsIgnoreCase(key)){
			return HWJ_LOW;
		}
		if(TWJ_HEIGHT.key.equalsIgnoreCase(key)){
			return TWJ_HEIGHT;
		}
		if(TWJ_MEDIUM.key.equalsIgnoreCase(key)){
			return TWJ_MEDIUM;
		}
		if(TWJ_LOW.key.equalsIgnoreCase(key)){
			return TWJ_LOW;
		}
		if(WARN_VT.key.equalsIgnoreCase(key)){
			return WARN_VT;
		}
		if(WARN_CT.key.equalsIgnoreCase(key)){
			return WARN_CT;
		}
		if(WARN_COMM.key.equalsIgnoreCase(key)){
			return WARN_COMM;
		}
		if(WARN_GENERAL.key.equalsIgnoreCase(key)){
			return WARN_GENERAL;
		}
		return null;
	}

	/**
	 * Overrides Menum's typed equals: two flags are equal only when both key and value match. A
	 * separately constructed DmfStatusFlagEnum with the same pair therefore equals the constant.
	 */
	@Override
	public boolean equals(Menum<String, String> mEnum) {
		if (mEnum == null) {
			return false;
		}
		// A null key or value on mEnum simply gives false here, because String.equals returns
		// false for null. this.key and this.value are non-null for every constant declared above.
		if (this.key.equals(mEnum.key) && this.value.equals(mEnum.value)) {
			return true;
		}
		return false;
	}
}
