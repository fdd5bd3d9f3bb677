package com.velvilix.stardui.data;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Colored bands for the ColorBar between two compared texts; each band runs from a start position
 * to an end position in pixels.
 */
public class ColorBarModel {

	/**
	 * Kept in the order added; later bands paint over earlier ones where they overlap.
	 */
	private List<ColorPosition> colorPositions = new ArrayList<ColorPosition>();

	/**
	 * Positions are not checked: start may exceed end and values may fall outside the bar.
	 */
	public void addColorPosition(int startPosition, int endPosition, Color color) {
		colorPositions.add(new ColorPosition(startPosition, endPosition, color));
	}

	/**
	 * Returns the stored list itself, so callers see every band and can change the stored bands.
	 */
	public List<ColorPosition> getColorPositions() {
		return colorPositions;
	}

	/**
	 * One band: the color and its start and end position.
	 */
	public static class ColorPosition {

		private int startPosition;

		private int endPosition;

		private Color color;

		public ColorPosition(int startPosition, int endPosition, Color color) {
			this.startPosition = startPosition;
			this.endPosition = endPosition;
			this.color = color;
		}

		public Color getColor() {
			return color;
		}

		public int getStartPosition() {
			return startPosition;
		}

		public int getEndPosition() {
			return endPosition;
		}
	}

}
