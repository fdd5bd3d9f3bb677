package com.velvilix.common.swing.Table;

/**
 * One row of EditorTableTest: a device that was not checked, with the reason and the time.
 * The table reads the getters named "get" + field name (Id, DeviceOne, Reason, StartTimeStr).
 */
public class NoCheck {

	/** 序号 **/
	private int id;
	/** 一次设备名称 **/
	private String deviceOneName;
	/** 一次设备 **/
	private DeviceOne deviceOne;
	/** 原因 **/
	private String reason;
	/** 故障时间, yyyy-MM-dd HH:mm:ss **/
	private String startTimeStr;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDeviceOneName() {
		return deviceOneName;
	}

	public void setDeviceOneName(String deviceOneName) {
		this.deviceOneName = deviceOneName;
	}

	/**
	 * Set with the combo box item itself; a value of another type fails conversion in the getter
	 * model and is ignored.
	 */
	public DeviceOne getDeviceOne() {
		return deviceOne;
	}

	public void setDeviceOne(DeviceOne deviceOne) {
		this.deviceOne = deviceOne;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Kept as text, so the String that the time editor returns fits this setter without
	 * conversion.
	 */
	public String getStartTimeStr() {
		return startTimeStr;
	}

	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}

}
