/*
 * Holds eight sampling-rate constants keyed by their rate in hertz, each with display text ending
 * in "HZ". getValue and getEnum resolve exact keys only. For any other rate they return a message
 * text or null, and equals compares both key and text.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 采样率枚举
 * 
 *
 */
public class ParSampleRatioEnum extends Menum<Integer, String> {
	private static final long serialVersionUID = -4261413508548680637L;

	public ParSampleRatioEnum(int key, String value) {
		super(key, value);
	}

	/**
	 * 800HZ; key : 800 name : 800HZ
	 */
	public final static ParSampleRatioEnum HZ800 = new ParSampleRatioEnum(800, "800HZ");
	/**
	 * 1600HZ; key : 1600 name : 1600HZ
	 */
	public final static ParSampleRatioEnum HZ1600 = new ParSampleRatioEnum(1600, "1600HZ");
	/**
	 * 3200HZ; key : 3200 name : 3200HZ
	 */
	public final static ParSampleRatioEnum HZ3200 = new ParSampleRatioEnum(3200, "3200HZ");
	/**
	 * 6400HZ; key : 6400 name : 6400HZ
	 */
	public final static ParSampleRatioEnum HZ6400 = new ParSampleRatioEnum(6400, "6400HZ");
	/**
	 * 12800HZ; key : 12800 name : 12800HZ
	 */
	public final static ParSampleRatioEnum HZ12800 = new ParSampleRatioEnum(12800, "12800HZ");
	/**
	 * 2500HZ; key : 2500 name : 2500HZ
	 */
	public final static ParSampleRatioEnum HZ2500 = new ParSampleRatioEnum(2500, "2500HZ");
	/**
	 * 5000HZ; key : 5000 name : 5000HZ
	 */
	public final static ParSampleRatioEnum HZ5000 = new ParSampleRatioEnum(5000, "5000HZ");
	/**
	 * 10000HZ; key : 10000 name : 10000HZ
	 */
	public final static ParSampleRatioEnum HZ10000 = new ParSampleRatioEnum(10000, "10000HZ");

	/**
	 * The array order is 800, 1600, 3200, 6400, 12800, then 2500, 5000, 10000, so it is not sorted
	 * by rate. Code that picks by index or assumes ascending order must allow for this.
	 */
	public static ParSampleRatioEnum[] getlist() {
		ParSampleRatioEnum[] list = { HZ800, HZ1600, HZ3200, HZ6400, HZ12800, HZ2500, HZ5000, HZ10000 };
		return list;
	}

	/**
	 * The cases are in ascending rate order, unlike getlist, but switch order does not change the
	 * result. A rate of 4000 yields a message containing "(4000)".
	 */
	public static String getValue(int key) {
		switch (key) {
		case 800:
			return HZ800.value;
		case 1600:
			return HZ1600.value;
		case 2500:
			return HZ2500.value;
		case 3200:
			return HZ3200.value;
		case 5000:
			return HZ5000.value;
		case 6400:
			return HZ6400.value;
		case 10000:
			return HZ10000.value;
		case 12800:
			return HZ12800.value;
		default:
			return "检测返回值   (" + key + ") ,未知返回值。";
		}
	}

	/**
	 * Returns null for any rate not among the eight constants, for example 4000 or 0.
	 */
	public static ParSampleRatioEnum getEnum(int key) {
		switch (key) {
		case 800:
			return HZ800;
		case 1600:
			return HZ1600;
		case 2500:
			return HZ2500;
		case 3200:
			return HZ3200;
		case 5000:
			return HZ5000;
		case 6400:
			return HZ6400;
		case 10000:
			return HZ10000;
		case 12800:
			return HZ12800;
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
