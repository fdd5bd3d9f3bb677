/*
 * Holds six port constants keyed 1 to 6 with labels COM1 to COM6. getlist gives them in key order
 * in a new array on each call. getValue maps a key to its label and getEnum maps it to the shared
 * constant. equals compares both key and label.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

public class ParCommNoEnum extends Menum<Integer, String> {
	private static final long serialVersionUID = -7821835683759332292L;

	public ParCommNoEnum(int key, String value) {
		super(key, value);
	}

	/**
	 * 1
	 */
	public final static ParCommNoEnum COM1 = new ParCommNoEnum(1, "COM1");
	/**
	 * 2
	 */
	public final static ParCommNoEnum COM2 = new ParCommNoEnum(2, "COM2");
	/**
	 * 3
	 */
	public final static ParCommNoEnum COM3 = new ParCommNoEnum(3, "COM3");
	/**
	 * 4
	 */
	public final static ParCommNoEnum COM4 = new ParCommNoEnum(4, "COM4");
	/**
	 * 5
	 */
	public final static ParCommNoEnum COM5 = new ParCommNoEnum(5, "COM5");
	/**
	 * 6
	 */
	public final static ParCommNoEnum COM6 = new ParCommNoEnum(6, "COM6");

	public static ParCommNoEnum[] getlist() {
		ParCommNoEnum[] list = { COM1, COM2, COM3, COM4, COM5, COM6 };
		return list;
	}

	/**
	 * Key 0 and any key above 6 produce a message that embeds the key instead of a label; for
	 * example, 7 gives text containing "(7)".
	 */
	public static String getValue(int key) {
		switch (key) {
		case 1:
			return COM1.value;
		case 2:
			return COM2.value;
		case 3:
			return COM3.value;
		case 4:
			return COM4.value;
		case 5:
			return COM5.value;
		case 6:
			return COM6.value;
		default:
			return "检测返回值   (" + key + ") ,未知返回值。";
		}
	}

	/**
	 * Returns null for any unlisted key, including 0, because the keys start at 1.
	 */
	public static ParCommNoEnum getEnum(int key) {
		switch (key) {
		case 1:
			return COM1;
		case 2:
			return COM2;
		case 3:
			return COM3;
		case 4:
			return COM4;
		case 5:
			return COM5;
		case 6:
			return COM6;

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
