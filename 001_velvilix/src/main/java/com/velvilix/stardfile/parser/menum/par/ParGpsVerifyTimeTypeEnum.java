/*
 * Holds four time-setting modes keyed 0 to 3. getlist uses key order, so getlist()[k] is the
 * constant for key k. getValue and getEnum resolve a key through matching switches. For keys
 * outside 0 to 3 they return a message text and null respectively, and equals compares key and
 * name without checking the subclass.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * gps校时方式枚举
 * 
 *
 */
public class ParGpsVerifyTimeTypeEnum extends Menum<Integer, String> {

	private static final long serialVersionUID = -4075865744545692817L;

	public ParGpsVerifyTimeTypeEnum(int key, String value) {
		super(key, value);
	}

	/**
	 * 秒校时; key : 0 name : 秒校时
	 */
	public final static ParGpsVerifyTimeTypeEnum SECOND = new ParGpsVerifyTimeTypeEnum(0, "秒校时");
	/**
	 * 分校时; key : 1 name : 分校时
	 */
	public final static ParGpsVerifyTimeTypeEnum MINUTE = new ParGpsVerifyTimeTypeEnum(1, "分校时");
	/**
	 * 时校时; key : 2 name : 时校时
	 */
	public final static ParGpsVerifyTimeTypeEnum HOUR = new ParGpsVerifyTimeTypeEnum(2, "时校时");
	/**
	 * PTP1588; key : 3 name : PTP1588
	 */
	public final static ParGpsVerifyTimeTypeEnum PTP1588 = new ParGpsVerifyTimeTypeEnum(3, "PTP1588");

	public static ParGpsVerifyTimeTypeEnum[] getlist() {
		ParGpsVerifyTimeTypeEnum[] list = { SECOND, MINUTE, HOUR, PTP1588 };
		return list;
	}

	/**
	 * For example, key 3 returns "PTP1588" and key 4 returns a message containing "(4)".
	 */
	public static String getValue(int key) {
		switch (key) {
		case 0:
			return SECOND.value;
		case 1:
			return MINUTE.value;
		case 2:
			return HOUR.value;
		case 3:
			return PTP1588.value;
		default:
			return "检测返回值   (" + key + ") ,未知返回值。";
		}
	}

	public static ParGpsVerifyTimeTypeEnum getEnum(int key) {
		switch (key) {
		case 0:
			return SECOND;
		case 1:
			return MINUTE;
		case 2:
			return HOUR;
		case 3:
			return PTP1588;
		default:
			return null;
		}
	}

	@Override
	public boolean equals(Menum<Integer, String> mEnum) {
		if (mEnum == null) {
			return false;
		}
		if (this.key.intValue() == mEnum.key.intValue() && this.value.equals(mEnum.value)) {
			return true;
		} else {
			return false;
		}
	}
}
