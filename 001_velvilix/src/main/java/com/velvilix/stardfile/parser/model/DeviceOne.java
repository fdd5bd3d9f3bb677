/*
 * Plain holder for a device's id, bay id, name and voltage level behind the IDeviceOne interface.
 */
package com.velvilix.stardfile.parser.model;

/**
 * 通用电气元件实体类，只有 id、间隔、名称和电压等级，实现{@link IDeviceOne}接口
 */
public class DeviceOne implements IDeviceOne {

	private static final long serialVersionUID = 1L;
	private Object id;
	private Object bayId;
	private String name;
	private Number voltageLevel;

	/**
	 * Bay id and voltage level stay null until they are set.
	 */
	public DeviceOne(Object id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public Object getId() {
		return id;
	}

	@Override
	public void setId(Object id) {
		this.id = id;
	}

	@Override
	public Object getBayId() {
		return bayId;
	}

	@Override
	public void setBayId(Object bayId) {
		this.bayId = bayId;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Number getVoltageLevel() {
		return voltageLevel;
	}

	@Override
	public void setVoltagetLevel(Number voltageLevel) {
		this.voltageLevel = voltageLevel;
	}

	/**
	 * This returns the name field itself, so renaming the device also changes its title.
	 */
	@Override
	public String getTitle() {
		return name;
	}
}
