/*
 * Fills the strip with its background, then paints one full-width band for each color position of
 * its model, from that position's start to its end; without a model only the background shows.
 */
package com.velvilix.stardui.view.compare;

import com.velvilix.stardui.data.ColorBarModel;

import java.awt.Graphics;

import javax.swing.JPanel;

public class ColorBar extends JPanel {

	private static final long serialVersionUID = -570920338977853583L;

	private ColorBarModel colorBarModel;

	public ColorBar() {
	}

	public ColorBar(ColorBarModel colorBarModel) {
		this.colorBarModel = colorBarModel;
	}

	public ColorBarModel getColorBarModel() {
		return colorBarModel;
	}

	public void setColorBarModel(ColorBarModel colorBarModel) {
		this.colorBarModel = colorBarModel;
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (colorBarModel != null) {
			for (ColorBarModel.ColorPosition colorPosition : colorBarModel.getColorPositions()) {
				g.setColor(colorPosition.getColor());
				// Band height is end minus start, so a position from 40 to 55 fills rows 40
				// through 54.
				g.fillRect(0, colorPosition.getStartPosition(), this.getWidth(),
						(colorPosition.getEndPosition() - colorPosition.getStartPosition()));
			}
		}
	}

}
