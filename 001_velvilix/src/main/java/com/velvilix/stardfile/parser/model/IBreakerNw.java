/*
 * Adds breaker type name constants to the network device contract, along with accessors for a type
 * string and an owning device name, which BreakerNw stores as plain fields.
 */
package com.velvilix.stardfile.parser.model;

/**
 * 断路器实体接口
 *
 */
public interface IBreakerNw extends IDeviceOneNw {

	/** 一次保护一 */
	String PRIMARY_PROTECTION_1 = "PRIMARY_PROTECTION_1";

	/** 一次保护二 */
	String PRIMARY_PROTECTION_2 = "PRIMARY_PROTECTION_2";

	/** 后备保护 */
	String BACKUP_PROTECTION_1 = "BACKUP_PROTECTION_1";
	/** 后备保护 */
	String BACKUP_PROTECTION_2 = "BACKUP_PROTECTION_2";

	String NOELECTRONIC_PROTECTION = "NOELECTRONIC_PROTECTION";

	String getType();

	void setType(String type);

	public String getDeviceOneName();

	public void setDeviceOneName(String deviceOneName);

}
