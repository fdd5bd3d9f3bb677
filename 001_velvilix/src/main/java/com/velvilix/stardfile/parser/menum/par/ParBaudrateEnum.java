/*
 * Holds twelve fixed baud-rate constants, each keyed by its rate with the same number as its
 * display text. getlist returns them in ascending order. getValue turns an exact rate into its
 * text, and getEnum turns it into the shared constant. A rate with no constant, such as 14400,
 * falls through to each method's default branch.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

public class ParBaudrateEnum extends Menum<Integer, String> {
	private static final long serialVersionUID = 732957122451813464L;

	public ParBaudrateEnum(int key, String value) {
		super(key, value);
	}

	/**
	 * 300
	 */
	public final static ParBaudrateEnum Baudrate300 = new ParBaudrateEnum(300, "300");
	/**
	 * 600
	 */
	public final static ParBaudrateEnum Baudrate600 = new ParBaudrateEnum(600, "600");
	/**
	 * 1200
	 */
	public final static ParBaudrateEnum Baudrate1200 = new ParBaudrateEnum(1200, "1200");
	/**
	 * 2400
	 */
	public final static ParBaudrateEnum Baudrate2400 = new ParBaudrateEnum(2400, "2400");
	/**
	 * 4800
	 */
	public final static ParBaudrateEnum Baudrate4800 = new ParBaudrateEnum(4800, "4800");
	/**
	 * 9600
	 */
	public final static ParBaudrateEnum Baudrate9600 = new ParBaudrateEnum(9600, "9600");
	/**
	 * 19200
	 */
	public final static ParBaudrateEnum Baudrate19200 = new ParBaudrateEnum(19200, "19200");
	/**
	 * 38400
	 */
	public final static ParBaudrateEnum Baudrate38400 = new ParBaudrateEnum(38400, "38400");
	/**
	 * 57600
	 */
	public final static ParBaudrateEnum Baudrate57600 = new ParBaudrateEnum(57600, "57600");
	/**
	 * 115200
	 */
	public final static ParBaudrateEnum Baudrate115200 = new ParBaudrateEnum(115200, "115200");
	/**
	 * 128000
	 */
	public final static ParBaudrateEnum Baudrate128000 = new ParBaudrateEnum(128000, "128000");
	/**
	 * 256000
	 */
	public final static ParBaudrateEnum Baudrate256000 = new ParBaudrateEnum(256000, "256000");

	/**
	 * Builds a new array on every call, so a caller may reorder or overwrite it without affecting
	 * the constants or other callers.
	 */
	public static ParBaudrateEnum[] getlist() {
		ParBaudrateEnum[] list = { Baudrate300, Baudrate600, Baudrate1200, Baudrate2400, Baudrate4800, Baudrate9600,
				Baudrate19200, Baudrate38400, Baudrate57600, Baudrate115200, Baudrate128000, Baudrate256000 };
		return list;
	}

	/**
	 * For an unmatched key this returns a message that embeds the key, not null: 14400 gives text
	 * containing "(14400)". A null check therefore cannot detect failure here.
	 */
	public static String getValue(int key) {
		switch (key) {
		case 300:
			return Baudrate300.value;
		case 600:
			return Baudrate600.value;
		case 1200:
			return Baudrate1200.value;
		case 2400:
			return Baudrate2400.value;
		case 4800:
			return Baudrate4800.value;
		case 9600:
			return Baudrate9600.value;
		case 19200:
			return Baudrate19200.value;
		case 38400:
			return Baudrate38400.value;
		case 57600:
			return Baudrate57600.value;
		case 115200:
			return Baudrate115200.value;
		case 128000:
			return Baudrate128000.value;
		case 256000:
			return Baudrate256000.value;

		default:
			return "检测返回值   (" + key + ") ,未知返回值。";
		}
	}

	/**
	 * Returns null for any key outside the twelve listed rates, so check the result for null
	 * before use.
	 */
	public static ParBaudrateEnum getEnum(int key) {
		switch (key) {
		case 300:
			return Baudrate300;
		case 600:
			return Baudrate600;
		case 1200:
			return Baudrate1200;
		case 2400:
			return Baudrate2400;
		case 4800:
			return Baudrate4800;
		case 9600:
			return Baudrate9600;
		case 19200:
			return Baudrate19200;
		case 38400:
			return Baudrate38400;
		case 57600:
			return Baudrate57600;
		case 115200:
			return Baudrate115200;
		case 128000:
			return Baudrate128000;
		case 256000:
			return Baudrate256000;

		default:
			return null;
		}
	}

	/**
	 * Two objects are equal when both the key and the value match, so new ParBaudrateEnum(9600,
	 * "9600") equals Baudrate9600. The argument's class is not checked, and null gives false.
	 */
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
