/*
 * Holds a single constant, NEG, with key 1, so no constant exists for key 0. For any key other
 * than 1, getEnum returns null and getValue returns a message text. A zero key therefore resolves
 * to null, not to a default constant.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * ct极性枚举
 * 
 *
 */
public class ParNegCtEnum extends Menum<Integer, String> {
	private static final long serialVersionUID = -4261413508548680637L;

	public ParNegCtEnum(int key, String value) {
		super(key, value);
	}

	/**
	 * 反向; key : 1 name : 反向
	 */
	public final static ParNegCtEnum NEG = new ParNegCtEnum(1, "反向");

	public static ParNegCtEnum[] getlist() {
		ParNegCtEnum[] list = { NEG };
		return list;
	}

	public static String getValue(int key) {
		switch (key) {
		case 1:
			return NEG.value;
		default:
			return "检测返回值   (" + key + ") ,未知返回值。";
		}
	}

	public static ParNegCtEnum getEnum(int key) {
		switch (key) {
		case 1:
			return NEG;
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
