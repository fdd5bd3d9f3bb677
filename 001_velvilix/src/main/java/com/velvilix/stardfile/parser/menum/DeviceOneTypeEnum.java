/*
 * Device types keyed by Integer with Chinese labels. The lookup methods take the key as a string
 * and resolve only the first three types.
 */
package com.velvilix.stardfile.parser.menum;

public class DeviceOneTypeEnum extends Menum<Integer, String> {

	private static final long serialVersionUID = 4707120350912110566L;

	public DeviceOneTypeEnum(Integer key, String value) {
		super(key, value);
	}

	public static final DeviceOneTypeEnum BUS = new DeviceOneTypeEnum(1, "母线");
	public static final DeviceOneTypeEnum LINE = new DeviceOneTypeEnum(2, "线路");
	public static final DeviceOneTypeEnum TRANSFORMER = new DeviceOneTypeEnum(3, "变压器");
	public static final DeviceOneTypeEnum BREAKER = new DeviceOneTypeEnum(4, "开关");
	public static final DeviceOneTypeEnum PROTECTION = new DeviceOneTypeEnum(5, "保护");

	public static DeviceOneTypeEnum[] getlist() {
		// BREAKER and PROTECTION are not in this list, and getValue and getEnum do not match their
		// keys 4 and 5 either.
		return new DeviceOneTypeEnum[] { BUS, LINE, TRANSFORMER };
	}

	// the key arrives as text, so it is compared with the integer key's text form
	public static String getValue(String key) {
		if (String.valueOf(BUS.key).equals(key))
			return BUS.value;

		if (String.valueOf(LINE.key).equals(key))
			return LINE.value;

		if (String.valueOf(TRANSFORMER.key).equals(key))
			return TRANSFORMER.value;

		// An unmatched or null key gives an empty string; for example "4" returns "".
		return "";
	}

	public static DeviceOneTypeEnum getEnum(String key) {
		if (String.valueOf(BUS.key).equals(key))
			return BUS;

		if (String.valueOf(LINE.key).equals(key))
			return LINE;

		if (String.valueOf(TRANSFORMER.key).equals(key))
			return TRANSFORMER;

		// Unmatched keys give null here, where getValue gives an empty string.
		return null;
	}

	@Override
	public boolean equals(Menum<Integer, String> mEnum) {
		if (mEnum == null)
			return false;

		// The objects are equal only when the int keys and the labels both agree.
		if (this.key.intValue() == mEnum.key.intValue()
				&& this.value.equals(mEnum.value))
		{
			return true;
		}

		return false;
	}

}
