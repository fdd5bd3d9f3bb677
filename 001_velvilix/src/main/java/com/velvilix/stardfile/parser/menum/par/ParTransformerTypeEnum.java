/*
 * Holds three transformer kinds keyed 0, 1 and 2, and getlist returns them in key order. getValue
 * returns the kind's text, or a message that embeds an unknown key. getEnum returns the constant
 * or null. equals compares key and text, so any Menum with key 0 and MAIN_TRANS's text counts as
 * equal.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 变压器类型枚举
 * 
 *
 */
public class ParTransformerTypeEnum extends Menum<Integer, String> {
	private static final long serialVersionUID = -4261413508548680637L;

	public ParTransformerTypeEnum(int key, String value) {
		super(key, value);
	}

	/**
	 * 主变; key : 0 name : 主变
	 */
	public final static ParTransformerTypeEnum MAIN_TRANS = new ParTransformerTypeEnum(0, "主变");
	/**
	 * 厂用变; key : 1 name : 厂用变
	 */
	public final static ParTransformerTypeEnum POWER_PLANT_TRANS = new ParTransformerTypeEnum(1, "厂用变");
	/**
	 * 励磁变; key : 2 name : 励磁变
	 */
	public final static ParTransformerTypeEnum EXCITATION_TRANS = new ParTransformerTypeEnum(2, "励磁变");

	public static ParTransformerTypeEnum[] getlist() {
		ParTransformerTypeEnum[] list = { MAIN_TRANS, POWER_PLANT_TRANS, EXCITATION_TRANS };
		return list;
	}

	public static String getValue(int key) {
		switch (key) {
		case 0:
			return MAIN_TRANS.value;
		case 1:
			return POWER_PLANT_TRANS.value;
		case 2:
			return EXCITATION_TRANS.value;
		default:
			return "检测返回值   (" + key + ") ,未知返回值。";
		}
	}

	/**
	 * Keys outside 0 to 2 give null here, not a default constant as ParByTypeEnum.getEnum does.
	 */
	public static ParTransformerTypeEnum getEnum(int key) {
		switch (key) {
		case 0:
			return MAIN_TRANS;
		case 1:
			return POWER_PLANT_TRANS;
		case 2:
			return EXCITATION_TRANS;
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
