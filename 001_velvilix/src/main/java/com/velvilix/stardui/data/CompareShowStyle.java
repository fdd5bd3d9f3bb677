/*
 * Describes one styled span of text for the comparison view: a start and end position, a Swing
 * attribute set and a replace flag.
 */
package com.velvilix.stardui.data;

import javax.swing.text.SimpleAttributeSet;

public class CompareShowStyle {

	private int startPosition;
	
	private int endPosition;
	
	private int length;

	private SimpleAttributeSet style;
	
	private boolean replace;
	
	public CompareShowStyle(int startPosition, int endPosition, SimpleAttributeSet style,boolean replace) {
		super();
		this.startPosition = startPosition;
		this.endPosition = endPosition;
		// Length is fixed once here as end minus start, so 4 to 10 gives 6. setStartPosition and
		// setEndPosition do not recompute it, so call setLength as well after moving a span.
		this.length = endPosition - startPosition;
		this.style = style;
		this.replace = replace;
	}

	
	public int getStartPosition() {
		return startPosition;
	}

	public void setStartPosition(int startPosition) {
		this.startPosition = startPosition;
	}

	public int getEndPosition() {
		return endPosition;
	}

	public void setEndPosition(int endPosition) {
		this.endPosition = endPosition;
	}

	public SimpleAttributeSet getStyle() {
		return style;
	}

	public void setStyle(SimpleAttributeSet style) {
		this.style = style;
	}

	public boolean isReplace() {
		return replace;
	}

	public void setReplace(boolean replace) {
		this.replace = replace;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
	
}
