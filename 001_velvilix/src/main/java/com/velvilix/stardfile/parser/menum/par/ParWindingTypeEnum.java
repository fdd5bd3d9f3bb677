/*
 * Fixed key/value pairs for winding connection type, built on Menum, where 0 is star and 1 is
 * triangle. getValue and getEnum each map keys with their own switch, so both have to change with
 * any new constant.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 绕组类型枚举
 *  
 *
 */
public class ParWindingTypeEnum extends Menum<Integer, String>{
	private static final long serialVersionUID = -4261413508548680637L;

	public ParWindingTypeEnum(int key, String value) {
		super(key, value);
	}

	public static final ParWindingTypeEnum STAR_TYPE = new ParWindingTypeEnum(0, "星形");
	public static final ParWindingTypeEnum TRIANGLE_TYPE = new ParWindingTypeEnum(1, "三角形");
	
	
	public static ParWindingTypeEnum[] getlist() {
		ParWindingTypeEnum[] enums = new ParWindingTypeEnum[]{STAR_TYPE, TRIANGLE_TYPE};
		return enums;
	}
	
	public static String getValue(int key){
		switch (key) {
		case 0:
			return STAR_TYPE.value;
		case 1:
			return TRIANGLE_TYPE.value;
			
		default:
			return "检测返回值   (" + key + ") ,未知返回值。";	
		}
	}

	/**
	 * Returns null for any key other than 0 or 1, whereas getValue(7) returns a message text
	 * containing "(7)".
	 */
	public static ParWindingTypeEnum getEnum(int key){
		switch (key) {
		case 0:
			return STAR_TYPE;
		case 1:
			return TRIANGLE_TYPE;
			
		default:
			return null;	
		}
	}

	/**
	 * Two instances match when their keys are numerically equal and their values are equal
	 * strings; a null argument gives false.
	 */
	@Override
	public boolean equals(Menum<Integer, String> mEnum){
		if(mEnum == null) return false;
		if (this.key.intValue() == mEnum.key.intValue()  && this.value.equals(mEnum.value)){
			return true;
		}else{
			return false;
		}
	}
	

}
