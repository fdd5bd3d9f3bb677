/*
 * Holds one side-by-side comparison view: the left and right text, each with its list of
 * CompareShowStyle spans to apply, plus a ColorBarModel. The constructor stores all five
 * references as given, and each setter replaces one of them, so the lists stay shared with whoever
 * passed them in.
 */
package com.velvilix.stardui.data;

import java.util.List;

public class CompareShowModel {
	
	private String leftContent;
	
	private List<CompareShowStyle> leftShowStyle;
	
	private String rightContent;
	
	private List<CompareShowStyle> rightShowStyle;
	
	private ColorBarModel colorBarModel;
	
	/**
	 * Nothing is checked, so any argument may be null and will be returned as null by its getter.
	 */
	public CompareShowModel(String leftContent, List<CompareShowStyle> leftShowStyle, String rightContent,
			List<CompareShowStyle> rightShowStyle, ColorBarModel colorBarModel) {
		super();
		this.leftContent = leftContent;
		this.leftShowStyle = leftShowStyle;
		this.rightContent = rightContent;
		this.rightShowStyle = rightShowStyle;
		this.colorBarModel = colorBarModel;
	}

	public String getLeftContent() {
		return leftContent;
	}

	public void setLeftContent(String leftContent) {
		this.leftContent = leftContent;
	}

	public List<CompareShowStyle> getLeftShowStyle() {
		return leftShowStyle;
	}

	public void setLeftShowStyle(List<CompareShowStyle> leftShowStyle) {
		this.leftShowStyle = leftShowStyle;
	}

	public String getRightContent() {
		return rightContent;
	}

	public void setRightContent(String rightContent) {
		this.rightContent = rightContent;
	}

	public List<CompareShowStyle> getRightShowStyle() {
		return rightShowStyle;
	}

	public void setRightShowStyle(List<CompareShowStyle> rightShowStyle) {
		this.rightShowStyle = rightShowStyle;
	}

	public ColorBarModel getColorBarModel() {
		return colorBarModel;
	}

	public void setColorBarModel(ColorBarModel colorBarModel) {
		this.colorBarModel = colorBarModel;
	}
	
}
