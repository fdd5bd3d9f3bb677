/*
 * Holds three device categories keyed 0, 1 and 2. ParByDetailTypeEnum compares against the Breaker
 * and Protector keys to choose its detail list. getValue and getEnum use the same switch but
 * handle unknown keys differently: one returns a message text and the other returns Other.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 保护和开关量type枚举
 * 
 *
 */
public class ParByTypeEnum extends Menum<Integer, String> {

	private static final long serialVersionUID = 2852215935058438455L;

	public ParByTypeEnum(int key, String value) {
		super(key, value);
	}

	/**
	 * 断路器; key : 0 name : 断路器
	 */
	public final static ParByTypeEnum Breaker = new ParByTypeEnum(0, "断路器");
	/**
	 * 保护; key : 1 name : 保护
	 */
	public final static ParByTypeEnum Protector = new ParByTypeEnum(1, "保护");
	/**
	 * 其它; key : 2 name : 其它
	 */
	public final static ParByTypeEnum Other = new ParByTypeEnum(2, "其它");

	public static ParByTypeEnum[] getlist() {
		ParByTypeEnum[] list = { Breaker, Protector, Other };
		return list;
	}

	public static String getValue(int i) {
		switch (i) {
		case 0:
			return Breaker.value;
		case 1:
			return Protector.value;
		case 2:
			return Other.value;
		default:
			return "检测返回值   (" + i + ") ,未知返回值。";
		}
	}

	/**
	 * Any key outside 0 to 2, such as 7 or -1, maps to Other rather than null, so this method
	 * never returns null.
	 */
	public static ParByTypeEnum getEnum(int i) {
		switch (i) {
		case 0:
			return Breaker;
		case 1:
			return Protector;
		case 2:
			return Other;
		default:
			return Other;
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
