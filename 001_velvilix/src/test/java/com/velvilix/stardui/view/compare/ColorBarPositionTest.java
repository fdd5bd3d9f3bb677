/*
 * Checks that the ColorBar inside a ComparePanel paints each ColorBarModel position as a band of
 * its colour, with light grey past the last position. It also checks that a panel built with no
 * model takes both its texts and its colour bar from a model set later.
 */
package com.velvilix.stardui.view.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velvilix.stardui.data.ColorBarModel;
import com.velvilix.stardui.data.CompareShowModel;
import com.velvilix.stardui.data.CompareShowStyle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.Test;

public class ColorBarPositionTest {

	@Test
	public void barPaintsEachPositionAsABand() {
		// as CompareFrame builds it: green 0-10, red 10-20
		ColorBarModel colorBarModel = new ColorBarModel();
		colorBarModel.addColorPosition(0, 10, Color.GREEN);
		colorBarModel.addColorPosition(10, 20, Color.RED);
		ComparePanel comparePanel = new ComparePanel(new CompareShowModel("a\r\nb", new ArrayList<CompareShowStyle>(), "a\r\nc",
				new ArrayList<CompareShowStyle>(), colorBarModel));
		ColorBar colorBar = comparePanel.colorBar;
		colorBar.setSize(15, 40);
		BufferedImage image = new BufferedImage(15, 40, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		colorBar.paint(g);
		g.dispose();
		// Green covers rows 0 to 9 and red covers rows 10 to 19, across the full width, so each
		// band runs from its start up to just before its end; row 20 lies past every position and
		// stays light grey.
		assertEquals(Color.GREEN.getRGB(), image.getRGB(7, 0));
		assertEquals(Color.GREEN.getRGB(), image.getRGB(7, 9));
		assertEquals(Color.RED.getRGB(), image.getRGB(7, 10));
		assertEquals(Color.RED.getRGB(), image.getRGB(14, 19));
		assertEquals(Color.lightGray.getRGB(), image.getRGB(7, 20));
	}

	@Test
	public void panelBuiltEmptyTakesItsModelLater() {
		ComparePanel comparePanel = new ComparePanel(null);
		ColorBarModel colorBarModel = new ColorBarModel();
		comparePanel.setModel(new CompareShowModel("a", new ArrayList<CompareShowStyle>(), "b", new ArrayList<CompareShowStyle>(),
				colorBarModel));
		// The right pane shows the model's second text.
		assertEquals("b", comparePanel.rightTextPane.getText());
		assertSame(colorBarModel, comparePanel.colorBar.getColorBarModel());
	}
}
