/*
 * Draws an ImageIcon unscaled at the panel's top-left corner. It repaints when the image reports a
 * new animation frame, pausing half a second first.
 */
package com.velvilix.common.swing.image;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class GifShowPanel extends JPanel {

	private static final long serialVersionUID = 7361690145518493915L;
	private ImageIcon animatedIcon;

	/**
	 * imagePath is resolved as a class-path resource, not as a file path.
	 */
	public GifShowPanel(String imagePath) {
		this.animatedIcon = new ImageIcon(getClass().getClassLoader().getResource(imagePath));
	}

	public GifShowPanel(ImageIcon imageIcon) {
		this.animatedIcon = imageIcon;
	}

	@Override
	protected void paintComponent(final Graphics g) {
		super.paintComponent(g);
		animatedIcon.paintIcon(this, g, 0, 0);
	}

	@Override
	public boolean imageUpdate(final Image img, final int infoflags, final int x, final int y, final int w, final int h) {
		if ((infoflags & FRAMEBITS) != 0) {
			try {
				Thread.currentThread().sleep(500);
			} catch (Exception e) {
				e.printStackTrace();
			}
			repaint();
		}
		// Returning true asks for further image updates, which keeps the animation repainting.
		return true;
	}

	public void update(final Graphics g) {
		paint(g);
	}
}
