/*
 * Fixed set of channel equipment types, each pairing an Integer key with an English label. getlist
 * hands out all nine constants, while getValue and getEnum find a constant by comparing the given
 * key with each constant's key in turn. The int-and-label equals overload lets callers compare
 * against any Menum with Integer keys.
 */
package com.velvilix.stardfile.parser.menum;

public class ChannelEquipTypeEnum extends Menum<Integer,String>{
	
	private static final long serialVersionUID = 4707120350912110566L;


	public ChannelEquipTypeEnum(Integer key, String value) {
		super(key, value);
		
	}
	
	//0为母线 1为线路 2为变压器 3为绕组
	public static final ChannelEquipTypeEnum BUS = new ChannelEquipTypeEnum(0,"bus");
	
	public static final ChannelEquipTypeEnum LINE = new ChannelEquipTypeEnum(1,"line");
	
	public static final ChannelEquipTypeEnum TRANSFORMER = new ChannelEquipTypeEnum(2,"transformer");
	
	//绕组包括高压侧、中压侧、低压侧以及公共绕组
	public static final ChannelEquipTypeEnum WIDING_HIGH = new ChannelEquipTypeEnum(3,"high-winding");
	/**
	 * Winding keys run 3, 4, 5 and then 8 for the common winding, because 6 and 7 are taken by
	 * breaker and protector.
	 */
	public static final ChannelEquipTypeEnum WIDING_MEDIUM = new ChannelEquipTypeEnum(4,"middle_winding");
	public static final ChannelEquipTypeEnum WIDING_LOW = new ChannelEquipTypeEnum(5,"low_winding");
	public static final ChannelEquipTypeEnum WIDING_COMMON = new ChannelEquipTypeEnum(8,"common_winding");
	
	//断路器
	public static final ChannelEquipTypeEnum BREAKER = new ChannelEquipTypeEnum(6,"breaker");
	
	//保护
	public static final ChannelEquipTypeEnum PROTECTOR = new ChannelEquipTypeEnum(7,"protector");
	

	public static  ChannelEquipTypeEnum[] getlist(){
		
		// A new array is built on each call, in declaration order, so key 8 comes before 6 and 7.
		return new ChannelEquipTypeEnum[]{BUS,LINE,TRANSFORMER,WIDING_HIGH,WIDING_MEDIUM,WIDING_LOW,WIDING_COMMON,BREAKER,PROTECTOR};
	}
	
	/**
	 * The match uses Integer.equals on the constant's key, so a null argument matches nothing; an
	 * unknown key such as 9 returns null, not an empty label.
	 */
	public static String getValue(Integer key){
		if(BUS.key.equals(key))
			return BUS.value;
		
		if(LINE.key.equals(key))
			return LINE.value;
		
		if(TRANSFORMER.key.equals(key))
			return TRANSFORMER.value;
		
		if(WIDING_HIGH.key.equals(key))
			return WIDING_HIGH.value;
		
		if(WIDING_MEDIUM.key.equals(key))
			return WIDING_MEDIUM.value;
		
		if(WIDING_LOW.key.equals(key))
			return WIDING_LOW.value;
		
		if(WIDING_COMMON.key.equals(key))
			return WIDING_COMMON.value;
		
		if(BREAKER.key.equals(key))
			return BREAKER.value;
		
		if(PROTECTOR.key.equals(key))
			return PROTECTOR.value;
		
		
		return null;		
	}
	
	/**
	 * Runs the same checks as getValue but returns the shared constant itself, or null when no key
	 * matches.
	 */
	public static ChannelEquipTypeEnum getEnum(Integer key){
		if(BUS.key.equals(key))
			return BUS;
		
		if(LINE.key.equals(key))
			return LINE;
		
		if(TRANSFORMER.key.equals(key))
			return TRANSFORMER;
		
		if(WIDING_HIGH.key.equals(key))
			return WIDING_HIGH;
		
		if(WIDING_MEDIUM.key.equals(key))
			return WIDING_MEDIUM;
		
		if(WIDING_LOW.key.equals(key))
			return WIDING_LOW;
		
		if(WIDING_COMMON.key.equals(key))
			return WIDING_COMMON;
		
		if(BREAKER.key.equals(key))
			return BREAKER;
		
		if(PROTECTOR.key.equals(key))
			return PROTECTOR;
		
		
		return null;		
	}

	@Override
	public boolean equals(Menum<Integer,String> mEnum) {
		if(mEnum == null)
			return false;
		
		// Keys are compared as int values and labels with equals; both must agree.
		if(this.key.intValue() == mEnum.key.intValue() && this.value.equals(mEnum.value) ){
			return true;
		}
		
		return false;
	}

	
}
