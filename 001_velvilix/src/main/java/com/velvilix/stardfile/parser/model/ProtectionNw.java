/*
 * Holds one protection record: id, name, bay, voltage level, type, deviceOneName, deviceOneType,
 * and lists of breakers and nested protectors. Only id, name and optionally the two lists come
 * through constructors; every other field stays null until its setter runs.
 */
package com.velvilix.stardfile.parser.model;

import java.util.List;

public class ProtectionNw implements IProtectionNw {
	private Object id;
	private String name;
	private Object bayId;
	private Number voltageLevel;
	private String type;
	private String deviceOneType;
	/**
	 * Unlike LineNw these lists have no initializer, so they are null after the two-argument
	 * constructor and callers must check before iterating or adding.
	 */
	private List<IDeviceOneNw> breakers;
	private List<IProtectionNw> protectors;
	private String deviceOneName;
	
	public ProtectionNw(Object id, String name) {
		this.id=id;
		this.name=name;
	}
	
	/**
	 * Stores the passed lists by reference, so later changes the caller makes to them show through
	 * getBreakers and getProtectors.
	 */
	public ProtectionNw(Object id, String name, List<IDeviceOneNw> breakers, List<IProtectionNw> protectors) {
		this.id=id;
		this.name=name;
		this.breakers=breakers;
		this.protectors=protectors;
	}

	@Override
	public List<IDeviceOneNw> getBreakers() {
		return breakers;
	}

	@Override
	public void setBreakers(List<IDeviceOneNw> breakers) {
		this.breakers=breakers;
	}

	@Override
	public List<IProtectionNw> getProtectors() {
		return protectors;
	}

	@Override
	public void setProtectors(List<IProtectionNw> protectors) {
		this.protectors=protectors;
	}

	@Override
	public Object getId() {
		return id;
	}

	@Override
	public void setId(Object id) {
		this.id=id;
	}

	@Override
	public Object getBayId() {
		return bayId;
	}

	@Override
	public void setBayId(Object id) {
		this.bayId=id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name=name;
	}

	@Override
	public Number getVoltageLevel() {
		return voltageLevel;
	}

	@Override
	public void setVoltagetLevel(Number voltageLevel) {
		this.voltageLevel=voltageLevel;
	}

	@Override
	public String getTitle() {
		return name;
	}


	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String type) {
		this.type=type;
	}
	@Override
	public String getDeviceOneName() {
		return deviceOneName;
	}

	@Override
	public void setDeviceOneName(String deviceOneName) {
		this.deviceOneName=deviceOneName;
		
	}

	@Override
	public String getDeviceOneType() {
		return deviceOneType;
	}

	@Override
	public void setDeviceOneType(String deviceOneType) {
		this.deviceOneType=deviceOneType;
		
	}

}
