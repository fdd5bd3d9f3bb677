/*
 * Declares protection type names and, for several of them, a _KEY pattern of Chinese name
 * fragments joined by |. It also declares category codes for bus, line, transformer, breaker and
 * reactor protections. Implementations carry a protection type, the owning device's name and that
 * device's type. In the key patterns, an entry such as 主I[^I] needs one more character that is not
 * I, so it matches 主I套 but not 主II. 主II[^I] likewise keeps 主III out of the second set.
 */
package com.velvilix.stardfile.parser.model;

/**
 * 保护实体接口
 *  
 *
 */
public interface IProtectionNw extends IDeviceOneNw {

	/** 一次保护一 */
	String PRIMARY_PROTECTION_1 = "PRIMARY_PROTECTION_1";
	/** 一次保护一 */
	String PRIMARY_PROTECTION_1_KEY = "主一|主a|主A|主I[^I]|主Ⅰ[^Ⅰ]|第一套|保护一|A屏|屏1|主1|保护1|A套|I套|Ⅰ套|一保护|A柜|保护A[^A-Z,a-z,0-9,-,相,跳]|主变A|保护Ⅰ";

	/** 一次保护二 */
	String PRIMARY_PROTECTION_2 = "PRIMARY_PROTECTION_2";
	/** 一次保护二 */
	String PRIMARY_PROTECTION_2_KEY = "主二|主b|主B|主II[^I]|主ⅠⅠ[^Ⅰ]|主Ⅱ|第二套|保护二|B屏|屏2|主2|保护2|B套|II套|Ⅱ套|二保护|B柜|保护B[^A-Z,a-z,0-9,-,相,跳]|主变B|保护Ⅱ";

	/** 一次保护三 */
	String PRIMARY_PROTECTION_3 = "PRIMARY_PROTECTION_3";
	/** 一次保护三 */
	String PRIMARY_PROTECTION_3_KEY = "主三|主c|主C|主III|主ⅠⅠⅠ|主Ⅲ|第三套|保护三|C屏|屏3|主3|保护3|C套|III套|Ⅲ套|三保护|C柜|保护C[^A-Z,a-z,0-9,-,相,跳]|主变C|保护Ⅲ";

	/** 后备保护 */
	String BACKUP_PROTECTION_1 = "BACKUP_PROTECTION_1";
	/** 后备保护 */
	String BACKUP_PROTECTION_1_KEY = "辅一|辅A|辅a|辅1|辅助|辅Ⅰ";

	/** 后备保护 */
	String BACKUP_PROTECTION_2 = "BACKUP_PROTECTION_2";
	/** 后备保护 */
	String BACKUP_PROTECTION_2_KEY = "辅二|辅B|辅b|辅2|辅Ⅱ";
	
	String NOELECTRONIC_PROTECTION = "NOELECTRONIC_PROTECTION";
	/**
	 * Lists names of non-electrical and failure-related trips. As a plain alternation with no
	 * exclusions, it matches any text that contains a fragment such as 本体 anywhere.
	 */
	String NOELECTRONIC_PROTECTION_KEY = "非电气量|非电量|失灵|油温高|过温|本体|非全相跳闸|油温过高|轻瓦斯|过高|冷却器全停|重瓦斯|压力释放|失灵联跳三侧|油温超高|温度超高|压力突变|失灵复压闭锁|温度高|失灵联跳|延时跳闸|失灵及母差保护联跳三侧|220kV侧跳闸出口|调压开关保护动";

	/**
	 * 短引线保护
	 */
	String STUB_PROTECTION_1 = "STUB_PROTECTION_1";
	
	
	String STUB_PROTECTION_2 = "STUB_PROTECTION_2";
	
	String STUB_PROTECTION_3 = "STUB_PROTECTION_3";
	
	
	String REACTOR_PROTECTION_1 = "REACTOR_PROTECTION_1";
	
	String REACTOR_PROTECTION_2 = "REACTOR_PROTECTION_2";
	
	String REACTOR_PROTECTION_3 = "REACTOR_PROTECTION_3";

	/**
	 * One key each for stub and reactor protections; the numbered stub and reactor type names
	 * above have no per-number key of their own.
	 */
	String STUB_PROTECTION_KEY = "短引线";
	
	String REACTOR_PROTECTION_KEY = "电抗器";


	/** 母线保护 */
	String BUS_PROTECTION = "MX";

	/** 线路保护 */
	String LINE_PROTECTION = "XL";

	/** 变压器保护 */
	String TRANSFORMER_PROTECTION = "BYQ";

	/** 开关保护 */
	String BREAKER_PROTECTION = "KG";
	
	/** 电抗器保护 */
	String REACTOR_PROTECTION = "DKQ";
	

	/**
	 * 获取保护类型
	 * 
	 * @return
	 */
	String getType();

	/**
	 * 设置保护类型
	 * 
	 * @return
	 */
	void setType(String type);

	public String getDeviceOneName();

	public void setDeviceOneName(String deviceOneName);

	public String getDeviceOneType();

	public void setDeviceOneType(String deviceOneType);

}
