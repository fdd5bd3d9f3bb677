/*
 * Holds one breaker record of the network model: an id, name, bay, voltage level, type string and
 * owning device name, plus lists of related breakers and protections. Every accessor reads or
 * writes its field directly with no checks, and getTitle reports the name.
 */
package com.velvilix.stardfile.parser.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 断路器实体类
 *
 */
public class BreakerNw implements IBreakerNw {
	/**
	 * Starts as an empty list, so the two-argument constructor leaves usable lists. getBreakers
	 * hands out this same list, so additions made by callers change this object.
	 */
	private List<IDeviceOneNw> breakers = new ArrayList<IDeviceOneNw>();
	private List<IProtectionNw> protectors = new ArrayList<IProtectionNw>();
	private Object id;
	private Object bayId;
	private String name;
	private Number voltageLevel;
	private String type; // 设备所属类型，保护还是断路器
	private String deviceOneName;// 设备所属名称，如变压器

	public BreakerNw(Object id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	/**
	 * Replaces the default lists with the caller's references, including null if that is passed.
	 * bayId, voltageLevel, type and deviceOneName stay null.
	 */
	public BreakerNw(List<IDeviceOneNw> breakers, List<IProtectionNw> protectors, Object id, String name) {
		super();
		this.breakers = breakers;
		this.protectors = protectors;
		this.id = id;
		this.name = name;
	}

	public List<IDeviceOneNw> getBreakers() {
		return breakers;
	}

	public void setBreakers(List<IDeviceOneNw> breakers) {
		this.breakers = breakers;
	}

	public List<IProtectionNw> getProtectors() {
		return protectors;
	}

	public void setProtectors(List<IProtectionNw> protectors) {
		this.protectors = protectors;
	}

	@Override
	public Object getId() {
		return id;
	}

	@Override
	public void setId(Object id) {
		this.id = id;
	}

	public Object getBayId() {
		return bayId;
	}

	public void setBayId(Object id) {
		this.bayId = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;

	}

	public Number getVoltageLevel() {
		return voltageLevel;
	}

	public void setVoltagetLevel(Number voltageLevel) {
		this.voltageLevel = voltageLevel;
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
		this.type = type;
	}

	@Override
	public String getDeviceOneName() {
		return deviceOneName;
	}

	@Override
	public void setDeviceOneName(String deviceOneName) {
		this.deviceOneName = deviceOneName;
	}

}
