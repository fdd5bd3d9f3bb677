/*
 * Voltage levels keyed by their kilovolt number, each with a text label. Preset arrays return
 * fixed selections of levels, and getValue and getEnum map an int to a level through switch
 * statements.
 */
package com.velvilix.stardfile.parser.menum;

public class VoltageEnum extends Menum<Integer,String>{

	

	/**
	 * Takes a primitive int, which is autoboxed into the Integer key the parent class holds.
	 */
	public VoltageEnum(int key, String value) {
		super(key, value);
		
	}
	
	public static final VoltageEnum Vol500 = new VoltageEnum(500,"500kV");
	
	public static final VoltageEnum Vol220 = new VoltageEnum(220,"220kV");
	
	public static final VoltageEnum Vol110 = new VoltageEnum(110,"110kV");
	
	public static final VoltageEnum Vol330 = new VoltageEnum(330,"330kV");
	
	public static final VoltageEnum Vol10 = new VoltageEnum(10,"10kV");
	
	public static final VoltageEnum Vol66 = new VoltageEnum(66,"66kV");
	
	public static final VoltageEnum Vol35 = new VoltageEnum(35,"35kV");
	
	//750
	public static final VoltageEnum Vol750 = new VoltageEnum(750,"750kV");
	
	//1000
	public static final VoltageEnum Vol1000 = new VoltageEnum(1000,"1000kV");
		
	/**
	 * Vol0 stands apart from the other levels: only getlistIncludeNone contains it, and neither
	 * getValue nor getEnum has a case for key 0.
	 */
	public static final VoltageEnum Vol0 = new VoltageEnum(0,"\ufffd\ufffd");
	
	public static  VoltageEnum[] getlistIncludeNone(){
		
		return new VoltageEnum[]{Vol0,Vol500,Vol220,Vol110,Vol330,Vol10,Vol66,Vol35,Vol750,Vol1000};
	}
	/**
	 * Order follows declaration, not voltage, so 500 comes first, then 220, 110 and 330.
	 */
	public static  VoltageEnum[] getlist(){
		
		return new VoltageEnum[]{Vol500,Vol220,Vol110,Vol330,Vol10,Vol66,Vol35,Vol750,Vol1000};
	}
	
	/**
	 * Returns exactly 500, 220 and 110; 330, 750 and 1000 are not included.
	 */
	public static VoltageEnum[] getlistAbove110(){
		return new VoltageEnum[]{Vol500,Vol220,Vol110};
	}
	/**
	 * Holds 500 and 220 only.
	 */
	public static VoltageEnum[] getlistAbove220(){
		return new VoltageEnum[]{Vol500,Vol220};
	}
	
	/**
	 * Keys without a case, including 0, fall out of the switch and return an empty string; for
	 * example, getValue(35) returns "35kV" and getValue(20) returns "".
	 */
	public static String getValue(int key){
		switch(key){
		case 500:return Vol500.value;
		case 220:return Vol220.value;
		case 110:return Vol110.value;
		case 330:return Vol330.value;
		case 10:return Vol10.value;
		case 66:return Vol66.value;
		case 35:return Vol35.value;
		case 750:return Vol750.value;
		case 1000:return Vol1000.value;
		}
		return "";
	}
	
	/**
	 * Uses the same cases as getValue but returns the constant, or null for 0 and any level not
	 * listed.
	 */
	public static VoltageEnum getEnum(int key){
		switch(key){
		case 500:return Vol500;
		case 220:return Vol220;
		case 110:return Vol110;
		case 330:return Vol330;
		case 10:return Vol10;
		case 66:return Vol66;
		case 35:return Vol35;
		case 750:return Vol750;
		case 1000:return Vol1000;
		}
		return null;
	}

	@Override
	public boolean equals(Menum<Integer,String> mEnum) {
		if(mEnum == null)
			return false;
		
		if(this.key.intValue() == mEnum.key.intValue() && this.value.equals(mEnum.value) ){
			return true;
		}
		
		return false;
	}
	
}
