/*
 * Holds three time-setting sources keyed 0 to 2, in key order in getlist's new array. getValue and
 * getEnum translate a key through matching switches. For keys outside 0 to 2 they return a message
 * text or null respectively, and equals matches on key and text.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 校时枚举
 * 
 *
 */
public class ParVerifyTimeTypeEnum extends Menum<Integer, String> {
	private static final long serialVersionUID = -7273814801955395975L;

	public ParVerifyTimeTypeEnum(int key, String value) {
		super(key, value);
	}

	/**
	 * GPS校时; key : 0 name : GPS校时
	 */
	public final static ParVerifyTimeTypeEnum GPS = new ParVerifyTimeTypeEnum(0, "GPS校时");
	/**
	 * SNTP校时; key : 1 name : SNTP校时
	 */
	public final static ParVerifyTimeTypeEnum SNTP = new ParVerifyTimeTypeEnum(1, "SNTP校时");
	/**
	 * 无校时; key : 2 name : 无校时
	 */
	public final static ParVerifyTimeTypeEnum NO_VERIFY_TIME = new ParVerifyTimeTypeEnum(2, "无校时");

	public static ParVerifyTimeTypeEnum[] getlist() {
		ParVerifyTimeTypeEnum[] list = { GPS, SNTP, NO_VERIFY_TIME };
		return list;
	}

	public static String getValue(int key) {
		switch (key) {
		case 0:
			return GPS.value;
		case 1:
			return SNTP.value;
		case 2:
			return NO_VERIFY_TIME.value;
		default:
			return "检测返回值   (" + key + ") ,未知返回值。";
		}
	}

	/**
	 * A null result means the key was not recognized. Key 2 is NO_VERIFY_TIME, a real constant, so
	 * it is not the absent case.
	 */
	public static ParVerifyTimeTypeEnum getEnum(int key) {
		switch (key) {
		case 0:
			return GPS;
		case 1:
			return SNTP;
		case 2:
			return NO_VERIFY_TIME;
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
