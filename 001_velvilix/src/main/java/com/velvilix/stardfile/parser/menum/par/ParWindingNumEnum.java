/*
 * Fixed key/value pairs for a transformer's winding count, built on Menum and keyed 2 and 3. The
 * lookups repeat those keys in separate switch statements, so a new constant has to be added to
 * getlist, getValue and getEnum alike.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

/**
 * 变压器参数绕组个数枚举
 *  
 *
 */
public class ParWindingNumEnum extends Menum<Integer, String>{
	private static final long serialVersionUID = -4261413508548680637L;

	public ParWindingNumEnum(int key, String value) {
		super(key, value);
	}

	public static final ParWindingNumEnum TWO_WINDING = new ParWindingNumEnum(2, "两绕组");
	public static final ParWindingNumEnum THREE_WINDING = new ParWindingNumEnum(3, "三绕组");
	
	/**
	 * A new array is built on each call, so writing into the returned array does not change what
	 * later calls return.
	 */
	public static ParWindingNumEnum[] getlist() {
		ParWindingNumEnum[] enums = new ParWindingNumEnum[]{TWO_WINDING, THREE_WINDING};
		return enums;
	}
	
	public static String getValue(int key){
		switch (key) {
		case 2:
			return TWO_WINDING.value;
		case 3:
			return THREE_WINDING.value;
		default:
			// An unknown key gives a message that embeds the key rather than null: getValue(5)
			// returns text containing "(5)". getEnum returns null for the same key.
			return "检测返回值   (" + key + ") ,未知返回值。";	
		}
	}

	public static ParWindingNumEnum getEnum(int key){
		switch (key) {
		case 2:
			return TWO_WINDING;
		case 3:
			return THREE_WINDING;
			
		default:
			return null;	
		}
	}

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
