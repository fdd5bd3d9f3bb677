package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 保护和开关量详细类型
 * 
 *
 */
public class ParByDetailTypeEnum extends Menum<Integer, String> {

	private static final long serialVersionUID = 5106081437065113798L;

	public ParByDetailTypeEnum(int key, String value) {
		super(key, value);
	}

	/**
	 * 断路器/其它; key : 0 name : 其它
	 */
	public final static ParByDetailTypeEnum Breaker_Other = new ParByDetailTypeEnum(0, "其它");
	/**
	 * 断路器/A合; key : 1 name : A合
	 */
	public final static ParByDetailTypeEnum Breaker_A_H = new ParByDetailTypeEnum(1, "A合");
	/**
	 * 断路器/B合; key : 2 name : B合
	 */
	public final static ParByDetailTypeEnum Breaker_B_H = new ParByDetailTypeEnum(2, "B合");
	/**
	 * 断路器/C合; key : 3 name : C合
	 */
	public final static ParByDetailTypeEnum Breaker_C_H = new ParByDetailTypeEnum(3, "C合");
	/**
	 * 断路器/A跳; key : 4 name : A跳
	 */
	public final static ParByDetailTypeEnum Breaker_A_T = new ParByDetailTypeEnum(4, "A跳");
	/**
	 * 断路器/B跳; key : 5 name : B跳
	 */
	public final static ParByDetailTypeEnum Breaker_B_T = new ParByDetailTypeEnum(5, "B跳");
	/**
	 * 断路器/C跳; key : 6 name : C跳
	 */
	public final static ParByDetailTypeEnum Breaker_C_T = new ParByDetailTypeEnum(6, "C跳");

	/**
	 * 保护/其它; key : 0 name : 其它
	 */
	public final static ParByDetailTypeEnum Protector_Other = new ParByDetailTypeEnum(0, "其它");
	/**
	 * 保护/A跳; key : 1 name : A跳
	 */
	public final static ParByDetailTypeEnum Protector_A_T = new ParByDetailTypeEnum(1, "A跳");
	/**
	 * 保护/B跳; key : 2 name : B跳
	 */
	public final static ParByDetailTypeEnum Protector_B_T = new ParByDetailTypeEnum(2, "B跳");
	/**
	 * 保护/C跳; key : 3 name : C跳
	 */
	public final static ParByDetailTypeEnum Protector_C_T = new ParByDetailTypeEnum(3, "C跳");
	/**
	 * 保护/三跳; key : 4 name : 三跳
	 */
	public final static ParByDetailTypeEnum Protector_3T = new ParByDetailTypeEnum(4, "三跳");
	/**
	 * 保护/重合; key : 5 name : 重合
	 */
	public final static ParByDetailTypeEnum Protector_CH = new ParByDetailTypeEnum(5, "重合");
	/**
	 * 保护/单跳; key : 6 name : 单跳
	 */
	public final static ParByDetailTypeEnum Protector_DT = new ParByDetailTypeEnum(6, "单跳");
	/**
	 * 保护/跳零; key : 7 name : 跳零
	 */
	public final static ParByDetailTypeEnum Protector_T0 = new ParByDetailTypeEnum(7, "跳零");
	/**
	 * 保护/永跳; key : 8 name : 永跳
	 */
	public final static ParByDetailTypeEnum Protector_YT = new ParByDetailTypeEnum(8, "永跳");
	/**
	 * 保护/相间跳; key : 9 name : 相间跳
	 */
	public final static ParByDetailTypeEnum Protector_XJT = new ParByDetailTypeEnum(9, "相间跳");
	/**
	 * 保护/加速跳; key : 10 name : 加速跳
	 */
	public final static ParByDetailTypeEnum Protector_JST = new ParByDetailTypeEnum(10, "加速跳");
	/**
	 * 保护/接地跳; key : 11 name : 接地跳
	 */
	public final static ParByDetailTypeEnum Protector_JDT = new ParByDetailTypeEnum(11, "接地跳");

	/**
	 * 其它/其它; key : 0 name : 其它
	 */
	public final static ParByDetailTypeEnum Other_Other = new ParByDetailTypeEnum(0, "其它");
	/**
	 * 其它/收信; key : 1 name : 收信
	 */
	public final static ParByDetailTypeEnum Other_SX = new ParByDetailTypeEnum(1, "收信");
	/**
	 * 其它/发信; key : 2 name : 发信
	 */
	public final static ParByDetailTypeEnum Other_FX = new ParByDetailTypeEnum(2, "发信");

	/**
	 * Detail keys repeat across types (0 to 6 exist under both breaker and protector), so a detail
	 * key only has meaning together with its type key. Any type key other than breaker or
	 * protector falls through to the Other list.
	 */
	public static ParByDetailTypeEnum[] getListByTypeKey(int key) {
		if (key == ParByTypeEnum.Breaker.key) {
			// Breaker details: 0 other, 1 to 3 close of phases A to C, 4 to 6 trip of phases A to
			// C.
			ParByDetailTypeEnum[] list = { Breaker_Other, Breaker_A_H, Breaker_B_H, Breaker_C_H, Breaker_A_T,
					Breaker_B_T, Breaker_C_T };
			return list;
		} else if (key == ParByTypeEnum.Protector.key) {
			ParByDetailTypeEnum[] list = { Protector_Other, Protector_A_T, Protector_B_T, Protector_C_T, Protector_3T,
					Protector_CH, Protector_DT, Protector_T0, Protector_YT, Protector_XJT, Protector_JST,
					Protector_JDT };
			return list;
		} else {
			ParByDetailTypeEnum[] list = { Other_Other, Other_SX, Other_FX };
			return list;
		}
	}

	/**
	 * An unknown combination gives an empty string here, unlike the diagnostic message the other
	 * getValue methods return.
	 */
	public static String getNameByTypeAndKey(int key, int detailKey) {
		ParByDetailTypeEnum temp = getByTypeAndDetailKey(key, detailKey);
		if (temp == null) {
			return "";
		} else {
			return temp.value;
		}
	}

	/**
	 * Takes the first entry whose key matches; keys within each list are unique, so the order does
	 * not matter. Because of the fallback in getListByTypeKey, an unknown type key searches the
	 * Other list, for example type 9 with detail 1 finds Other_SX.
	 */
	public static ParByDetailTypeEnum getByTypeAndDetailKey(int key, int detailKey) {
		ParByDetailTypeEnum[] list = getListByTypeKey(key);
		for (ParByDetailTypeEnum mEnum : list) {
			// Compares an Integer field with an int, so the field is unboxed and the comparison is
			// by numeric value rather than by reference.
			if (mEnum.key == detailKey) {
				return mEnum;
			}
		}
		return null;
	}

}
