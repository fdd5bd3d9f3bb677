package com.velvilix.common.swing.Table;

/**
 * 一次设备; a combo box item in EditorTableTest, shown by its name.
 */
public class DeviceOne {

	/**
	 * The only field. equals is not overridden, so two items with the same name are still
	 * different objects.
	 */
	private String name;

	public DeviceOne(String name) {
		this.name = name;
	}

	/**
	 * The combo box shows and the auto-complete matches this text.
	 */
	@Override
	public String toString() {
		return name;
	}

}
