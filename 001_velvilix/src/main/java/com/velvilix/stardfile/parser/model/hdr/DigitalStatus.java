/*
 * Plain name-value pair for one digital status, with both kept as strings and no parsing or
 * validation; toString prints both fields.
 */
package com.velvilix.stardfile.parser.model.hdr;

/**
 * 开关量状态：名称及值
 */
public class DigitalStatus {

	private String name;

	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "DigitalStatus [name=" + name + ", value=" + value + "]";
	}
}
