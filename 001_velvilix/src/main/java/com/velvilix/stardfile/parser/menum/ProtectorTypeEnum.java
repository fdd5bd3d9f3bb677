/*
 * Protection categories, each pairing a lowercase English code with a Chinese label. Lookups test
 * the five constants in declaration order and stop at the first exact match.
 */
package com.velvilix.stardfile.parser.menum;

public class ProtectorTypeEnum extends Menum<String, String>{
	
	private static final long serialVersionUID = 4707120350912110566L;


	public ProtectorTypeEnum(String key, String value) {
		super(key, value);
		
	}
	
	public static final ProtectorTypeEnum PRIMARY_1 = new ProtectorTypeEnum("primary1","主保护1");
	
	public static final ProtectorTypeEnum PRIMARY_2 = new ProtectorTypeEnum("primary2","主保护2");
	
	public static final ProtectorTypeEnum NO_ELECTRIC = new ProtectorTypeEnum("noelectric","非电量保护");
	
	public static final ProtectorTypeEnum BACKUP_1 = new ProtectorTypeEnum("backup1","备用保护1");
	
	public static final ProtectorTypeEnum BACKUP_2 = new ProtectorTypeEnum("backup2","备用保护2");
	
	

	public static  ProtectorTypeEnum[] getlist(){
		
		// Each call builds a fresh array holding all five constants.
		return new ProtectorTypeEnum[]{PRIMARY_1,PRIMARY_2,NO_ELECTRIC,BACKUP_1,BACKUP_2};
	}
	
	/**
	 * Matching is exact and case-sensitive through String.equals, so "Primary1" or null finds
	 * nothing and returns an empty string.
	 */
	public static String getValue(String key){
		if(PRIMARY_1.key.equals(key))
			return PRIMARY_1.value;
		
		if(PRIMARY_2.key.equals(key))
			return PRIMARY_2.value;
		
		if(NO_ELECTRIC.key.equals(key))
			return NO_ELECTRIC.value;
		
		if(BACKUP_1.key.equals(key))
			return BACKUP_1.value;
		
		if(BACKUP_2.key.equals(key))
			return BACKUP_2.value;
		
		return "";		
	}
	
	/**
	 * Returns the shared constant for a code, or null when none matches; getValue returns an empty
	 * string instead, so callers must handle the two results differently.
	 */
	public static ProtectorTypeEnum getEnum(String key){
		if(PRIMARY_1.key.equals(key))
			return PRIMARY_1;
		
		if(PRIMARY_2.key.equals(key))
			return PRIMARY_2;
		
		if(NO_ELECTRIC.key.equals(key))
			return NO_ELECTRIC;
		
		if(BACKUP_1.key.equals(key))
			return BACKUP_1;
		
		if(BACKUP_2.key.equals(key))
			return BACKUP_2;
		
		return null;		
	}

	@Override
	public boolean equals(Menum<String,String> mEnum) {
		if(mEnum == null)
			return false;
		
		// Both keys are strings, so they are compared with equals and not as int values.
		if(this.key.equals(mEnum.key) && this.value.equals(mEnum.value) ){
			return true;
		}
		
		return false;
	}

	
}
