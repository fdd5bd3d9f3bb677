/*
 * Pairs a display text with a status string for a selectable channel state; the no-argument
 * constructor leaves both null.
 */
package com.velvilix.stardfile.parser.model;

public class ChnSelectInfo {
	
	public String text;  //状态名称（模拟量名称、开关量“合”、“分”等）
	public String status;

	public ChnSelectInfo(String name, String status) {
		text = name;
		this.status = status;
	}
	
	public ChnSelectInfo() {
	}

	public void setText(String name){
		text = name;
	}
	
	public void setStatus(String status){
		this.status = status;
	}
}
