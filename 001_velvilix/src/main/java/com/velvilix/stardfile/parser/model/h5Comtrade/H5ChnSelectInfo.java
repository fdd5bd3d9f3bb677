/*
 * Describes one channel entry in a selection list. It holds the display text, a status string,
 * group, phase and the AD code, plus flags for current, group selection and digital change.
 * isSelected and isAnalog derive booleans by comparing the status and AD strings to fixed
 * literals.
 */
package com.velvilix.stardfile.parser.model.h5Comtrade;

public class H5ChnSelectInfo {
	
	/**
	 * Status values. isSelected compares against the same "selected" literal.
	 */
	public static final String SELECTED_STATUS = "selected";
	public static final String NORMAL_STATUS = "normal";
	
	public static final String A = "A";
	public static final String D = "D";
	

	public String text;
	
	public String status;
	
	public String groupName;
	
	public String phase;
	
	/**
	 * isAnalog returns true only for "A". Null, "D" or any other value gives false.
	 */
	public String AD;
	
	public boolean current;	//true 电流 false 电压
	
	public boolean groupSelectedStatus; // 组选择状态是否被选择
	
	public boolean isDigitalChange = false ;
	
	public H5ChnSelectInfo(){
		
	}
	
	/**
	 * Leaves groupName, phase and AD null and every boolean false.
	 */
	public H5ChnSelectInfo(String name,String status){
		this.text = name;
		this.status = status;
	}

	public H5ChnSelectInfo(String name,String status, String groupName, String phase) {
		this.text = name;
		this.status = status;
		this.groupName = groupName;
		this.phase = phase;
	}	
	

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}	
	
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getPhase() {
		return phase;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public String getAD() {
		return AD;
	}

	public void setAD(String aD) {
		AD = aD;
	}

	public boolean isSelected(){
		// A null status yields false, because the literal is the receiver of equals.
		if("selected".equals(getStatus()))
			return true;
		return false;
	}
	
	public boolean isAnalog(){
		if("A".equals(AD))
			return true;
		return false;
	}

	public boolean isCurrent() {
		return current;
	}
	public void setCurrent(boolean current) {
		this.current = current;
	}	
}
