/*
 * Paints a panel built from a 2x2 red image onto a 10x10 off-screen image and checks the pixel in
 * the centre.
 */
package com.velvilix.common.swing.jpanel;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.junit.Test;

public class ImageJpanelTest {

	@Test
	public void backgroundImageShowsOverThePanel() {
		BufferedImage red = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		Graphics g = red.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 2, 2);
		g.dispose();
		ImageJpanel panel = new ImageJpanel(new ImageIcon(red));
		panel.setSize(10, 10);
		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		g = image.getGraphics();
		panel.paint(g);
		g.dispose();
		// The centre pixel lies outside the image's own 2x2 size, so red there means the
		// background image is drawn across the panel and not only at its natural size.
		assertEquals(Color.RED.getRGB(), image.getRGB(5, 5));
	}
}
