/*
 * Paints a one-pixel line border where each side is drawn only if its Insets value is nonzero;
 * with null Insets it falls back to the full LineBorder rectangle. The Insets act only as on/off
 * flags here, so a value of 3 draws the same one-pixel line as a value of 1.
 */
package com.velvilix.common.swing.Border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.LineBorder;

/**
 * @Description 边框上下左右的显示与隐藏,默认边框为矩形
 * @ClassName CustomLineBorder
 */
public class CustomLineBorder extends LineBorder {
	private static final long serialVersionUID = 6931665123053690274L;

	private Insets thicks;

	public CustomLineBorder(Color color, Insets thicks) {
		super(color);
		this.thicks = thicks;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.setColor(lineColor);
		if (thicks != null) {
			// Bottom and right edges sit on the last row and column of the
			// component area.
			if (thicks.top != 0)
				g.drawLine(x, y, x + width, y);
			if (thicks.bottom != 0)
				g.drawLine(x, y + height - 1, x + width, y + height - 1);
			if (thicks.left != 0)
				g.drawLine(x, y, x, y + height);
			if (thicks.right != 0)
				g.drawLine(x + width - 1, y, x + width - 1, y + height);
		} else {
			super.paintBorder(c, g, x, y, width, height);
		}
	}
}
